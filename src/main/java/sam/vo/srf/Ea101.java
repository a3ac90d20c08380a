/*
 * Configures navigation and pre-save checks for a record linked through ea101pedido to an Ea01
 * record. Navigation joins Ea01 so that both the filters and the ordering can use ea01num. Records
 * are stepped through by the pair (ea101seq, ea01num). validar runs only for records with no id
 * yet: it requires a linked Ea01 and checks the status dates from that record's document data.
 */
package sam.vo.srf;

import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.srf.base.Ea101Base;

public class Ea101 extends Ea101Base {

  public Ea101(java.lang.Long pIn, boolean pInvalido) {
    super(pIn, pInvalido);
  }

  public Ea101() {
    super(null, false);
  }

  @Override
  public String getNomeEmpCentralizadora() {
    return "EA";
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
    // This join is what makes ea01num available to the step filters and to getOrderBy.
    return " INNER JOIN Ea01 ON ea101pedido = ea01id ";
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgUp() {
    // Compares the pair (ea101seq, ea01num) in order. With current seq 2 and num 10, rows (2,9)
    // and (1,50) match, while (2,10) and (3,1) do not. It calls getEa01() directly, so the linked
    // Ea01 must be present.
    return ParametrosWhere.createWhere("((ea101seq = :seq AND ea01num < :num) OR ea101seq < :seq)", new String[] { "seq",
        "num" }, new Object[] { getEa101seq(), getEa01().getEa01num() });
  }

  @Override
  public ParametrosWhere getWhereNavegacaoPgDown() {
    // Mirror of the step-back filter using greater-than on the same pair, so ea101seq decides
    // first and ea01num breaks ties.
    return ParametrosWhere.createWhere("((ea101seq = :seq AND ea01num > :num) OR ea101seq > :seq)", new String[] { "seq",
        "num" }, new Object[] { getEa101seq(), getEa01().getEa01num() });
  }

  @Override
  public ParametrosWhere getWhereNavegacao() {
    return null;
  }

  @Override
  public String[] getOrderBy() {
    return new String[] { "ea101seq", "ea01num" };
  }

  /**
   * Checks are skipped once an id exists. The first row found is tested in a fixed order:
   * cancelled, then not approved, then missing ea01dtdesbloq, then already attached. The first
   * failing test decides the message. If the query returns null or no rows, the record passes.
   */
  @Override
	public void validar() throws ValidacaoCadastroException {
		if(this.getEa101id()==null) {
			Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
			if(this.getEa01()==null)
				throw new ValidacaoCadastroException("Não foi encontrado pedido no lote.");
			ListResultSet rs = ea01Dao.findDadosDocById(this.getEa01().getValorId());
			if(rs!=null && rs.size()>0){
				Integer num = rs.getInteger(0, "ea01num"); 
				Date cancelData = rs.getDate(0,"ea01cancdata");
				Date aprovData = rs.getDate(0,"ea01aprovdata"); 
				Date bloqData = rs.getDate(0,"ea01dtdesbloq");
				Date atreData = rs.getDate(0,"ea01atreldata");
				if(cancelData!=null)
					throw new ValidacaoCadastroException("O pedido "+num+" encontra-se cancelado.");
				if(aprovData==null)
					throw new ValidacaoCadastroException("O pedido "+num+" encontra-se não aprovado.");
				if(bloqData==null)
					throw new ValidacaoCadastroException("O pedido "+num+" encontra-se bloqueado.");
				if(atreData!=null)
					throw new ValidacaoCadastroException("O pedido "+num+" encontra-se atrelado a outro documento.");
			}
		}
	}
}
