/*
 * Copies existing ledger entries into new entries under fresh consecutive numbers, all in one
 * transaction that is rolled back and rethrown on any exception. importaLctos builds every copy
 * first, collecting the new entries and, when asked, the originals with an updated ci value. It
 * then saves the new entries, followed by the originals.
 */
package sam.business.sgc;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sam.dao.cas.Aa652DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sgc.Eb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.vo.cadastro.Aa65;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb041;

public class SGC0501P1BO extends ProcessoMultitec {

	private Aa652DAO aa652Dao = RootDAO.factory.getAa652DAO();
	private Eb04DAO eb04Dao = RootDAO.factory.getEb04DAO();

	public SGC0501P1BO() {
		super();
	}

	/**
	 * Keys of dados are walked in their natural order, so they must be mutually comparable; each
	 * key supplies the source entry under "eb04" and the new date under "data". A non-null
	 * ciForcada replaces the source ci on every copy.
	 */
	public void importaLctos(MultiKeyMap dados, Integer ciAtualizada, Integer ciForcada, boolean max)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {

			transaction = super.openTransaction();
			transaction.beginTransaction();

			List<Eb04> novos = new ArrayList<Eb04>();
			List<Eb04> txsAtualizadas = new ArrayList<Eb04>();

			// The first copy takes this number and each later copy the next one, so five keys
			// starting at 120 give 120 to 124.
			Integer proxNumLct = eb04Dao.findProxNumLcto();

			Set<Object> ordemExe = new TreeSet<Object>();
			ordemExe.addAll(dados.keySet());
			for (Object obj : ordemExe) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();
				}
				setMensagem("Compondo lançamento: " + proxNumLct);
				Eb04 eb04 = ((Eb04) dados.getValueAt(obj, "eb04"));
				Eb04 nEb04 = new Eb04();
				
				nEb04.comporEntidade((getVariaveisDoSistema().getEmpresaCentralizadora(nEb04.getNomeEmpCentralizadora())), 
						proxNumLct, 
						dados.getValorDate(obj, "data"), 
						eb04.getAb21ByEb04ctadeb(), 
						eb04.getAb21ByEb04ctacred(), 
						eb04.getEb04ctacc(), 
						eb04.getEb04valor(), 
						eb04.getEb04historico(),
						(ciForcada == null ? eb04.getEb04ci() : ciForcada), 
						eb04.getEb04concdeb(), 
						eb04.getEb04conccred(), 
						eb04.getAb80(), 
						eb04.getEb04docnome(), 
						eb04.getEb04docnum(), 
						eb04.getEb04docser(), 
						eb04.getEb04docdata(), 
						eb04.getEb04docemit(), 
						eb04.getEb04docobs(), 
						eb04.getEb04lctenc(), 
						eb04.getEb04lote() , 
						eb04.getEb04du(), 
						eb04.getEb04nv());

				Aa65 empresaCentrOri = aa652Dao.findCentralizadoraByEmpresaAndTabela(eb04.getAa65().getAa65id(), "Ab20");
				Aa65 empresaCentrAtual = aa652Dao.findCentralizadoraByEmpresaAndTabela(nEb04.getAa65().getAa65id(), "Ab20");
				// Allocation rows are copied only when the source entry and the new entry resolve
				// to the same centralizing company for table Ab20; otherwise the copy has no Eb041
				// rows.
				if (empresaCentrOri.getAa65id().equals(empresaCentrAtual.getAa65id())) {
					for (Eb041 r : eb04.getEb041s()) {
						new Eb041().comporEntidade(nEb04, r.getAb20(), r.getEb041valor());
					}
				}
				novos.add(nEb04);

				proxNumLct++;
				// With a non-null ciAtualizada the source entry itself is changed and queued to be
				// saved again.
				if (ciAtualizada != null) {
					eb04.setEb04ci(ciAtualizada);
					txsAtualizadas.add(eb04);
				}
			}
			setMensagem("Salvando lançamentos");
			Eb04BO eb04Bo = factory.getEb04BO();
			// New entries are saved with the caller's max flag, originals always with false.
			for (Eb04 eb04 : novos) {
				eb04Bo.gravarLancamento(eb04, max, null);
			}
			for (Eb04 eb04 : txsAtualizadas) {
				eb04Bo.gravarLancamento(eb04, false, null);//retirar o flag max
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
