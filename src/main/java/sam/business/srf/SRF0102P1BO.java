/*
 * Copies sales projections from a source year and month range into a destination year, multiplying
 * quantity and value by a factor. The destination rows are deleted first.
 * copiarAjustarProjecaoMultipla keeps each source row's representative.
 * copiarAjustarProjecaoSimples reads the rows of one representative and replicates each of them
 * for every representative matching whereReps. Each method runs alone in one transaction: find the
 * source rows, reject an empty result, delete the destination rows, insert new rows, then commit.
 * Any exception rolls back the whole call.
 */
package sam.business.srf;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab80;
import sam.vo.srf.Ea20;

public class SRF0102P1BO extends ProcessoMultitec {

	/**
	 * The DAOs are obtained from RootDAO.factory once per instance.
	 */
	private Ab80DAO			ab80Dao;
	private Ea20DAO			ea20Dao;

	public SRF0102P1BO() {
		super();
		ab80Dao = RootDAO.factory.getAb80DAO();
		ea20Dao = RootDAO.factory.getEa20DAO();
	}

	/**
	 *
	 * @param anoOrigem
	 * @param mesInicioOrigem
	 * @param mesFinalOrigem
	 * @param whereReps
	 * @param anoDestino
	 * @param mesDestino
	 * @param valorPercentual
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	@SuppressWarnings({
		"unchecked" })
	public void copiarAjustarProjecaoMultipla(final Integer anoOrigem, final Integer mesInicioOrigem, final Integer mesFinalOrigem, final ParametrosWhere whereReps, final Integer anoDestino,
			Integer mesDestino,
			final Decimal valorPercentual) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			super.setMensagem("Selecionando projeções a serem replicados/ajustadas.");
			// Source rows cover anoOrigem from mesInicioOrigem to mesFinalOrigem, restricted to
			// the representatives in whereReps.
			final List<Ea20> listOrigem = ea20Dao.findByAnoMesBetweenRep(anoOrigem, mesInicioOrigem, anoOrigem, mesFinalOrigem, whereReps);
			if ((listOrigem == null) || (listOrigem.size() == 0)) {
				throw new ValidacaoException("Nenhuma projeção foi encontrada com os dados informados.");
			}

			super.setMensagem("Excluindo projeções de venda.");
			List<Ea20> listDestino = null;
			// A single source month may be copied into another month, mesDestino, which defaults
			// to the source month when null. For a range, the destination uses the same months in
			// anoDestino and mesDestino is ignored.
			if (mesInicioOrigem.equals(mesFinalOrigem)) {
				if (mesDestino == null) {
					mesDestino = mesInicioOrigem;
				}
				//A origem e destino foram iguais, nesse caso procura pelo mesmo mês informado
				listDestino = ea20Dao.findByAnoMesBetweenRep(anoDestino, mesDestino, anoDestino, mesDestino, whereReps);
			}
			else {
				//A origem e destino tiveram range, busca por todos os meses
				listDestino = ea20Dao.findByAnoMesBetweenRep(anoDestino, mesInicioOrigem, anoDestino, mesFinalOrigem, whereReps);
			}
			// Only rows actually found in the destination are deleted, and all deletions happen
			// before any new row is inserted.
			for (final Ea20 ea20Destino : listDestino) {
				//Faz delete só com os dados encontrados, evita tentar deletar algo inexistente
				ea20Dao.delete(ea20Destino);
			}

			super.setMensagem("Copiando projeções de venda.");
			// Audit stamp: date as ddMMyyyy, a semicolon, then the logged user, shared by all rows
			// created in this call.
			final String ea20_du = new SimpleDateFormat("ddMMyyyy").format(new Date()) + ";" + getVariaveisDoSistema().getUsuarioLogado().getAa30user();
			final Integer ea20_nv = getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault();
			for (final Ea20 ea20Origem : listOrigem) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				// Example: source months 3..3 with mesDestino 7 puts every copy in month 7, while
				// source months 1..6 leaves each copy in its own month.
				final Integer mes = mesInicioOrigem.equals(mesFinalOrigem) ? mesDestino : ea20Origem.getEa20mes();
				final Ea20 ea20 = new Ea20();
				ea20.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ea20.getNomeEmpCentralizadora()));
				ea20.setEa20ano(anoDestino);
				ea20.setEa20mes(mes);
				ea20.setAb80ByEa20rep(ea20Origem.getAb80ByEa20rep());
				ea20.setAb80ByEa20ent(ea20Origem.getAb80ByEa20ent());
				ea20.setAb50(ea20Origem.getAb50());
				// valorPercentual is multiplied in directly, so it acts as a factor: a quantity of
				// 200 with 1.5 becomes 300.
				ea20.setEa20qt(ea20Origem.getEa20qt().multiply(valorPercentual));
				ea20.setEa20valor(ea20Origem.getEa20valor().multiply(valorPercentual));
				ea20.setEa20du(ea20_du);
				ea20.setEa20nv(ea20_nv);
				// Each copy is a fresh Ea20, so the source rows themselves are never altered.
				ea20Dao.saveOrUpdate(ea20);
			}

			RootDAO.commit(transaction);
		} catch (final Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 *
	 * @param anoOrigem
	 * @param mesOrigem
	 * @param mesFinalOrigem
	 * @param representanteOrigem
	 * @param whereReps
	 * @param anoDestino
	 * @param mesDestino
	 * @param valorPercentual
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	@SuppressWarnings({
		"unchecked" })
	public void copiarAjustarProjecaoSimples(final Integer anoOrigem, final Integer mesOrigem, final Integer mesFinalOrigem, final Ab80 representanteOrigem, final ParametrosWhere whereReps,
			final Integer anoDestino, Integer mesDestino, final Decimal valorPercentual) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			super.setMensagem("Selecionando projeções a serem replicados/ajustadas.");
			// The check sits inside the try, so a missing representative still causes rollback and
			// closes the session.
			if (representanteOrigem == null) {
				throw new ValidacaoException("Necessário informar o representante origem.");
			}
			// Source rows are those of the single given representative for anoOrigem, from
			// mesOrigem to mesFinalOrigem.
			final List<Ea20> listOrigem = ea20Dao.findByAnoMesRep(anoOrigem, mesOrigem, mesFinalOrigem, representanteOrigem.getAb80id());
			if ((listOrigem == null) || (listOrigem.size() == 0)) {
				throw new ValidacaoException("Nenhuma projeção foi encontrada com os dados informados.");
			}

			super.setMensagem("Excluindo projeções de venda.");
			List<Ea20> listDestino = null;
			// Destination deletion is filtered by whereReps, meaning the target representatives,
			// not the source one.
			if (mesOrigem.equals(mesFinalOrigem)) {
				if (mesDestino == null) {
					mesDestino = mesOrigem;
				}
				//A origem e destino foram iguais, nesse caso procura pelo mesmo mês informado
				listDestino = ea20Dao.findByAnoMesBetweenRep(anoDestino, mesDestino, anoDestino, mesDestino, whereReps);
			}
			else {
				//A origem e destino tiveram range, busca por todos os meses
				listDestino = ea20Dao.findByAnoMesBetweenRep(anoDestino, mesOrigem, anoDestino, mesFinalOrigem, whereReps);
			}
			for (final Ea20 ea20Destino : listDestino) {
				//Faz delete só com os dados encontrados, evita tentar deletar algo inexistente
				ea20Dao.delete(ea20Destino);
			}

			super.setMensagem("Alterando projeções de venda.");
			final String ea20_du = new SimpleDateFormat("ddMMyyyy").format(new Date()) + ";" + getVariaveisDoSistema().getUsuarioLogado().getAa30user();
			final Integer ea20_nv = getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault();
			// The target representatives come from the same whereReps used for the deletion above.
			final List<Ab80> listReps = ab80Dao.findRepresentantes(whereReps);
			for (final Ea20 ea20Origem : listOrigem) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				Ea20 ea20;
				final Integer mes = mesOrigem.equals(mesFinalOrigem) ? mesDestino : ea20Origem.getEa20mes();
				// Each source row is written once per target representative. For example, 10
				// source rows and 3 representatives create 30 rows. Cancellation is checked only
				// between source rows.
				for (final Ab80 representante : listReps) {
					ea20 = new Ea20();
					ea20.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ea20.getNomeEmpCentralizadora()));
					ea20.setEa20ano(anoDestino);
					ea20.setEa20mes(mes);
					// Only the representative changes, while entity and item are copied from the
					// source row.
					ea20.setAb80ByEa20rep(representante);
					ea20.setAb80ByEa20ent(ea20Origem.getAb80ByEa20ent());
					ea20.setAb50(ea20Origem.getAb50());
					ea20.setEa20qt(ea20Origem.getEa20qt().multiply(valorPercentual));
					ea20.setEa20valor(ea20Origem.getEa20valor().multiply(valorPercentual));
					ea20.setEa20du(ea20_du);
					ea20.setEa20nv(ea20_nv);
					ea20Dao.saveOrUpdate(ea20);
				}
			}

			RootDAO.commit(transaction);
		} catch (final Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
