/*
 * Changes the document type of selected orders in one of two ways, each driven by MultiMap rows
 * that pair an Ea01 id (column ea01id) with a target Ab15 type id (column ab15id). Linking builds
 * a new document of the target type from the source, records the source on it in an Ea016 row and
 * marks the source as linked; renaming retypes and renumbers the source in place. Both run the
 * target type's SCV3014 consistency scripts, read a new number under a lock on the target type,
 * move Bc02 records when Ea01sce is positive and save. Every row runs in one transaction that is
 * committed only after the last row succeeds.
 */
package sam.business.scv;

import java.util.Date;

import sam.business.kernel.ConsistenciaBO;
import sam.business.kernel.RetornoConsistencia;
import sam.dao.cgs.Ab05DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab15;
import cadastro.Ab18;
import sam.vo.srf.DocVarConsist;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;
import sam.vo.srf.Ea016;
import sam.vo.srf.Ea017;

public class SCV3014BO extends ProcessoMultitec {

	/**
	 * Processes the pairs in map order, and a pair whose document or target type is not found is
	 * skipped without error. Because the commit happens once after the loop, a failure on any pair
	 * also rolls back the work of all earlier pairs.
	 */
	public void alterarTipoDocumentoAtrelamento(final MultiMap itensADuplicarMultimap) throws ThreadCanceladaException, ValidacaoException, Exception {

		Transaction session = null;
		// Holds the number of the document being processed so the catch blocks can name it. It is
		// reset to null after each pair finishes, so an error raised outside a pair's processing
		// is rethrown unchanged.
		Integer doc = null;

		try {
			Ab05DAO consistenciaDAO = RootDAO.factory.getAb05DAO();
			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
			Ab15DAO tipodocumentoDAO = RootDAO.factory.getAb15DAO();
			Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
			ConsistenciaBO consBO = ProcessoMultitec.factory.getConsistenciaBO();
			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
			ea01BO.setControleThread(getControleThread());

			session = openTransaction();
			session.beginTransaction();

			if (itensADuplicarMultimap != null && itensADuplicarMultimap.size() > 0) {

				for (int i = 0; i < itensADuplicarMultimap.size(); i++) {

					Long idDocumento = itensADuplicarMultimap.getValorLong(i, "ea01id");
					Long idNovoDocumento = itensADuplicarMultimap.getValorLong(i, "ab15id");

					Ea01 documento = ea01DAO.get(idDocumento, false);

					if (documento != null) {

						Ab15 novoDocumento = tipodocumentoDAO.get(idNovoDocumento, false);

						if (novoDocumento != null) {

							// Cancellation is checked before this pair is touched and again after
							// the consistency scripts, before a number is read.
							if (isCancelado()) {
								throw new ThreadCanceladaException();
							}

							doc = documento.getEa01num();

							super.setMensagem("Alterando Documento (atrelando) " + doc);

							// The clone gets a null id and version 0, as does every child row
							// below, so it is not bound to the source document's row identities
							// when saved.
							Ea01 novoPedido = ea01DAO.clonar(idDocumento);
							novoPedido.setEa01id(null);
							novoPedido.setEa01versao(0);

							if (novoPedido.getEa011s() != null && novoPedido.getEa011s().size() > 0) {
								for (Ea011 itemADuplica : novoPedido.getEa011s()) {
									itemADuplica.setEa011id(null);
									itemADuplica.setEa011versao(0);
								}
							}

							if (novoPedido.getEa012s() != null && novoPedido.getEa012s().size() > 0) {
								for (Ea012 ea012 : novoPedido.getEa012s()) {
									ea012.setEa012id(null);
									ea012.setEa012versao(0);
								}
							}

							if (novoPedido.getEa013s() != null && novoPedido.getEa013s().size() > 0) {
								for (Ea013 ea013 : novoPedido.getEa013s()) {
									ea013.setEa013id(null);
									ea013.setEa013versao(0);
								}
							}

							if (novoPedido.getEa015s() != null && novoPedido.getEa015s().size() > 0) {
								for (Ea015 ea015 : novoPedido.getEa015s()) {
									ea015.setEa015id(null);
									ea015.setEa015versao(0);

									// Ea0151 rows sit under each Ea015, so they are reset inside
									// that loop.
									if (ea015.getEa0151s() != null && ea015.getEa0151s().size() > 0) {
										for (Ea0151 ea0151 : ea015.getEa0151s()) {
											ea0151.setEa0151id(null);
											ea0151.setEa0151versao(0);
										}
									}
								}
							}

							if (novoPedido.getEa016s() != null && novoPedido.getEa016s().size() > 0) {
								for (Ea016 ea016 : novoPedido.getEa016s()) {
									ea016.setEa016id(null);
									ea016.setEa016versao(0);
								}
							}

							if (novoPedido.getEa017s() != null && novoPedido.getEa017s().size() > 0) {
								for (Ea017 ea017 : novoPedido.getEa017s()) {
									ea017.setEa017id(null);
									ea017.setEa017versao(0);
								}
							}

							// The type must be set before the consistency lookup, which reads the
							// clone's type id.
							novoPedido.setAb15ByEa01tipo(novoDocumento);

							Ab18 ab18 = novoPedido.getAb18();
							// Ea01sce and Ea01scf are taken from the clone's Ab18; Ea01sce later
							// decides whether Bc02 records are moved.
							novoPedido.setEa01sce(ab18.getAb18sce());
							novoPedido.setEa01scf(ab18.getAb18scf());
							novoPedido.setEa01dtdesbloq(new Date());

							// Loads the consistency rules registered for the target type and task
							// SCV3014; each one is executed against the clone and then its result
							// is checked.
							ListResultSet rsConsistencias = consistenciaDAO.findByTipoAndTarefa(novoPedido.getAb15ByEa01tipo().getAb15id(), "SCV3014", 0);

							// Executando as consistências
							if (rsConsistencias != null && rsConsistencias.size() > 0) {
								for (int z = 0; z < rsConsistencias.size(); z++) {
									Long idConsistencia = rsConsistencias.getLong(z, "ab05id");
									String codigo = rsConsistencias.getString(z, "ab05codigo");
									String desc = rsConsistencias.getString(z, "ab05descr");

									RetornoConsistencia ret = new RetornoConsistencia();
									try {
										consBO.executarConsistencia(idConsistencia, ret, getVariaveisDoSistema().getEmpresaAtiva(), getVariaveisDoSistema().getUsuarioLogado(),
												novoPedido.getAb18(), novoPedido.getAb80ByEa01ent(), novoPedido, novoPedido.getDadosAdicionaisEa012(), new DocVarConsist("SCV3014", 0));
									} catch (ValidacaoException e) {
										// Validation errors pass through unchanged so their text
										// reaches the user. Any other failure is wrapped with the
										// rule's code and description, e.g. code C1 with
										// description D gives "Erro ao executar script de
										// consistência C1 - D".
										throw e;
									} catch (Exception e) {
										throw new Exception("Erro ao executar script de consistência " + codigo + " - " + desc, e);
									}

									try {
										factory.getConsistenciaAuxiliarBO().verificarRetornoConsistencia(ret, idConsistencia, codigo, desc, novoPedido, "SCV3014");
									} catch (ValidacaoException e) {
										throw e;
									} catch (Exception e) {
										throw new Exception("Erro ao verificar retorno da consistência " + codigo + " - " + desc, e);
									}
								}
							}

							if (isCancelado()) {
								throw new ThreadCanceladaException();
							}

							super.setMensagem("Obtendo número para o documento...");

							// The lock on the target type id is taken before the next number is
							// read, so the read happens under it. The number depends on the target
							// type and the clone's ECF series.
							ea01BO.lock(novoDocumento.getAb15id());

							Integer ultNumLcto = ea01DAO.findNextNumLctoByTipoDocAndEcfSerie(novoDocumento.getAb15id(), novoPedido.getEa01ecfserie());

							novoPedido.setEa01num(ultNumLcto);

							// Records the source document on the clone: its type, number, emission
							// date, entity and ECF series. These are read before the source is
							// altered below.
							Ea016 novoItemAtreladoSalvo = new Ea016();
							novoItemAtreladoSalvo.setAb15(documento.getAb15ByEa01tipo());
							novoItemAtreladoSalvo.setEa016num(documento.getEa01num());
							novoItemAtreladoSalvo.setEa016data(documento.getEa01dtemis());
							novoItemAtreladoSalvo.setAb80(documento.getAb80ByEa01ent());
							novoItemAtreladoSalvo.setEa016ecfserie(documento.getEa01ecfserie());
							novoPedido.addToEa016s(novoItemAtreladoSalvo);

							// Marks the source as linked to the new type and number and sets
							// Ea01pedatend to 2.
							documento.setAb15ByEa01atreltipo(novoDocumento);
							documento.setEa01atrelnum(ultNumLcto);
							documento.setEa01atreldata(new Date());
							documento.setEa01pedatend(2);

							// Bc02 records keyed by the source's type and number are moved to the
							// clone's type and number. The source keeps its own type and number,
							// so both pairs are still available here.
							if (novoPedido.getEa01sce().compareTo(0) > 0) {
								bc02DAO.updateAlteraTipoDocANDNum(documento.getAb15ByEa01tipo().getAb15id(), documento.getEa01num(), novoPedido.getAb15ByEa01tipo().getAb15id(), novoPedido.getEa01num());
							}

							// The Ea01 business processing runs on the clone before it and the
							// source are saved. Integrated-system data is then written for the
							// clone.
							ea01BO.manipularDocumento(novoPedido, false, "SCV3014", 1, 0, "i", 0);

							ea01DAO.saveOrUpdate(novoPedido);
							ea01DAO.saveOrUpdate(documento);

							ea01BO.gravarDadosSistemasIntegrados(novoPedido, "i", null, null, null, new Decimal(0), true, "SCV3014", true, true, true, true, true);

							// Cleared so that a later error outside any pair is not attributed to
							// this document.
							doc = null;
						}
					}
				}
			}

			RootDAO.commit(session);

		} catch (ValidacaoException e) {
			// Everything since beginTransaction is rolled back. If a document was in progress, its
			// number is appended: number 1234 yields the original message plus "\nProblema
			// identificado ao processar pedido de número 1234.".
			RootDAO.rollback(session);
			if (doc != null) {
				throw new ValidacaoException(e.getMessage() + "\nProblema identificado ao processar pedido de número " + doc + ".", e);

			} else {
				throw e;
			}

		} catch (Exception e) {
			RootDAO.rollback(session);
			if (doc != null) {
				throw new ValidacaoException(e.getMessage() + "\nProblema identificado ao processar pedido de número " + doc + ".", e);
			} else {
				throw e;
			}
		} finally {
			// Runs whether the method committed or rolled back.
			RootDAO.closeSession(session);
		}
	}

