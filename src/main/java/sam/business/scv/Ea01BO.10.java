package sam.business.scv;

import sam.business.scc.Dc04BO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc041DAO;
import sam.dao.scc.Dc04DAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.vo.scc.Dc04;
import sam.vo.scc.Dc041;
import sam.vo.srf.Ea01;

public class Ea01BO extends ProcessoMultitec {

	private final Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();

	private final Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();

	private final Da02DAO da02Dao = RootDAO.factory.getDa02DAO();

	private final Dc04DAO dc04Dao = RootDAO.factory.getDc04DAO();

	private final Dc041DAO dc041Dao = RootDAO.factory.getDc041DAO();

	/**
	 * Método principal para geração de comissões.<br/>
	 * Grava as comissões (Dc04) e seus itens (Dc041) calculados para o documento,
	 * dentro de uma transação.
	 * 
	 * @throws ThreadCanceladaException quando o processo é cancelado
	 */
	public void gerarComissao(Ea01 documento, String estacao, boolean fechamento) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction transaction = null;
		try {
			Dc04BO dc04BO = ProcessoMultitec.factory.getDc04BO();
			dc04BO.setControleThread(getControleThread());
			if (documento.getEa01scc().equals(0)) {
				return;
			} else if ((documento.getEa01scc().equals(3)) && (!fechamento)) {
				return;
			} else if (fechamento && documento.getEa01scc().equals(2)) {
				return;
			}else if(!fechamento && documento.getEa01scc().equals(1)) {
				return;
			}

			transaction = this.openTransaction();

			transaction.beginTransaction();
			super.setMensagem("Gerando Comissão");

			if (!fechamento)
				documento.setEa01scc(3);

			MultiMap mapComissao = comissao(documento);

			if ((mapComissao != null) && (mapComissao.size() > 0)) {

				for (int i = 0; i < mapComissao.size(); i++) {

					if (super.isCancelado())
						throw new ThreadCanceladaException();

					Long ab80id = mapComissao.getValorLong(i, "ab80id");
					Long da02id = mapComissao.getValorLong(i, "da02id");
					Integer dc04seq = mapComissao.getValorInteger(i, "dc04seq");
					Dc04 dc04 = this.dc04Dao.findByUniqueKey(ab80id, da02id, dc04seq);

					if (dc04 == null) {
						dc04 = new Dc04();
					}

					dc04.setAb80(this.ab80Dao.get(ab80id, false));
					dc04.setDa02(this.da02Dao.get(da02id, false));
					dc04.setDc04seq(dc04seq);
					dc04.setDc04dtcredito(mapComissao.getValorDate(i, "dc04dtcredito"));
					dc04.setDc04dtcalc(null);
					dc04.setDc04bccomis(new Decimal(0));
					dc04.setDc04txcomis(mapComissao.getValorDecimal(i, "dc04txcomis"));
					dc04.setDc04vlrcomis(new Decimal(0));

					for (int j = 0; j < 130; j++) {
						dc04.setValor(j, mapComissao.getValorDecimal(i, "vlr" + j));
					}

					MultiMap mapItens = (MultiMap) mapComissao.getValueAt(i, "mapItens");

					if ((mapItens != null) && (mapItens.size() > 0)) {

						for (int j = 0; j < mapItens.size(); j++) {

							if (super.isCancelado())
								throw new ThreadCanceladaException();

							Integer dc041seq = mapItens.getValorInteger(j, "dc041seq");
							Dc041 dc041 = this.dc041Dao.findByUniqueKey(dc04.getDc04id(), dc041seq);

							if (dc041 == null) {
								dc041 = new Dc041();
							}

							dc041.setDc041seq(dc041seq);
							dc041.setAb50(this.ab50Dao.get(mapItens.getValorLong(j, "dc041item"), false));
							dc041.setDc041descr(mapItens.getValorString(j, "dc041descr"));
							dc041.setDc041umv(mapItens.getValorString(j, "dc041umv"));

							for (int k = 0; k < 130; k++) {
								dc041.setValor(k, mapItens.getValorDecimal(j, "vlr" + k));
							}

							dc04.addToDc041s(dc041);
						}
					}

					dc04.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(dc04.getNomeEmpCentralizadora()));
					dc04.setDc04du(MetodosDiversos.getDataUsrUltimaAlteracao());
					dc04.setDc04nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
					dc04BO.gravaDocumento(dc04);
				}
			}

			transaction.commit();

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}
}
