/*
 * Ba101 entity under a Ba10 document, with id-order paging and a validar that rejects an Ab73
 * process or Ab50 item whose inactivation date falls on or before the parent document's date.
 */
package sam.vo.batch;

import java.util.Date;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.ParametrosWhere;
import sam.vo.spp.base.Ba101Base;

public class Ba101 extends Ba101Base {

  public Ba101(Long id, boolean nova) {
    super(id, nova);
  }

  public Ba101() {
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
    // Any record whose getBa101id() is set skips every check, so only records without an id are
    // tested.
    if (getBa101id() != null) return;
    // The reference date comes from the parent Ba10; the process is tested before the item, and
    // neither exception names a field.
    Date dt = getBa10() != null ? getBa10().getBa10data() : null;
    if (getAb73() != null && getAb73().getAb73di() != null
        && getAb73().getAb73di().compareTo(dt) <= 0)
      throw new ValidacaoCadastroException("Data de inativação do processo " + getAb73().getAb73codigo() + " menor que a data do documento.");
    // The message names the Ab73 code only when an Ab73 process is set.
    if (getAb50() != null && getAb50().getAb50di() != null
        && getAb50().getAb50di().compareTo(dt) <= 0)
      throw new ValidacaoCadastroException("Data de inativação do item " + getAb50().getAb50codigo()
          + (getAb73() != null ? " mencionado no processo " + getAb73().getAb73codigo() : "") + " menor que a data do documento.");
  }
}
