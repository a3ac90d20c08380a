/*
 * Records salary adjustments. For each map key, gravarSalarios upserts one Fb06 history row for
 * the given date with the previous and new values, then writes the new value back onto the Ab83.
 * All of these writes share one transaction that commits only after the whole map is done. Any
 * exception rolls the transaction back and is rethrown.
 */
package sam.business.sfp;

import java.util.Date;
import java.util.Map;

import sam.dao.cgs.Ab83DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb06DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab83;
import sam.vo.sfp.Fb06;

public class SFP0202BO extends ProcessoMultitec {

	private Ab83DAO workerDao = RootDAO.factory.getAb83DAO();
	private Fb06DAO fb06dao = RootDAO.factory.getFb06DAO();

	public void gravarSalarios(Map<Ab83, Decimal> map, Date data, String motivo) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		try {
			// A null or empty map is rejected before any transaction is opened.
			if(map == null || map.size() == 0)
				throw new ValidacaoCadastroException("Necessário informar um trabalhador para reajuste de salário.");

			super.setMensagem("Reajustando salários.");

			tx = super.openTransaction();
			tx.beginTransaction();

			for(Ab83 ab: map.keySet()) {
				// The lookup is by worker id and date, so saving twice for the same date updates
				// that row instead of adding a second one.
				Fb06 fb = fb06dao.findByUniqueKey(ab.getAb83id(), data);
				
				if(fb == null) 
					fb = new Fb06();
				
				fb.setAb83(ab);
				fb.setFb06data(data);
				fb.setAb98(ab.getAb98());
				fb.setAb20(ab.getAb20());
				fb.setFb06saltipo(ab.getAb83saltipo());
				fb.setFb06hs(ab.getAb83hs());
				// This reads the old value before it is overwritten further down. Swapping the
				// order would store the new value as both previous and current.
				fb.setFb06anterior(ab.getAb83salvlr());
				fb.setFb06atual(map.get(ab));
				fb.setFb06motivo(motivo);
				fb.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(fb.getNomeEmpCentralizadora()));
				fb.setFb06du(MetodosDiversos.getDataUsrUltimaAlteracao());
				fb.setFb06nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
				
				fb06dao.saveOrUpdate(fb);
				
				ab.setAb83salvlr(map.get(ab));
				workerDao.saveOrUpdate(ab);
			}

			RootDAO.commit(tx);

		} catch (Exception e) {
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

}
