// Stand-in for the reader engine's book (a whole host program): the book's file.
package org.geometerplus.fbreader.library;

import java.io.File;

public class Book {

    public File File;
}
