/*
 * Holds the rule for a single parameter: whether it is required, whether its content is mandatory,
 * an array size, a numeric type code, a lower and an upper Decimal bound, and a description. Both
 * constructors fill every field except that only the second sets tamArray. Everything is plain
 * state with getters and setters and no validation.
 */
package cadastro;

import sam.types.Decimal;

public class Parametro {

    private boolean requerido;
    private boolean conteudoObrigatorio;
    /**
     * Stays 0 when the first constructor is used, because only the second constructor assigns it.
     */
    private int tamArray;
    private int tipo;
    /**
     * The interval bounds are stored as given; null is accepted and nothing checks that the start
     * is not above the end.
     */
    private Decimal intervaloInicial;
    private Decimal intervaloFinal;
    private String descricao;

    /**
     * Use this form when no array size applies; tamArray keeps Java's default of 0.
     */
    public Parametro(boolean requerido, boolean conteudoObrigatorio, int tipo, Decimal intervaloInicial, Decimal intervaloFinal, String descricao) {
        this.requerido = requerido;
        this.conteudoObrigatorio = conteudoObrigatorio;
        this.tipo = tipo;
        this.intervaloInicial = intervaloInicial;;
        this.intervaloFinal = intervaloFinal;
        this.descricao = descricao;
    }

    /**
     * Same as the first constructor, plus the array size, which is the second argument here.
     */
    public Parametro(boolean requerido, int tamArray, boolean conteudoObrigatorio, int tipo, Decimal intervaloInicial, Decimal intervaloFinal, String descricao) {
        this.requerido = requerido;
        this.tamArray = tamArray;
        this.conteudoObrigatorio = conteudoObrigatorio;
        this.tipo = tipo;
        this.intervaloInicial = intervaloInicial;;
        this.intervaloFinal = intervaloFinal;
        this.descricao = descricao;
    }

    public boolean isRequerido() {
        return requerido;
    }

    public void setRequerido(boolean requerido) {
        this.requerido = requerido;
    }

    public boolean isConteudoObrigatorio() {
        return conteudoObrigatorio;
    }

    public void setConteudoObrigatorio(boolean conteudoObrigatorio) {
        this.conteudoObrigatorio = conteudoObrigatorio;
    }

    public int getTamArray() {
        return tamArray;
    }

    public void setTamArray(int tamArray) {
        this.tamArray = tamArray;
    }

    public int getTipo() {
        return tipo;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public Decimal getIntervaloInicial() {
        return intervaloInicial;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setIntervaloInicial(Decimal intervaloInicial) {
        this.intervaloInicial = intervaloInicial;
    }

    public Decimal getIntervaloFinal() {
        return intervaloFinal;
    }

    public void setIntervaloFinal(Decimal intervaloFinal) {
        this.intervaloFinal = intervaloFinal;
    }
}
