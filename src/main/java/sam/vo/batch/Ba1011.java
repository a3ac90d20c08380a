/*
 * Ba1011 entity under a Ba101 record that pages by id and, in validar, rejects an Ab50 component
 * inactivated on or before the date of the Ba10 document two levels up.
 */
package sam.vo.batch;

import java.util.Date;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.ParametrosWhere;
import sam.vo.spp.base.Ba1011Base;

public class Ba1011 extends Ba1011Base {

  public Ba1011(Long id, boolean nova) {
    super(id, nova);
  }

  public Ba1011() {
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
    // The date is read through Ba101 to its Ba10 and stays null if either link is missing.
    if (getBa101() != null && getBa101().getBa10() != null) dt = getBa101().getBa10().getBa10data();
    // Equal dates fail as well, since the test is <= 0; the error is tied to ba10data, a field of
    // the grandparent document, and names the component code.
    if (getAb50() != null && getAb50().getAb50di() != null
        && getAb50().getAb50di().compareTo(dt) <= 0)
      throw new ValidacaoCadastroException("Data de inativação do componente " + getAb50().getAb50codigo() + " menor que a data do documento.",
          "ba10data");
  }
}
