/*
 * Sets up Ab80 records for lookup and for navigation by ab80codigo. Lookup rows also read the
 * linked Aa80 entity, through ab80ent, along with its Aa601 and Aa60 rows.
 */
package cadastro;

import sam.types.ParametrosWhere;
import sam.vo.cgs.base.Ab80Base;

public class Ab80 extends Ab80Base {

  public Ab80(Long id, boolean loadColuns) {
    super(id, loadColuns);
  }

  public Ab80() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "Ab80";
  }

  @Override
  public String[] getCamposF4() {
    // Entries are column, label and a one-letter flag. The aa80, aa601 and aa60 columns come from
    // the joins in getJoinF4.
    String[] linhas = {"ab80codigo;Código;C",
        "aa80na;Nome Abreviado;N",
        "aa80nome;Nome Completo;N",
        "aa80ni;Inscrição;N",
        "aa601nome;Município;N",
        "aa60uf;UF;N",
        "aa80ean;EAN;N",
        "ab80codaux;Código Auxiliar;N",
        "ab80di;Data Inativação;N"};
    return linhas;
  }

  @Override
  public String getJoinF4() {
    // Aa80 is an inner join, so Ab80 rows with no matching Aa80 drop out. The two LEFT JOINs keep
    // rows whose Aa601 or Aa60 has no match, showing null Município and UF.
    return "INNER JOIN Aa80 ON aa80id = ab80ent " +
            "LEFT JOIN Aa601 ON aa601id = aa80municipio " +
            "LEFT JOIN Aa60 ON aa60id = aa601uf";
  }

  @Override
  public String getJoinNoFetchNavegacao() {
    return null;
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgUp() {
    // If the current code is 50, PgUp matches codes below 50 and PgDown matches codes above 50.
    return ParametrosWhere.createWhere("ab80codigo < :atrib1", "atrib1", getAb80codigo());
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown() {
    return ParametrosWhere.createWhere("ab80codigo > :atrib1", "atrib1", getAb80codigo());
  }

  @Override
  public ParametrosWhere getWhereNavegacao() {
    return null;
  }

  @Override
  public String[] getOrderBy() {
    return new String[] {"ab80codigo"};
  }


}
