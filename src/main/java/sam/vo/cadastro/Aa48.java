/*
 * Entity class for aa48 rows on top of Aa48Base. It pages and orders rows by aa48email, lists
 * three F4 search fields and wraps the senha field with MetodosDiversos conversions on write and
 * read. The join, base-filter and company-name hooks return null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.vo.cas.base.Aa48Base;

public class Aa48 extends Aa48Base {

    public Aa48(Long aa48id, boolean modoConsulta) {
        super(aa48id, modoConsulta);
    }

    public Aa48() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return null;
    }

    @Override
    public String[] getCamposF4() {
        // Each entry packs three semicolon-separated parts: the aa48 column, the label shown for
        // it and a trailing letter.
        return new String[]{
                "aa48email;E-mail;C",
                "aa48nome;Nome (autor);N",
                "aa48di;Data Inativação;N"
        };
    }

    @Override
    public String getJoinF4() {
        return null;
    }

    @Override
    public String getJoinNoFetchNavegacao() {
        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        // Paging compares e-mail strings rather than ids. Neighbours therefore follow the string
        // order of aa48email, the same column getOrderBy returns, with the current e-mail bound to
        // atrib1.
        return ParametrosWhere.createWhere(" aa48email < :atrib1", "atrib1", getAa48email());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere(" aa48email > :atrib1", "atrib1", getAa48email());
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{"aa48email"};
    }

    public String getAa48senhadescriptograda() {
        // Reads the stored senha and returns it passed through descriptografaSimples.
        return MetodosDiversos.descriptografaSimples(this.getAa48senha());
    }

    public void setAa48senhacriptografada(String senha) {
        // The argument is passed through criptografaSimples before setAa48senha receives it, so
        // the stored field never holds the value given here directly.
        this.setAa48senha(MetodosDiversos.criptografaSimples(senha));
    }

}
