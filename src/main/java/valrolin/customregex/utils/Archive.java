/*
 * A File that creates itself when constructed, making parent folders first, then an empty file or
 * a directory depending on isFile.
 */
package valrolin.customregex.utils;

import java.io.File;

public class Archive extends File {
	private static final long serialVersionUID = 8597801731294586524L;

	public Archive(String pathname, boolean isFile) {
		super(pathname);
		try {
			if(!exists())
				getParentFile().mkdirs();
			
			if(isFile)
				createNewFile();
			else
				mkdirs();
	
		}catch(Exception ex) {
			ex.printStackTrace();
		}
	}
}
