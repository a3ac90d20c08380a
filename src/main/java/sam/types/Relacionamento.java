/*
 * Mutable holder for a relationship: a join name, a cascade flag, a reflective Method, the
 * parameter-side entity, two indices, and the column and alias of each side. The column getters
 * return alias-qualified names, so they differ from what the setters stored.
 */
package sam.types;

import java.lang.reflect.Method;

public class Relacionamento {
    private String joinName;
    private boolean cascadeJoin;
    private Method metodo;
    private EntidadeMultitec entidadeDoParametro;
    private int indiceObjeto;
    private int indiceParametro;
    private String colunaObjeto;
    private String colunaParametro;
    private String aliasObjeto;
    private String aliasParametro;

    /**
     * Puts the alias and a dot in front when the alias is not null. Alias p and column ID give
     * p.ID, and a null alias gives ID alone. An empty alias still adds the dot.
     */
    public String getColunaObjeto() {
        return (this.aliasObjeto != null ? this.aliasObjeto + "." : "") + this.colunaObjeto;
    }

    public void setColunaObjeto(String colunaObjeto) {
        this.colunaObjeto = colunaObjeto;
    }

    /**
     * Same qualification, using the parameter-side alias and column.
     */
    public String getColunaParametro() {
        return (this.aliasParametro != null ? this.aliasParametro + "." : "") + this.colunaParametro;
    }

    public void setColunaParametro(String colunaParametro) {
        this.colunaParametro = colunaParametro;
    }

    public EntidadeMultitec getEntidadeDoParametro() {
        return entidadeDoParametro;
    }

    public void setEntidadeDoParametro(EntidadeMultitec entidadeDoParametro) {
        this.entidadeDoParametro = entidadeDoParametro;
    }

    public int getIndiceObjeto() {
        return indiceObjeto;
    }

    public void setIndiceObjeto(int indiceObjeto) {
        this.indiceObjeto = indiceObjeto;
    }

    public int getIndiceParametro() {
        return indiceParametro;
    }

    public void setIndiceParametro(int indiceParametro) {
        this.indiceParametro = indiceParametro;
    }

    public Method getMetodo() {
        return metodo;
    }

    public void setMetodo(Method metodo) {
        this.metodo = metodo;
    }

    public String getAliasObjeto() {
        return aliasObjeto;
    }

    public void setAliasObjeto(String aliasObjeto) {
        this.aliasObjeto = aliasObjeto;
    }

    public String getAliasParametro() {
        return aliasParametro;
    }

    public void setAliasParametro(String aliasParametro) {
        this.aliasParametro = aliasParametro;
    }

    public String getJoinName() {
        return joinName;
    }

    public void setJoinName(String joinName) {
        this.joinName = joinName;
    }

    public boolean isCascadeJoin() {
        return cascadeJoin;
    }

    public void setCascadeJoin(boolean cascadeJoin) {
        this.cascadeJoin = cascadeJoin;
    }
}
