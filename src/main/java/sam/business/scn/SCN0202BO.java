/*
 * Records a batch of Db10 entries and, when baixarDaBc02 is set, builds stock-out rows for them
 * and hands all the rows to Bc02BO in a single call. Each entry gets a new launch number and is
 * saved. Its item is then either exploded into components through Ab76BO or used directly, giving
 * one MultiMap row per stock item. The whole batch shares one transaction, so a failing stock-out
 * also rolls back the saved entries.
 */
package sam.business.scn;

import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sam.business.cgs.Ab76BO;
import sam.business.sce.Bc02BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scn.Db10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab15;
import cadastro.Ab20;
import cadastro.Ab50;
import cadastro.Ab59;
import sam.vo.scn.Db10;

public class SCN0202BO extends ProcessoMultitec {

	Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();
	Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
	Db10DAO db10Dao = RootDAO.factory.getDb10DAO();

	@SuppressWarnings("unchecked")
	public void gravarLancamentos (List<Db10> filtroCommand, boolean baixarDaBc02, Ab59 ab59id, Ab20 ab20id)
			throws ThreadCanceladaException, Exception,ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			// The SCN parameter TIPODOCCMD names the document type, and if no Ab15 matches, the
			// document-type column is filled with null.
			String ccp = ab01Dao.findOneStringByCcp("TIPODOCCMD", "SCN");
			Ab15 ab15id = ab15Dao.findByUniqueKey(ccp);
			MultiMap bc02Map;
			// One map collects the rows of all entries, and linha below is the index of its next
			// row.
			bc02Map = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02ecfserie, bc02cc, bc02tipoped, bc02numped, bc02un, bc02CodMovSaida, bc02statSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDocSaida, bc02numDocSaida, bc02entSaida, bc02tipoDoc3, bc02numDoc3, bc02ent3, quantidade");
			if(baixarDaBc02){
				// Validates the movement code with argument 1 up front, before any entry is saved.
				ProcessoMultitec.factory.getAb59BO().validarCodigoMovimentacao(ab59id, 1);
			}
			Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
			Ab76BO ab76BO = ProcessoMultitec.factory.getAb76BO();
			Date vecData[] = null;
			int linha = 0;
			for (Db10 db10Entity : filtroCommand) {
				if (super.isCancelado())
					throw new ThreadCanceladaException();

				super.setMensagem("Gravando lançamentos... ");
				// The next number is fetched for each entry right before that entry is saved.
				db10Entity.setDb10lct(db10Dao.findProximoLcto());
				db10Dao.saveOrUpdate(db10Entity);

				if (baixarDaBc02) {
					// Gives the posting dates for this entry's date: vecData[0] is used for items
					// whose ab50mps is 0, and vecData[1] for the rest.
					vecData = bc02BO.confirmarDataLancamento(db10Entity.getDb10data());
					// A positive formula means the item is exploded. The returned map holds
					// component id to quantity for db10qt, and each component becomes its own row.
					if(db10Entity.getDb10formula() > 0){
						Map<Long, Decimal> composicao;
						composicao = ab76BO.explodirComposicaoListaComponentes(db10Entity.getAb50().getAb50id(), db10Entity.getDb10formula(), db10Entity.getDb10qt(), false, true);
						Iterator<Long> iterator = composicao.keySet().iterator();
						Ab50 ab50Entity;
						while (iterator.hasNext()) {
							Long item = iterator.next();
							ab50Entity = ab50Dao.get(item,false);
							bc02Map.addRow();
							// The date is chosen per component, so a composed item can post its
							// components on different dates.
							bc02Map.setValueAt((ab50Entity.getAb50mps().equals(0) ? vecData[0]:vecData[1]), linha,	"dataLancamento");
							bc02Map.setValueAt(ab50Entity, linha,"bc02Item");
							bc02Map.setValueAt(composicao.get(ab50Entity.getAb50id()), linha,"quantidade");
							bc02Map.setValueAt(db10Entity.getDb10data(), linha, "dataEmissao");
							bc02Map.setValueAt("0", linha, "bc02ecfserie");
							bc02Map.setValueAt((ab20id != null ? ab20id.getAb20id() : null), linha, "bc02cc");
							bc02Map.setValueAt(null, linha,"bc02tipoped");
							bc02Map.setValueAt(0, linha, "bc02numped");
							bc02Map.setValueAt(db10Entity.getAb36().getAb36id(), linha, "bc02un");
							bc02Map.setValueAt((ab59id != null ? ab59id.getAb59id() : null),linha, "bc02CodMovSaida");
							bc02Map.setValueAt(null, linha, "bc02statSaida");
							bc02Map.setValueAt(null, linha, "bc02LocalSaida");
							bc02Map.setValueAt(null, linha, "bc02loteSaida");
							bc02Map.setValueAt(null, linha, "bc02serieSaida");
							bc02Map.setValueAt((ab15id != null ? ab15id.getAb15id() : null), linha, "bc02tipoDocSaida");
							bc02Map.setValueAt(db10Entity.getDb10cmd(), linha,"bc02numDocSaida");
							bc02Map.setValueAt(db10Entity.getAb80ByDb10ent() != null ? db10Entity.getAb80ByDb10ent().getAb80id() : null, linha,"bc02entSaida");
							bc02Map.setValueAt(null, linha, "bc02tipoDoc3");
							bc02Map.setValueAt(null, linha, "bc02numDoc3");
							bc02Map.setValueAt(null, linha, "bc02ent3");
							// linha must advance after every added row, or the next setValueAt
							// calls would write into this row again.
							linha++;
						}
					}
					else{
						// With a formula of 0 or less, the entry's own item and quantity form a
						// single row.
						bc02Map.addRow();
						bc02Map.setValueAt((db10Entity.getAb50().getAb50mps().equals(0) ? vecData[0]:vecData[1]), linha, "dataLancamento");
						bc02Map.setValueAt(db10Entity.getAb50(), linha,"bc02Item");
						bc02Map.setValueAt(db10Entity.getDb10qt(), linha,"quantidade");
						bc02Map.setValueAt(db10Entity.getDb10data(), linha, "dataEmissao");
						bc02Map.setValueAt("0", linha, "bc02ecfserie");
						bc02Map.setValueAt((ab20id != null ? ab20id.getAb20id() : null), linha, "bc02cc");
						bc02Map.setValueAt(null, linha,"bc02tipoped");
						bc02Map.setValueAt(0, linha, "bc02numped");
						bc02Map.setValueAt(db10Entity.getAb36().getAb36id(), linha, "bc02un");
						bc02Map.setValueAt((ab59id != null ? ab59id.getAb59id() : null),linha, "bc02CodMovSaida");
						bc02Map.setValueAt(null, linha, "bc02statSaida");
						bc02Map.setValueAt(null, linha, "bc02LocalSaida");
						bc02Map.setValueAt(null, linha, "bc02loteSaida");
						bc02Map.setValueAt(null, linha, "bc02serieSaida");
						bc02Map.setValueAt((ab15id != null ? ab15id.getAb15id() : null), linha, "bc02tipoDocSaida");
						bc02Map.setValueAt(db10Entity.getDb10cmd(), linha,"bc02numDocSaida");
						bc02Map.setValueAt(db10Entity.getAb80ByDb10ent() != null ? db10Entity.getAb80ByDb10ent().getAb80id() : null, linha,"bc02entSaida");
						bc02Map.setValueAt(null, linha, "bc02tipoDoc3");
						bc02Map.setValueAt(null, linha, "bc02numDoc3");
						bc02Map.setValueAt(null, linha, "bc02ent3");
						linha++;
					}
				}
			}
			// Called after the loop even when baixarDaBc02 is false, with the vecData of the last
			// entry that set it, or null if none did.
			bc02BO.baixarEstoque(bc02Map,vecData,false,false);
			// The commit happens only after the stock-out call returns.
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
