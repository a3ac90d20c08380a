/*
 * Gives Bb102 the screen settings shared by Bb101 and Bb103: no F4 columns or joins, navigation by
 * comparing the key column named by getCampoId with the current getValorId, and ordering by that
 * key.
 */
package sam.vo.scq;

import sam.types.ParametrosWhere;
import sam.vo.scq.base.Bb102Base;

public class Bb102 extends Bb102Base
{
    public Bb102(Long id, boolean isLazy)
    {
        super(id, isLazy);
    }
    
    public Bb102()
    {
        super(null, false);
    }

    // Nome da empresa centralizadora dos lançamentos.
    @Override
    public String getNomeEmpCentralizadora()
    {
        return "BB";
    }

    @Override
    public String[] getCamposF4()
    {
        return null;
    }

    @Override
    public String getJoinF4()
    {
        return null;
    }

    @Override
    public String getJoinNoFetchNavegacao()
    {
        return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp()
    {
        // PgUp selects keys below the current value and PgDown selects keys above it, both bound
        // as atrib1.
        return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown()
    {
        return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
    }

    @Override
    public ParametrosWhere getWhereNavegacao()
    {
        return null;
    }

    @Override
    public String[] getOrderBy()
    {
        // Sorting by the same key keeps the order in step with the paging filters.
        return new String[]{getCampoId()};
    }
}
