/*
 * Records one usage entry for a toolbox (Be15) and posts the matching stock movement (Bc02) inside
 * a single transaction. Four CAS parameters are read first, and each is used as the field index
 * handed to setValor on the movement. The entry is saved through its parent, then a movement is
 * composed and its quantity, unit and total fields are filled. The result of
 * gravarLancamentoEstoque decides the flags sent to atualizarDatasEstoque before commit. Any
 * exception rolls back and is rethrown, and the session is closed in every case.
 */
package sam.business.smr;

import java.util.Date;

import sam.business.cgs.Ab01BO;
import sam.business.sce.Bc02BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.smr.Be15DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab15;
import cadastro.Ab50;
import cadastro.Ab59;
import sam.vo.sce.Bc02;
import sam.vo.smr.Be15;
import sam.vo.smr.Be152;

public class SMR0402BO extends ProcessoMultitec {
	
	private Be15DAO be15Dao = RootDAO.factory.getBe15DAO();
	
	@SuppressWarnings("unchecked")
	public void incluirLancamento(Be15 obj, Date dataEntrega, String hist, Ab50 itemUsado, Decimal qtdeUsada, Integer req, Ab59 movCod, Ab15 documentType, Long empresaId, Long localId, String lote, String serie) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction session = null;
		try {
			Ab01BO ab01BO = ProcessoMultitec.factory.getAb01BO();
			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
			Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
			Ab54DAO ab54Dao = RootDAO.factory.getAb54DAO();
			Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
			session = super.openTransaction();
			session.beginTransaction();

			// Each lookup runs inside the open transaction, so a missing parameter throws
			// ValidacaoException, rolls back and closes the session before anything is written.
			Decimal ddtCampodocqtde = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
			if (ddtCampodocqtde==null) throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");

			Decimal dddCampoqtdesce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (dddCampoqtdesce==null) throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");

			Decimal ddtCampodocunit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
			if (ddtCampodocunit==null) throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");

			Decimal ddtCampodoctotal = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
			if (ddtCampodoctotal==null) throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");

			
			// These checks run only after the transaction is open and the parameters are read, so
			// a null toolbox or delivery date also ends in rollback.
			if (obj==null) throw new ValidacaoException("Necessário informar a caixa de ferramentas para o lançamento.");
			if (dataEntrega==null) throw new ValidacaoException("Necessário informar a data de entrega do item.");
			
			super.setMensagem("Incluindo lançamento.");
			Be152 obj152 = new Be152();
			obj152.setBe15(obj);
			obj152.setBe152dtentrega(dataEntrega);
			obj152.setBe152hist(hist);
			obj152.setAb50(itemUsado);
			obj152.setBe152qt(qtdeUsada);
			obj152.setBe152req(req);
			// The new entry is linked to its parent and persisted by saving the parent, not by
			// saving the entry directly.
			obj.addToBe152s(obj152);
			be15Dao.saveOrUpdate(obj);
			//Atualiza estoque
			Date[] dtEstoque = bc02BO.confirmarDataLancamento(dataEntrega);
			Bc02 stockMovement = new Bc02();
			// All amount arguments start at zero. The setValor calls below then overwrite the
			// fields chosen by the CAS parameters.
			stockMovement.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(stockMovement.getNomeEmpCentralizadora()), itemUsado.getAb50mps().equals(Integer.valueOf(0)) ? dtEstoque[0] : dtEstoque[1], itemUsado, itemUsado.getAb50umu(), movCod, movCod.getAb59mov(), movCod.getAb59descr(), null, ab54Dao.load(empresaId), ab19Dao.load(localId), lote, serie, null,
					new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), 
					new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, new Integer(0),
					documentType, req, "0", null, null, null, dataEntrega, null, 
					new Decimal(0), null, new Integer(0), null, MetodosDiversos.getDataUsrUltimaAlteracao(), getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault()
					);
			//verifica ddtCampodocqtde
			if (ddtCampodocqtde!=null) {
				stockMovement.setValor(ddtCampodocqtde.intValue(), qtdeUsada);
			}
			//verifica dddCampoqtdesce
			if (dddCampoqtdesce!=null) {
				stockMovement.setValor(dddCampoqtdesce.intValue(), qtdeUsada);
			}
			//verifica ddtCampodocunit
			Decimal vlUnit = itemUsado.getAb50pmatu();
			if (ddtCampodocunit!=null) {
				stockMovement.setValor(ddtCampodocunit.intValue(), vlUnit);
			}
			//verifica ddtCampodoctotal
			if (ddtCampodoctotal!=null) {
				stockMovement.setValor(ddtCampodoctotal.intValue(), qtdeUsada.multiply(vlUnit));
			}

			boolean ahgr = false;
			boolean coc200 = false;

			// A return of 0 sets ahgr and a return of 1 sets coc200. Any other value leaves both
			// false.
			int ret = bc02BO.gravarLancamentoEstoque(stockMovement);
			if (ret==0) {
				ahgr = true;
			} else if (ret==1) {
				coc200 = true;
			}

			// The stock dates are updated before commit, so they are part of the same transaction
			// as the entry and the movement.
			ab01BO.atualizarDatasEstoque(dtEstoque, ahgr, coc200);
			RootDAO.commit(session);
		} catch (Exception e) {
			RootDAO.rollback(session);
			throw e;
		} finally {
			RootDAO.closeSession(session);
		}
	}
	

}
