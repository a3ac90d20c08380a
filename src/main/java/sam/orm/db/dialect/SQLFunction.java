/*
 * Holds one function call found in SQL text: its name, the offsets of the call and of its
 * parameter list, and the positions of its parameters. The dialects read the start and end offsets
 * to replace the call in place, and they treat the end offset as inclusive.
 */
package sam.orm.db.dialect;

import java.util.List;

public class SQLFunction {

    private String nome;
    private int indexInicio;
    private int indexInicioParam;
    private int indexFim;
    /**
     * The dialects check only the size of this list; each value is fetched by position through
     * getValorParametro.
     */
    private List<int[]> parmetros;

    public String getNome() {
        return nome;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public int getIndexInicio() {
        return indexInicio;
    }

    public void setIndexInicio(int indexInicio) {
        this.indexInicio = indexInicio;
    }

    public int getIndexInicioParam() {
        return indexInicioParam;
    }

    public void setIndexInicioParam(int indexInicioParam) {
        this.indexInicioParam = indexInicioParam;
    }

    public int getIndexFim() {
        return indexFim;
    }

    public void setIndexFim(int indexFim) {
        this.indexFim = indexFim;
    }

    public List<int[]> getParmetros() {
        return parmetros;
    }

    public void setParmetros(List<int[]> parmetros) {
        this.parmetros = parmetros;
    }
}
