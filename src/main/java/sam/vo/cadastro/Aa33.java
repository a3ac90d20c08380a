/*
 * Entity class for aa33 rows on top of Aa33Base. It pages and orders rows by aa33id and gives a
 * natural ordering built from the three menu fields. The F4, join, base-filter and company-name
 * hooks all return null.
 */
package sam.vo.cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cas.base.Aa33Base;

public class Aa33 extends Aa33Base implements Comparable<Aa33> {

    public Aa33(Long id, boolean modoConsulta) {
        super(id, modoConsulta);
    }

    public Aa33() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return null;
    }

    @Override
    public String[] getCamposF4() {
        return null;
    }

    @Override
    public String getJoinF4() {
        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() {
        // PgUp keeps rows whose aa33id is below the current one, bound through atrib1. PgDown does
        // the same with greater-than, so both follow the ascending order that getOrderBy returns.
        return ParametrosWhere.createWhere("aa33.aa33id < :atrib1", "atrib1", getAa33id());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere("aa33.aa33id > :atrib1", "atrib1", getAa33id());
    }

    @Override
    public String getJoinNoFetchNavegacao() {
        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacao() {
        return null;
    }

    @Override
    public String[] getOrderBy() {
        return new String[]{"aa33.aa33id"};
    }

    @Override
    public int compareTo(Aa33 aa) {
        // Each menu level is zero-padded to two digits and the three are joined, so order goes by
        // menu1, then menu2, then menu3. For example, (1,10,0) gives "011000", which sorts after
        // (1,2,99) giving "010299". This matches numeric order only while every level stays within
        // 0 to 99.
        return (String.format("%02d", this.getAa33menu1()) + String.format("%02d", this.getAa33menu2()) + String.format("%02d", this.getAa33menu3()))
                .compareTo(String.format("%02d", aa.getAa33menu1()) + String.format("%02d", aa.getAa33menu2()) + String.format("%02d", aa.getAa33menu3()));
    }

}
