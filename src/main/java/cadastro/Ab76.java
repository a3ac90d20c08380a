/*
 * Sets up Ab76 records, each linked to an Ab50 row through ab76item, for lookup and navigation.
 * The lookup list shows columns from Ab76, Ab50 and Aa50, so getJoinF4 chains both joins.
 * Navigation joins only Ab50, and it sorts and compares on (ab50mps, ab50codigo, ab76formula).
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab76Base;

public class Ab76 extends Ab76Base {

  public Ab76(Long id, boolean loadColuns) {
    super(id, loadColuns);
  }

  public Ab76() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "Ab76";
  }

  @Override
  public String[] getCamposF4() {
    // The ab50 and aa50 columns come from the tables joined in getJoinF4. Each entry is a column,
    // a label and a one-letter flag.
    String[] linhas = {"ab50mps;MPS;C",
        "ab50codigo;Código;C",
        "aa50na;NA;N",
        "aa50descr;Descrição;N",
        "ab76formula;Fórmula;C",
        "ab76dtformula;Data Fórm.;C",
        "ab76numrev;Núm Rev.;N",
        "ab76dtrev;Dt Rev;N",
        "aa50complem;Descr. Complem;N"};
    return linhas;
  }

  @Override
  public String getJoinF4() {
    return " INNER JOIN Ab50 ON ab76item = ab50id"
        + " INNER JOIN Aa50 ON ab50item = aa50id ";
  }

  @Override
  public String getJoinNoFetchNavegacao() {
    // Only Ab50 is joined here, because the navigation conditions and the sort read ab50mps and
    // ab50codigo but no Aa50 column.
    return " INNER JOIN Ab50 ON ab76item = ab50id ";
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgUp() {
    // Lexicographic "less than" on (mps, codigo, formula). The same codigo is tied only when mps
    // matches. The codigo test also applies only within the same mps, so rows with a different mps
    // pass only through the mps test.
    return ParametrosWhere.createWhere("((ab50mps = :mps AND ab50codigo = :codigo AND ab76formula < :formula) OR (ab50mps = :mps AND ab50codigo < :codigo) OR ab50mps < :mps)",
        new String[] {"mps", "codigo", "formula"},
        new Object[] { getAb50().getAb50mps(), getAb50().getAb50codigo(), getAb76formula() });
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown() {
    // Mirrors PgUp with ">". From (1, A, F2) it matches (1, A, F3), (1, B, any) and (2, any, any).
    // It calls getAb50(), so the linked Ab50 must be set.
    return ParametrosWhere.createWhere("((ab50mps = :mps AND ab50codigo = :codigo AND ab76formula > :formula) OR (ab50mps = :mps AND ab50codigo > :codigo) OR ab50mps > :mps)",
            new String[] {"mps", "codigo", "formula"},
        new Object[] { getAb50().getAb50mps(), getAb50().getAb50codigo(), getAb76formula() });
  }

  @Override
  public ParametrosWhere getWhereNavegacao() {
    return null;
  }

  @Override
  public String[] getOrderBy() {
	  // The column order must match the tuple compared in both navigation conditions.
	  return new String[] {"ab50mps", "ab50codigo", "ab76formula"};
  }

}
