package com.qq.e.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;

import com.qq.e.comm.f;
import com.qq.e.comm.l;

public final class r implements l
{
  private String title;
  private String detailUrl;
  private String downloadUrl;
  private b host;

  @Override
  public final void a(Uri uri, f context, WebView view) {
    title = uri.getQueryParameter("title");
    String detail = uri.getQueryParameter("detailurl");
    String download = uri.getQueryParameter("downloadurl");
    if ((!c.a.b(title)) || (!c.a.b(detail)))
      return;
    detailUrl = detail;
    downloadUrl = download;
    host = (b)context;

    // Without the download option on older platforms
    String[] choices = com.qq.e.b.a.a_3 < Build.VERSION_CODES.FROYO ?
    		new String[] { "详情", "取消" } : 
    			new String[] { "下载", "详情", "取消" };

    new AlertDialog.Builder(context.j()).setTitle(title)
    		.setItems(choices, 
    				new DialogInterface.OnClickListener()
    				{
    					@Override
    					public final void onClick(DialogInterface dialog, int which) {
    						if (which == 0) {
    							if (com.qq.e.b.a.a_3 < Build.VERSION_CODES.FROYO) {
    								Uri uri = Uri.parse("gdtmsg://e.qq.com/a?url=" + Uri.encode(detailUrl));
    								host.l().get("/choosebroswer").a(uri, host, null);
    								return;								
    							}

    							try {
    								final Uri uri = Uri.parse("gdtmsg://e.qq.com/download?url=" + Uri.encode(downloadUrl)
    										+ "&apptitle=" + Uri.encode(title));

    								host.l().get("/appdownload").a(uri, host, null);
    								return;
    							} catch (Exception e) {
    								return;
    							}

    						}
    						if (which == 1) {
    							if (com.qq.e.b.a.a_3 < Build.VERSION_CODES.FROYO) {
    								return;
    							}

    							Uri uri = Uri.parse("gdtmsg://e.qq.com/a?url=" + Uri.encode(detailUrl));
    							host.l().get("/choosebroswer").a(uri, host, null);
    							return;
    						}
    					}
    				}).show();
  }
}
