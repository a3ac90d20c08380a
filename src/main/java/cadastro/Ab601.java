/*
 * Sets up Ab601 on Ab601Base, browsed by its id column, and adds indexed access to twenty numeric
 * slots, ab601vlr0 through ab601vlr19, so callers can work with them by position. Values may
 * arrive as Decimal, BigDecimal or int. The BigDecimal and int overloads convert to Decimal and go
 * through the Decimal setter, which picks the slot setter by index, and getValor reads the same
 * slots back by index.
 */
package cadastro;

import java.math.BigDecimal;

import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab601Base;

public class Ab601 extends Ab601Base {

    public Ab601(Long idDetail, boolean forUpdate) {
        super(idDetail, forUpdate);
    }

    public Ab601() {
        super(null, false);
    }

    @Override
    public String getNomeEmpCentralizadora() {
        return "Ab601";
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
        // The id column name comes from getCampoId and the current value from getValorId. With id
        // 42, PgUp matches ids below 42 and PgDown, using >, matches ids above 42.
        return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() {
        return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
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
        // Orders by the same id column that the PgUp and PgDown conditions compare.
        return new String[]{getCampoId()};
    }

    /**
     * Index 5 calls setAb601vlr5. An index outside 0..19 matches no case and changes nothing,
     * while a null index throws NullPointerException when the switch unboxes it.
     */
    public void setValor(Integer index, Decimal valor) {
        switch (index) {
            case 0: setAb601vlr0(valor);
                break;
            case 1: setAb601vlr1(valor);
                break;
            case 2: setAb601vlr2(valor);
                break;
            case 3: setAb601vlr3(valor);
                break;
            case 4: setAb601vlr4(valor);
                break;
            case 5: setAb601vlr5(valor);
                break;
            case 6: setAb601vlr6(valor);
                break;
            case 7: setAb601vlr7(valor);
                break;
            case 8: setAb601vlr8(valor);
                break;
            case 9: setAb601vlr9(valor);
                break;
            case 10: setAb601vlr10(valor);
                break;
            case 11: setAb601vlr11(valor);
                break;
            case 12: setAb601vlr12(valor);
                break;
            case 13: setAb601vlr13(valor);
                break;
            case 14: setAb601vlr14(valor);
                break;
            case 15: setAb601vlr15(valor);
                break;
            case 16: setAb601vlr16(valor);
                break;
            case 17: setAb601vlr17(valor);
                break;
            case 18: setAb601vlr18(valor);
                break;
            case 19: setAb601vlr19(valor);
                break;
        }

    }

    /**
     * Converts through the value's decimal text, so 12.50 becomes new Decimal("12.50"). A null
     * valor throws NullPointerException at toString before any slot is touched.
     */
    public void setValor(Integer index, BigDecimal valor) {
        this.setValor(index, new Decimal(valor.toString()));
    }

    /**
     * Builds the Decimal straight from the int, so setValor(3, 7) stores 7 in ab601vlr3.
     */
    public void setValor(Integer index, int valor) {
        this.setValor(index, new Decimal(valor));
    }

    /**
     * Starts from a Decimal of zero, so a null index or one outside 0..19 returns zero instead of
     * failing. Unlike setValor, this method accepts a null index.
     */
    public Decimal getValor(Integer index) {
        Decimal val = new Decimal(0);
        if (index != null) {

            switch (index) {
                // Each case replaces the zero default with whatever the slot getter returns; for
                // example, index 2 yields getAb601vlr2().
                case 0: val = this.getAb601vlr0();
                    break;
                case 1: val = this.getAb601vlr1();
                    break;
                case 2: val = this.getAb601vlr2();
                    break;
                case 3: val = this.getAb601vlr3();
                    break;
                case 4: val = this.getAb601vlr4();
                    break;
                case 5: val = this.getAb601vlr5();
                    break;
                case 6: val = this.getAb601vlr6();
                    break;
                case 7: val = this.getAb601vlr7();
                    break;
                case 8: val = this.getAb601vlr8();
                    break;
                case 9: val = this.getAb601vlr9();
                    break;
                case 10: val = this.getAb601vlr10();
                    break;
                case 11: val = this.getAb601vlr11();
                    break;
                case 12: val = this.getAb601vlr12();
                    break;
                case 13: val = this.getAb601vlr13();
                    break;
                case 14: val = this.getAb601vlr14();
                    break;
                case 15: val = this.getAb601vlr15();
                    break;
                case 16: val = this.getAb601vlr16();
                    break;
                case 17: val = this.getAb601vlr17();
                    break;
                case 18: val = this.getAb601vlr18();
                    break;
                case 19: val = this.getAb601vlr19();
                    break;
            }

        }

        return val;
    }


}
