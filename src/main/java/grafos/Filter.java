package grafos;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro de los dialogos de fichero: carpetas y ficheros con la extension dada, sin distinguir
 * mayusculas.
 */
public class Filter extends FileFilter {
    private String extension;
    private String descripcion;

    public Filter(String extension, String description) {
        this.extension = extension.toLowerCase();
        descripcion = description;
    }

    public boolean accept(File f) {
        return f.isDirectory() || f.getName().toLowerCase().endsWith("." + extension);
    }

    public String getDescription() {
        return descripcion;
    }
}
