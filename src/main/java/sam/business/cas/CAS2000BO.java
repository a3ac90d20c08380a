/*
 * Queues the initial eSocial events for the active company inside one transaction. It first
 * requires the company's aa65esocial flag to be 1, then, for each flag that is set, saves Aa16
 * rows for the company itself and for every id the matching DAO lookup returns. The groups are
 * processed in order: company, AB93, AB20, AB98, AB87, AB821, then workers (AB83). salvarAa16
 * turns one source id into one Aa16 per generator registered for its table. The cancel flag is
 * checked before each id, and any exception rolls back every row written in the run.
 */
package sam.business.cas;

import java.sql.Time;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import sam.business.sfp.esocial.GeradorESocial;
import sam.dao.cas.Aa15DAO;
import sam.dao.cas.Aa16DAO;
import sam.dao.cas.Aa65DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab821DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.cgs.Ab87DAO;
import sam.dao.cgs.Ab93DAO;
import sam.dao.cgs.Ab98DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab83;

public class CAS2000BO extends ProcessoMultitec {
	/**
	 * DAOs are taken from the shared RootDAO factory when the object is built; the methods below
	 * call them between the open and the commit of their own transaction.
	 */
	private Aa16DAO aa16dao = RootDAO.factory.getAa16DAO();
	private Ab93DAO ab93dao = RootDAO.factory.getAb93DAO();
	private Ab20DAO ab20dao = RootDAO.factory.getAb20DAO();
	private Ab98DAO ab98dao = RootDAO.factory.getAb98DAO();
	private Ab87DAO ab87dao = RootDAO.factory.getAb87DAO();
	private Ab821DAO ab821dao = RootDAO.factory.getAb821DAO();
	private Aa65DAO aa65dao = RootDAO.factory.getAa65DAO();
	private Aa15DAO aa15dao = RootDAO.factory.getAa15DAO();
	private Ab83DAO ab83dao = RootDAO.factory.getAb83DAO();

