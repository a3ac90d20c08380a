/*
 * Ba1013 entity under a Ba101 record that pages by id and, in validar, rejects an Ab72 resource
 * inactivated on or before the date of the Ba10 document reached through that Ba101.
 */
package sam.vo.batch;

import java.util.Date;

import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.ParametrosWhere;
import sam.vo.spp.base.Ba1013Base;

public class Ba1013 extends Ba1013Base {

  public Ba1013(Long id, boolean nova) {
    super(id, nova);
  }

  public Ba1013() {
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
    // The document date is found by walking Ba101 then Ba10, and is left null if either is absent.
    if (getBa101() != null && getBa101().getBa10() != null) dt = getBa101().getBa10().getBa10data();
    // The date test uses only Ab72, but the message shows the code of its Ab25, or nothing when
    // that link is null; equal dates fail because of <= 0.
    if (getAb72() != null && getAb72().getAb72di() != null
        && getAb72().getAb72di().compareTo(dt) <= 0)
      throw new ValidacaoCadastroException("Data de inativação do recurso " + (getAb72().getAb25() != null ? getAb72().getAb25().getAb25codigo()
          : "") + " menor que a data do documento.", "ba10data");
  }
}
