/*
 * Serializable pair of a module code and its installation date, both kept as plain strings with no
 * parsing or validation; the no-argument constructor leaves both null.
 */
package sam.kernel;

import java.io.Serializable;

public class Modulo implements Serializable  {

    private String codigo;
    private String dataInstal;

    public Modulo() {
    }

    public Modulo(String codigo, String dataInstal) {
        this.codigo = codigo;
        this.dataInstal = dataInstal;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getDataInstal() {
        return dataInstal;
    }

    public void setDataInstal(String dataInstal) {
        this.dataInstal = dataInstal;
    }

}