	/**
	 * parametros and tiposDeTrabalhador are used only by the worker lookup; the other boolean
	 * flags simply switch whole groups on or off.
	 */
	public void gerarEventosIniciais(Integer tpAmbiente, boolean enviarEmpresa, boolean enviarEventos93,
			boolean enviarEventos20, boolean enviarEventos98, boolean enviarEventos87, boolean enviarEventos821,
			boolean enviarTrabalhadores, ParametrosWhere parametros, Set<Integer> tiposDeTrabalhador)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		try {
			super.setMensagem("Enviando eventos iniciais.");
			// The transaction is opened before the company check, so a ValidacaoException still
			// passes through the rollback in the catch and the session close in finally.
			tx = super.openTransaction();
			tx.beginTransaction();

			Aa65 empresaAtiva = this.getVariaveisDoSistema().getEmpresaAtiva();
			// Any value other than 1, such as 0 or 2, aborts the run before any Aa16 row is
			// written.
			if (empresaAtiva.getAa65esocial() != 1) {
				throw new ValidacaoException("Empresa não habilitada para envio do eSocial. "
						+ "Favor alterar as configurações necessárias para envio no cadastro de empresas.");
			}

			if (enviarEmpresa)
				this.salvarAa16(empresaAtiva.getAa65id(), "AA65", tpAmbiente);

			Long idReg;
			if (enviarEventos93) {
				List<Long> ids = this.ab93dao.findIdsEventosESocial();
				// A null or empty id list skips the group without error.
				if (ids != null && ids.size() > 0) {

					for (Iterator<Long> iten = ids.iterator(); iten.hasNext();) {
						idReg = iten.next();

						// A cancel request mid-loop throws here, and the catch below rolls back
						// the rows already saved for earlier ids and groups.
						if (super.isCancelado()) {
							throw new ThreadCanceladaException();
						}

						this.salvarAa16(idReg, "AB93", tpAmbiente);
					}

				}
			}

			if (enviarEventos20) {
				List<Long> ids = this.ab20dao.findIdsCentrosDeCustoESocial();
				if (ids != null && ids.size() > 0) {

					for (Iterator<Long> iterator = ids.iterator(); iterator.hasNext();) {
						idReg = iterator.next();

						if (super.isCancelado()) {
							throw new ThreadCanceladaException();
						}

						this.salvarAa16(idReg, "AB20", tpAmbiente);
					}

				}
			}

			if (enviarEventos98) {
				List<Long> ids = this.ab98dao.findIdsCargosESocial();
				if (ids != null && ids.size() > 0) {

					for (Iterator<Long> iterator = ids.iterator(); iterator.hasNext();) {
						idReg = iterator.next();

						if (super.isCancelado()) {
							throw new ThreadCanceladaException();
						}

						this.salvarAa16(idReg, "AB98", tpAmbiente);
					}

				}
			}

			if (enviarEventos87) {
				List<Long> ids = this.ab87dao.findIdsHorariosContratuaisESocial();
				if (ids != null && ids.size() > 0) {

					for (Iterator<Long> iterator = ids.iterator(); iterator.hasNext();) {
						idReg = iterator.next();

						if (super.isCancelado()) {
							throw new ThreadCanceladaException();
						}

						this.salvarAa16(idReg, "AB87", tpAmbiente);
					}

				}
			}

			if (enviarEventos821) {
				List<Long> ids = this.ab821dao.findIdsFatoresDeRiscoESocial();
				if (ids != null && ids.size() > 0) {

					for (Iterator<Long> iterator = ids.iterator(); iterator.hasNext();) {
						idReg = iterator.next();

						if (super.isCancelado()) {
							throw new ThreadCanceladaException();
						}

						this.salvarAa16(idReg, "AB821", tpAmbiente);
					}

				}
			}

			if (enviarTrabalhadores) {
				// This is the only lookup filtered by the caller's where-parameters and worker
				// types.
				List<Long> ids = this.ab83dao.findIdsTrabalhadoresESocial(parametros, tiposDeTrabalhador);
				if (ids != null && ids.size() > 0) {

					for (Iterator<Long> iterator = ids.iterator(); iterator.hasNext();) {
						idReg = iterator.next();

						if (super.isCancelado()) {
							throw new ThreadCanceladaException();
						}

						this.salvarAa16(idReg, "AB83", tpAmbiente);
					}

				}
			}

			// The first-initial-send date is stamped once, and later runs keep the stored value;
			// it is set even when every flag was false.
			if (empresaAtiva.getAa65dtenvinicial() == null) {
				empresaAtiva.setAa65dtenvinicial(new Date());
				this.aa65dao.saveOrUpdate(empresaAtiva);
			}

			// Pending Aa15 entries for the company table are dropped here, because the company
			// event was just queued by this run. This runs only when enviarEmpresa is true.
			if (enviarEmpresa)
				this.aa15dao.DeleteAa15sByIdEmpresaAndTabela(empresaAtiva.getAa65id(), "AA65");

			// The commit happens only after all selected groups succeed, so a run is saved
			// entirely or not at all.
			RootDAO.commit(tx);
		} catch (Exception e) {
			// Rollback, then rethrow the same exception so the caller sees the original cause.
			RootDAO.rollback(tx);
			throw e;
		} finally {
			RootDAO.closeSession(tx);
		}
	}

	public void salvarAa16(Long idRegistro, String tabela, Integer tpAmbiente) throws Exception {
		// GERADORES maps a table code to its generator classes; an unknown code throws a
		// RuntimeException, which rolls back the caller's transaction.
		Class<?>[] geradoresParaEstaTabela = GeradorESocial.GERADORES.get(tabela);
		if (geradoresParaEstaTabela == null)
			throw new RuntimeException("Não foi possível localizar o gerador do eSocial para a tabela " + tabela);

		for (Class<?> classeGerador : geradoresParaEstaTabela) {
			// A fresh generator instance is created through its no-argument constructor for every
			// id and class.
			GeradorESocial gerador = (GeradorESocial) classeGerador.newInstance();

			// Worker rows keep only one admission layout, chosen by Ab83tipo; the worker is
			// reloaded for each generator class.
			if (tabela.equals("AB83")) {
				// Para trabalhador, salvar somente o S2200 (tipo 0) ou o S2300 (demais tipos).
				String nomeLayout = gerador.getNomeDoLayout().toUpperCase(); // S2200/S2300/S2205/S2206/S2306
				Ab83 obj = this.ab83dao.get(idRegistro);
				if (!nomeLayout.equals("S2200") && !nomeLayout.equals("S2300"))
					continue;
				// Example: a worker with tipo 0 and generators S2200, S2205 and S2300 stores only
				// S2200; a worker with tipo 3 stores only S2300.
				if (!(obj.getAb83tipo() == 0 && nomeLayout.equals("S2200"))
						&& !(obj.getAb83tipo() != 0 && nomeLayout.equals("S2300")))
					continue;
			}

			try {
				Aa16 reg = new Aa16();
				reg.setAa16dtenvio(new Date());
				reg.setAa16hrenvio(new Time(System.currentTimeMillis()));
				// The sending company is read from the active company at call time, not passed in.
				reg.setAa16empenvio(this.getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
				reg.setAa16idregistro(idRegistro);
				reg.setAa16tabela(tabela);
				reg.setAa16layout(gerador.getNomeDoLayout());
				reg.setAa16tipo(0); // Inclusão
				reg.setAa16status(9);
				reg.setAa16tpamb(tpAmbiente);
				// aa16trab is filled only for worker rows; rows for other tables leave it unset.
				if (tabela.equals("AB83"))
					reg.setAa16trab(idRegistro);
				// The generator receives the already-filled record together with the ambiente to
				// build the XML.
				reg.setAa16xml(gerador.gerar(reg, tpAmbiente));

				this.aa16dao.saveOrUpdate(reg);
			} catch (ValidacaoException e) {
				throw new ValidacaoException(
						"Erro ao gerar layout " + gerador.getNomeDoLayout() + ". " + e.getMessage());
			}
		}// for
	}
}
