package com.qq.e.ads;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.WebView;

import com.qq.e.comm.f;
import com.qq.e.comm.l;

public final class r implements l
{
  private String d;
  private String b;
  private String c_2;
  private b a_3;

  @Override
  public final void a(Uri uri, f context, WebView view) {
    d = uri.getQueryParameter("title");
    String str1 = uri.getQueryParameter("detailurl");
    String str2 = uri.getQueryParameter("downloadurl");
    if ((!c.a.b(d)) || (!c.a.b(str1)))
      return;
    b = str1;
    c_2 = str2;
    a_3 = ((b)context);

    // Without the download option on older platforms
    String[] choices = com.qq.e.b.a.a_3 < 8 ?
    		new String[] { "详情", "取消" } : 
    			new String[] { "下载", "详情", "取消" };

    final r owner = this;

    new AlertDialog.Builder(context.j()).setTitle(this.d)
    		.setItems(choices, 
    				new DialogInterface.OnClickListener()
    				{
    					@Override
    					public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
    						if (paramInt == 0) {
    							boolean preFroyo = com.qq.e.b.a.a_3 < 8;		
    							if (preFroyo) {
    								Uri uri = Uri.parse("gdtmsg://e.qq.com/a?url=" + Uri.encode(owner.b));
    								((l)owner.a_3.l().get("/choosebroswer")).a(uri, owner.a_3, null);
    								return;								
    							}

    							try {
    								final Uri uri = Uri.parse("gdtmsg://e.qq.com/download?url=" + Uri.encode(owner.c_2)
    										+ "&apptitle=" + Uri.encode(owner.d));

    								((l)owner.a_3.l().get("/appdownload")).a(uri, owner.a_3, null);
    								return;
    							} catch (Exception e) {
    								return;
    							}

    						}
    						if (paramInt == 1) {
    							if (com.qq.e.b.a.a_3 < 8) {
    								return;
    							}

    							Uri uri = Uri.parse("gdtmsg://e.qq.com/a?url=" + Uri.encode(owner.b));
    							((l)owner.a_3.l().get("/choosebroswer")).a(uri, owner.a_3, null);
    							return;
    						}
    					}
    				}).show();
  }
}
