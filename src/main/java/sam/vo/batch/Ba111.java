/*
 * Ba111 entity whose F4 lookup joins its Ba11 batch, Ab73 process, and Ab50 item with its Aa50
 * record, so the list can show columns from all of them; paging still steps by its own id.
 */
package sam.vo.batch;

import sam.types.ParametrosWhere;
import sam.vo.spp.base.Ba111Base;

public class Ba111 extends Ba111Base {

  public Ba111(Long id, boolean nova) {
    super(id, nova);
  }

  public Ba111() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "BA";
  }

  /**
   * Twelve columns, most taken from joined tables; only ba111num carries the C flag.
   */
  @Override
  public String[] getCamposF4() {
    return new String[] {
        "ba11num;Número Batch;N",
        "ba11data;Data;N",
        "ba11ident;Identificação;N",
        "ba111num;Número Sub-Doc;C",
        "ab73codigo;Código Processo;N",
        "ab73descr;Descrição Processo;N",
        "ab50codigo;Código Item;N",
        "aa50na;Descrição Item;N",
        "ba111qtproc;Quantidade;N",
        "ba111ultproc;Último Processo;N",
        "ba111lote;Lote Inicial;N",
        "ba111serie;Série Inicial;N" };
  }

  /**
   * INNER joins drop rows lacking a matching Ba11 or Ab73, while LEFT joins keep rows with no
   * item, leaving ab50codigo and aa50na null; the leading and trailing spaces keep the fragment
   * separate when concatenated.
   */
  @Override
  public String getJoinF4() {
    return " INNER JOIN Ba11 ON ba111batch = ba11id INNER JOIN Ab73 ON ba111proc = ab73id "
        + "LEFT JOIN Ab50 ON ba111item = ab50id LEFT JOIN Aa50 ON ab50item = aa50id ";
  }

  @Override
  public String getJoinNoFetchNavegacao() {
    return null;
  }

  /**
   * The upward filter mirrors the downward one with <, so at id 9 it admits ids 8 and lower.
   */
  @Override
  public ParametrosWhere getWhereNavegacaoPgUp() {
    return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown() {
    // The downward filter compares the id, matching getOrderBy.
    return ParametrosWhere.createWhere(getCampoId() + " > :atrib1", "atrib1", getValorId());
  }

  @Override
  public ParametrosWhere getWhereNavegacao() {
    return null;
  }

  @Override
  public String[] getOrderBy() {
    return new String[] { getCampoId() };
  }

}
