/*
 * Ba1012 entity under a Ba101 record that pages by id and, in validar, rejects an Ab71 activity
 * inactivated on or before the date of the Ba10 document reached through that Ba101.
 */
package sam.vo.batch;

import java.util.Date;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.ParametrosWhere;
import sam.vo.spp.base.Ba1012Base;

public class Ba1012 extends Ba1012Base {

  public Ba1012(Long id, boolean nova) {
    super(id, nova);
  }

  public Ba1012() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "BA";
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
  public String getJoinNoFetchNavegacao() {
    return null;
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgUp() {
    return ParametrosWhere.createWhere(getCampoId() + " < :atrib1", "atrib1", getValorId());
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown() {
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

  @Override
  public void validar() throws ValidacaoCadastroException {
    Date dt = null;
    // Both links must be present to pick up the date; otherwise dt remains null.
    if (getBa101() != null && getBa101().getBa10() != null) dt = getBa101().getBa10().getBa10data();
    // The check fires only when an activity with an inactivation date is set; a date equal to the
    // document date fails too, and the error points at ba10data.
    if (getAb71() != null && getAb71().getAb71di() != null && getAb71().getAb71di().compareTo(dt) <= 0)
      throw new ValidacaoCadastroException("Data de inativação da atividade " + getAb71().getAb71codigo() + " menor que a data do documento.",
          "ba10data");
  }
}
