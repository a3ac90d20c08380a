package sam.business.sco;

import java.util.Date;
import java.util.List;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sco.Dd011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.vo.cadastro.Aa30;
import sam.vo.sco.Dd01;
import sam.vo.sco.Dd011;
import sam.vo.sco.Dd0111;
import sam.vo.sco.Dd012;

/**
 * Classe de neg\u00F3cio para aprovar or\u00E7amento.
 *
 */
public class SCO0102BO extends ProcessoMultitec {
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Dd011DAO dd011Dao = RootDAO.factory.getDd011DAO();

	/**
	 * The parameter is read once when the object is built, so a change to it only takes effect on
	 * a new instance; 0 selects approval per cost center, any other value per nature.
	 */
	private int tipoOrcamento = ab01Dao.findOneDecimalByCcp("TIPOORCAMENTO","SCO").intValue();

	/**
	 * Procedimento para aprovar os or\u00E7amentos de uma lista.
	 * @param orcamentos Lista de or\u00E7amentos a ser aprovado.
	 * @param dataAprovacao Data da aprova\u00E7\u00E3o dos or\u00E7amentos.
	 * @param historico Hist\u00F3rico da aprova\u00E7\u00E3o dos or\u00E7amentos.
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException Dispon\u00EDvel para caso o usu\u00E1rio informe valores inv\u00E1lidos ou returne vazio.
	 */
	public void aprovarOrcamento(List<Dd01> orcamentos, Date dataAprovacao, String historico)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			if (dataAprovacao == null)
				throw new ValidacaoException("Necessário informar a data de aprovação.");
			// An empty list is rejected here, so no transaction is opened for a request that would
			// change nothing.
			if (orcamentos == null || orcamentos.size() == 0)
				throw new ValidacaoException("Necessário informar ao menos um orçamento para aprovação.");

			transaction = super.openTransaction();
			transaction.beginTransaction();

			Dd01BO dd01BO = factory.getDd01BO();
			Aa30 usuarioLogado = this.getVariaveisDoSistema().getUsuarioLogado();

			// Every budget is approved in one transaction; if any one fails or the thread is
			// cancelled, the rollback below undoes the approvals already made for the earlier
			// ones.
			for (Dd01 orcamento : orcamentos) {
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				// 0: or\u00E7amento por centro de custo; demais: por natureza
				if (this.tipoOrcamento == 0) {
					Dd012 dd012 = new Dd012();
					dd012.setDd01(orcamento);
					dd012.setDd012data(dataAprovacao);
					dd012.setDd012hist(historico);
					dd012.setDd012user(usuarioLogado.getAa30user());
					// The approval entry records the budget's full current value as its amount.
					dd012.setDd012valor(orcamento.getDd01valor());
					orcamento.addToDd012s(dd012);
				} else {
					for (Dd011 dd011 : orcamento.getDd011s()) {
						if (super.isCancelado())
							throw new ThreadCanceladaException();
						Dd0111 dd0111 = new Dd0111();
						dd0111.setDd0111data(dataAprovacao);
						dd0111.setDd0111hist(historico);
						dd0111.setDd0111user(usuarioLogado.getAa30user());
						dd0111.setDd0111valor(dd011.getDd011valor());
						dd011.addToDd0111s(dd0111);
						// Each nature line is saved with its new history entry before the budget
						// itself is saved.
						this.dd011Dao.saveOrUpdate(dd011);
					}
				}
				// The approval flag is set after the entries are built, so a cancellation inside
				// the inner loop leaves it unchanged after the rollback.
				orcamento.setDd01aprov(1);
				dd01BO.gravarOrcamento(orcamento);
			}

			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

}