	/**
	 * Follows the same flow as linking, but the source document itself is retyped and renumbered
	 * instead of cloned, and no Ea016 record is added.
	 */
	public void alterarTipoDocumentoRenomear(final MultiMap itensADuplicarMultimap) throws ThreadCanceladaException, Exception {
		Transaction session = null;
		Integer doc = null;

		try {
			Ab05DAO consistenciaDAO = RootDAO.factory.getAb05DAO();
			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
			Ab15DAO tipodocumentoDAO = RootDAO.factory.getAb15DAO();
			Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
			ConsistenciaBO consBO = ProcessoMultitec.factory.getConsistenciaBO();
			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();
			ea01BO.setControleThread(getControleThread());

			session = openTransaction();
			session.beginTransaction();

			if (itensADuplicarMultimap != null && itensADuplicarMultimap.size() > 0) {

				for (int i = 0; i < itensADuplicarMultimap.size(); i++) {

					Long idDocumento = itensADuplicarMultimap.getValorLong(i, "ea01id");
					Long idNovoDocumento = itensADuplicarMultimap.getValorLong(i, "ab15id");

					Ea01 documento = ea01DAO.get(idDocumento, false);
					if (documento != null) {

						Ab15 novoDocumento = tipodocumentoDAO.get(idNovoDocumento, false);

						if (novoDocumento != null) {

							if (isCancelado()) {
								throw new ThreadCanceladaException();
							}

							doc = documento.getEa01num();
                            super.setMensagem("Alterando Documento (renomeando) " + doc);
                            // The previous type is kept because the Bc02 update below needs the
                            // old type id after the document has been switched.
                            Ab15 tipoAnterior = documento.getAb15ByEa01tipo();
                            documento.setAb15ByEa01tipo(novoDocumento);
							documento.setEa01dtdesbloq(new Date());

							// The consistencies run against the document after its type has been
							// switched, so the target type's rules see the new type.
							ListResultSet rsConsistencias = consistenciaDAO.findByTipoAndTarefa(documento.getAb15ByEa01tipo().getAb15id(), "SCV3014", 0);

							// Executando as consistências
							if (rsConsistencias != null && rsConsistencias.size() > 0) {
								for (int z = 0; z < rsConsistencias.size(); z++) {
									Long idConsistencia = rsConsistencias.getLong(z, "ab05id");
									String codigo = rsConsistencias.getString(z, "ab05codigo");
									String desc = rsConsistencias.getString(z, "ab05descr");

									RetornoConsistencia ret = new RetornoConsistencia();
									try {
										consBO.executarConsistencia(idConsistencia, ret, getVariaveisDoSistema().getEmpresaAtiva(), getVariaveisDoSistema().getUsuarioLogado(),
												documento.getAb18(), documento.getAb80ByEa01ent(), documento, documento.getDadosAdicionaisEa012(), new DocVarConsist("SCV3014", 0));
									} catch (ValidacaoException e) {
										throw e;
									} catch (Exception e) {
										throw new Exception("Erro ao executar script de consistência " + codigo + " - " + desc, e);
									}

									try {
										factory.getConsistenciaAuxiliarBO().verificarRetornoConsistencia(ret, idConsistencia, codigo, desc, documento, "SCV3014");
									} catch (ValidacaoException e) {
										throw e;
									} catch (Exception e) {
										throw new Exception("Erro ao verificar retorno da consistência " + codigo + " - " + desc, e);
									}
								}
							}

							if (isCancelado()) {
								throw new ThreadCanceladaException();
							}

							super.setMensagem("Obtendo número para o documento...");

							ea01BO.lock(novoDocumento.getAb15id());

							Integer ultNumLcto = ea01DAO.findNextNumLctoByTipoDocAndEcfSerie(novoDocumento.getAb15id(), documento.getEa01ecfserie());

							// The Bc02 update must read the old number here, before the number is
							// overwritten below.
							if (documento.getEa01sce().compareTo(0) > 0) {
								// The sign test uses the document's current Ea01sce, which is read
								// before it is refreshed from Ab18 a few steps later.
								bc02DAO.updateAlteraTipoDocANDNum(tipoAnterior.getAb15id(), documento.getEa01num(), novoDocumento.getAb15id(), ultNumLcto);
							}

							documento.setEa01num(ultNumLcto);

							Ab18 ab18 = documento.getAb18();
							// Ea01sce and Ea01scf are refreshed from Ab18 only after the number
							// change.
							documento.setEa01sce(ab18.getAb18sce());
							documento.setEa01scf(ab18.getAb18scf());

							ea01BO.manipularDocumento(documento, false, "SCV3014", 1, 0, "i", 0);

							ea01DAO.saveOrUpdate(documento);

							ea01BO.gravarDadosSistemasIntegrados(documento, "i", null, null, null, new Decimal(0), true, "SCV3014", true, true, true, true, true);

							doc = null;
						}
					}
				}
			}

			RootDAO.commit(session);

		} catch (ValidacaoException e) {
			// Same rollback and message enrichment as in the linking method.
			RootDAO.rollback(session);
			if (doc != null) {
				throw new ValidacaoException(e.getMessage() + "\nProblema identificado ao processar pedido de número " + doc + ".", e);

			} else {
				throw e;
			}

		} catch (Exception e) {
			RootDAO.rollback(session);
			if (doc != null) {
				throw new ValidacaoException(e.getMessage() + "\nProblema identificado ao processar pedido de número " + doc + ".", e);

			} else {
				throw e;
			}

		} finally {
			RootDAO.closeSession(session);
		}
	}

}
