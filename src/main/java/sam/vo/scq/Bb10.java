/*
 * Adds to the Bb10 entity the settings a record screen reads: the F4 lookup columns and their
 * joins, the navigation filters on bb10num, and the sort order.
 */
package sam.vo.scq;

import sam.types.ParametrosWhere;
import sam.vo.scq.base.Bb10Base;

public class Bb10 extends Bb10Base
{ 
    public Bb10(Long id, boolean isLazy)
    {
        super(id, isLazy);
    }
    
    public Bb10()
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
        // Each entry is column;label;flag, and every column named here must be reachable through
        // the joins returned by getJoinF4.
        return new String[] {         
            "bb10num;Número;C",
            "bb10data;Data;N",
            "ab50mps;MPS;N",
            "ab50codigo;Código;N",
            "aa50na;NA;N",
            "aa50descr;Descrição;N",
            "bb10status;Status;N",
            "bb10just;Justificativa;N",
            "bb10dtenc;Encerramento;N",
            "bb10qt;Qt. Considerada;N",
            "bb10qtamostra;Qt. Amostra;N"};
    }

    @Override
    public String getJoinF4()
    {
        // Links the item to Ab50 and that row to Aa50, which is where the ab50 and aa50 F4 columns
        // come from.
        return " INNER JOIN Ab50 ON bb10item = ab50id INNER JOIN Aa50 ON ab50item = aa50id ";
    }
    
    @Override
    public String getJoinNoFetchNavegacao() 
    {
    return null;
    }

    @Override
    public ParametrosWhere getWhereNavegacaoPgUp() 
     {
        // The previous page is made of records with a lower bb10num, bound to the named parameter
        // atrib1; PgDown uses the opposite comparison.
        return ParametrosWhere.createWhere("bb10num < :atrib1", "atrib1", this.getBb10num());
     }

    @Override
    public ParametrosWhere getWhereNavegacaoPgDown() 
    {
        return ParametrosWhere.createWhere("bb10num > :atrib1", "atrib1", this.getBb10num());
    }

    @Override
    public ParametrosWhere getWhereNavegacao()
    {
        return null;
    }

    @Override
    public String[] getOrderBy() 
    {
        return new String[] {"bb10num"};
    }
    
}
