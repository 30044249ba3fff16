// Stand-in for the reader engine's application object (a whole host program): plain.
package org.geometerplus.fbreader.fbreader;

public class FBReaderApp {
}
