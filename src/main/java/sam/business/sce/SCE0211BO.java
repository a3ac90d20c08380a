/*
 * Saves a batch of stock entries through Bc02BO and, when CRIARETIQESPEC is 1, gives each entry
 * its own new label, all in one transaction. The required CAMPOQTDESCE parameter picks the
 * quantity slot sent to each label. Any error rolls back both entries and labels.
 */
package sam.business.sce;

import java.sql.Time;
import java.util.Date;
import java.util.List;

import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc06DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;
import sam.vo.sce.Bc02;
import sam.vo.sce.Bc06;

public class SCE0211BO extends ProcessoMultitec {

	public SCE0211BO() {
		super();
	}

	public void gravarLancamentosAndEtiquetas(List<Bc02> lctosToSave, Date[] dtrefAndDthrsis)
			throws ThreadCanceladaException, Exception {
		Transaction stm = null;
		try {
			Ab01DAO ab01dao = RootDAO.factory.getAb01DAO();
			Bc02DAO bc02dao = RootDAO.factory.getBc02DAO();
			Bc06DAO bc06dao = RootDAO.factory.getBc06DAO();
			Bc02BO bc02bo = ProcessoMultitec.factory.getBc02BO();
			Bc06BO bc06bo = ProcessoMultitec.factory.getBc06BO();

			// Bc02BO gets this process's thread control before posting.
			bc02bo.setControleThread(getControleThread());

			stm = openTransaction();
			stm.beginTransaction();

			//Load do parâmetro CAMPOQTDESCE
			Decimal qtdCampo = ab01dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (qtdCampo == null)
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");

			Decimal criarEti = ab01dao.findOneDecimalByCcp("CRIARETIQESPEC", "SCE");

			// Entries are posted first; labels are then built from their values and linked back,
			// with each entry saved again.
			bc02bo.gravarLancamentosEstoque(lctosToSave, dtrefAndDthrsis);

			if (criarEti != null && criarEti.intValue() == 1 && lctosToSave != null && lctosToSave.size() > 0) {
				//Gera etiqueta para cada entrada, não consolida as entradas
				for (Bc02 e : lctosToSave) {
					// A fresh number is fetched for each entry, so n entries yield n labels, each
					// with the current time as emission, the logged user and no movement date.
					Bc06 etiqueta = new Bc06();

					String numEt = bc06dao.findUltimoNumEtiqueta();
					int dv = MetodosDiversos.calculoDigitoVerificadorModulo11(numEt);

					Date dtemis = new Date();
					Time hremis = new Time(dtemis.getTime());
					Date data = null;
					Time hora = null;
					Aa30 usu = getVariaveisDoSistema().getUsuarioLogado();

					bc06bo.gravarEtiqueta(etiqueta,
							numEt,
							dv,
							(e.getAb50ByBc02item() != null ? e.getAb50ByBc02item().getAb50id() : null),
							e.getBc02lote(),
							e.getBc02serie(),
							e.getValor(qtdCampo.intValue()),
							e.getBc02num(),
							e.getBc02dtemis(),
							(e.getAb15ByBc02tipo() != null ? e.getAb15ByBc02tipo().getAb15id() : null),
							(e.getAb80ByBc02ent() != null ? e.getAb80ByBc02ent().getAb80id() : null),
							e.getBc02dtfabric(),
							e.getBc02dtvalid(),
							dtemis, hremis, data, hora, usu);

					e.setBc06(etiqueta);

					bc02dao.saveOrUpdate(e);
				}
			}

			RootDAO.commit(stm);
		} catch (Exception e) {
			RootDAO.rollback(stm);
			throw e;
		} finally {
			RootDAO.closeSession(stm);
		}
	}

}
