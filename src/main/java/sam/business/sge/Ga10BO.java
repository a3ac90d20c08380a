/*
 * Manages the lifecycle of Ga10 records and their links: creation with default Ga101 items and
 * Ga104 approval rows, check-out, approval, check-in, the undoing of each step, and deletion.
 * Every public method opens a transaction through ProcessoMultitec and gets its DAOs from
 * RootDAO.factory. It commits on success, rolls back and rethrows on any exception, and closes the
 * session in finally. Check-out attaches Ea01 documents through Ga102 links and copies the Ga10
 * driver and vehicle data into each document's Ea012. Check-in records delivery and spreads
 * occurrence values onto the documents through Ea01BO.efetuarRateio. Each state change is logged
 * as a Ga103 annotation through incluirAnotacao, and the main loops poll isCancelado and abort
 * with ThreadCanceladaException before the commit is reached.
 */
package sam.business.sge;

import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.business.scv.Ea01BO;
import sam.dao.cas.Aa30DAO;
import sam.dao.cas.Aa85DAO;
import sam.dao.cas.Aa90DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sge.Ga011DAO;
import sam.dao.sge.Ga01DAO;
import sam.dao.sge.Ga102DAO;
import sam.dao.sge.Ga103DAO;
import sam.dao.sge.Ga104DAO;
import sam.dao.sge.Ga10DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa85;
import sam.vo.sge.Ga01;
import sam.vo.sge.Ga011;
import sam.vo.sge.Ga10;
import sam.vo.sge.Ga101;
import sam.vo.sge.Ga102;
import sam.vo.sge.Ga1021;
import sam.vo.sge.Ga1022;
import sam.vo.sge.Ga103;
import sam.vo.sge.Ga104;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;

public class Ga10BO extends ProcessoMultitec {

	/**
	 * Deletes each listed Ga10 in one transaction, and a null or empty list is rejected before any
	 * DAO work. When limparDocumentos is true, each linked Ea01 has the motorista, cpfmotorista
	 * and all three veiculo references cleared in its Ea012, so the document no longer carries
	 * this load's driver and vehicle.
	 */
	public void excluirCargas(List<Long> idsCargas, boolean limparDocumentos) throws ThreadCanceladaException, ValidacaoException, Exception {
		Transaction t = null;
		try {
			t = super.openTransaction();
			t.beginTransaction();

			if (idsCargas == null || idsCargas.size() == 0) {
				throw new ValidacaoException("Não há cargas para serem excluídas.");
			}

			Ea012DAO ea012DAO = RootDAO.factory.getEa012DAO();
			Ga10DAO ga10DAO = RootDAO.factory.getGa10DAO();
			Ga102DAO ga102DAO = RootDAO.factory.getGa102DAO();

			for (Long idCarga : idsCargas) {
				// Cancellation is checked once per load, and throwing here skips the commit, so
				// none of the deletions made so far in this call are committed.
				if (super.isCancelado())
					throw new ThreadCanceladaException();

				Ga10 carga = ga10DAO.get(idCarga, false);
				if (carga.getGa102s() != null) {
					for (Ga102 docCarga : carga.getGa102s()) {
						if (limparDocumentos) {
							Ea01 documento = docCarga.getEa01();
							// For a link with entrega 2, this looks up the link for the same
							// document on a lower-numbered Ga10 of the same Aa90 and sets its
							// entrega back to 0. gravarCheckOut gives entrega 2 to both links when
							// a document is sent again.
							if (docCarga.getGa102entrega().equals(2)) {
								Ga102 outroDoc = ga102DAO.findDocReEntregaNumCargaMenor(carga.getAa90().getAa90id(), documento.getEa01id(), carga.getGa10num());
								if (outroDoc != null) {
									outroDoc.setGa102entrega(0);
									ga102DAO.saveOrUpdate(outroDoc);
								}
							}
							Ea012 dadosAdicionaisEa012 = documento.getDadosAdicionaisEa012();
							dadosAdicionaisEa012.setEa012motorista(null);
							dadosAdicionaisEa012.setEa012cpfmotorista(null);
							dadosAdicionaisEa012.setAa85ByEa012veiculo1(null);
							dadosAdicionaisEa012.setAa85ByEa012veiculo2(null);
							dadosAdicionaisEa012.setAa85ByEa012veiculo3(null);
							ea012DAO.saveOrUpdate(dadosAdicionaisEa012);
						}
					}
					carga.getGa102s().clear();
				}
				ga10DAO.delete(carga);
			}

			RootDAO.commit(t);
		} catch (ValidacaoException e) {
			RootDAO.rollback(t);
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}

	/**
	 * Builds and saves a new Ga10 for the given Aa90 and vehicle, with check-out and check-in km
	 * at 0, then writes a creation annotation with operation 0. When verificarDisponibilidade is
	 * true and the vehicle is not available in the Aa90, a ValidacaoException rolls everything
	 * back; with false the check is skipped entirely.
	 */
	public void criarCarga(Long idAgrupamento, Aa85 veiculo, String motorista, String cpf, String orientacao, boolean verificarDisponibilidade) throws ThreadCanceladaException, ValidacaoException, Exception {

		Transaction t = null;
		try {
			t = super.openTransaction();
			t.beginTransaction();

			if (idAgrupamento == null) {
				throw new ValidacaoException("Não há agrupamento informado.");
			}

			if (veiculo == null) {
				throw new ValidacaoException("Não há veículo informado.");
			}

			Aa30DAO aa30DAO = RootDAO.factory.getAa30DAO();
			Aa85DAO aa85DAO = RootDAO.factory.getAa85DAO();
			Aa90DAO aa90DAO = RootDAO.factory.getAa90DAO();
			Ga01DAO ga01DAO = RootDAO.factory.getGa01DAO();
			Ga10DAO ga10DAO = RootDAO.factory.getGa10DAO();

			sam.vo.sge.Ga10 carga = new sam.vo.sge.Ga10();
			carga.setAa90(aa90DAO.load(idAgrupamento));
			carga.setAa85(veiculo);
			carga.setGa10motorista(motorista);
			carga.setGa10cpf(cpf);
			carga.setGa10orienta(orientacao);
			carga.setGa10datacria(new Date());
			carga.setGa10kmout(0);
			carga.setGa10kmin(0);
			carga.setGa10du(MetodosDiversos.getDataUsrUltimaAlteracao());
			carga.setGa10nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

			// Each default Ga01 for this Aa90 and vehicle becomes a Ga101 item on the new load,
			// copying its value. Items whose Ga01 has ga01aviso equal to 1 start with status 9,
			// and all others start with 0.
			List ocorrencias = ga01DAO.findOcorrenciasDefaultCargaByAgrup(idAgrupamento, veiculo.getAa85id());
			if (ocorrencias != null && ocorrencias.size() > 0) {
				for (Ga01 ocorrencia : (List<Ga01>) ocorrencias) {
					if (super.isCancelado())
						throw new ThreadCanceladaException();

					Ga101 itemOcorrencia = new Ga101();
					itemOcorrencia.setGa01(ocorrencia);
					itemOcorrencia.setGa101stat(ocorrencia.getGa01aviso().equals(Integer.valueOf(1)) ? 9 : 0);
					itemOcorrencia.setGa101valor(ocorrencia.getGa01valor());
					carga.addToGa101s(itemOcorrencia);
				}
			}

			if (verificarDisponibilidade && !aa85DAO.isVeiculoDisponivelByAgrupamento(veiculo.getAa85id(), idAgrupamento)) {
				throw new ValidacaoException("Somente pode ser criada carga para veículo disponível.");
			} else {
				// Every user returned for the CHECKOUT approval gets an undated Ga104 row, which
				// aprovarCheckOut later stamps. When no such user exists, the approval date is set
				// to now, which is the date aprovarCheckOut would otherwise set once every row is
				// stamped.
				List usuarios = aa30DAO.findUserByAprovacao("CHECKOUT");
				if (usuarios != null && usuarios.size() > 0) {
					for (Aa30 usuario : (List<Aa30>) usuarios) {
						Ga104 aprovacao = new Ga104();
						aprovacao.setAa30(usuario);
						carga.addToGa104s(aprovacao);
					}
				} else {
					carga.setGa10dtaprovout(new Date());
				}
			}

			// ga10num is later passed to findDocReEntregaNumCargaMenor, which finds links on
			// lower-numbered loads of the same Aa90.
			carga.setGa10num(ga10DAO.findUltimoNumCarga(idAgrupamento));

			ga10DAO.saveOrUpdate(carga);

			this.incluirAnotacao(carga, 0, "Criação");

			RootDAO.commit(t);
		} catch (ValidacaoException e) {
			RootDAO.rollback(t);
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}

	}

	/**
	 * Appends a Ga103 log entry for the load, stamped with the logged-in user and the current date
	 * and time. The other methods pass operation 0 for creation, 1 for check-out and conference, 2
	 * for undoing check-out, 3 for check-in and 4 for undoing check-in. It has no separate
	 * ValidacaoException branch, so every exception is rolled back and rethrown alike.
	 */
	public void incluirAnotacao(Ga10 carga, Integer operacao, String descricao) throws ValidacaoException, Exception {

		Transaction t = null;
		try {
			t = super.openTransaction();
			t.beginTransaction();

			Ga103DAO ga103DAO = RootDAO.factory.getGa103DAO();

			Ga103 anotacao = new Ga103();
			anotacao.setGa10(carga);
			anotacao.setAa30(getVariaveisDoSistema().getUsuarioLogado());
			anotacao.setGa103data(new Date());
			anotacao.setGa103hora(new Time(new Date().getTime()));
			anotacao.setGa103operacao(operacao);
			anotacao.setGa103descr(descricao);

			ga103DAO.saveOrUpdate(anotacao);

			RootDAO.commit(t);
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}

	}

	/**
	 * Records the departure: it sets the expected return date and time, driver data and
	 * orientation, stamps now as the check-out time with the logged-in user, replaces the Ga101
	 * items and rebuilds the Ga102 links from documentos. documentos is a MultiKeyMap keyed by
	 * Ea01 id, with sub-keys such as doc, orienta, ga102id and ga1021s. A null or empty map raises
	 * ValidacaoException after the links were already cleared, and the rollback undoes that.
	 */
	public void gravarCheckOut(Ga10 carga, Date dataRetorno, Time horaRetorno, String motorista, String cpf, String orientacao, Integer kmOut, Set<Ga101> itensOcorrencia, MultiKeyMap documentos, Set<Long> idsDocumentosMantidos, Date dataConferencia) throws ThreadCanceladaException, ValidacaoException, Exception {

		Transaction t = null;
		try {
			t = super.openTransaction();
			t.beginTransaction();

			if (carga == null) {
				throw new ValidacaoException("Não há cargas para ter check-out gravado.");
			}

			Ab80DAO ab80DAO = RootDAO.factory.getAb80DAO();
			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
			Ea012DAO ea012DAO = RootDAO.factory.getEa012DAO();
			Ga10DAO ga10DAO = RootDAO.factory.getGa10DAO();
			Ga102DAO ga102DAO = RootDAO.factory.getGa102DAO();

			carga.setGa10dataretp(dataRetorno);
			carga.setGa10horaretp(horaRetorno);
			carga.setGa10motorista(motorista);
			carga.setGa10cpf(cpf);
			carga.setGa10orienta(orientacao);

			// A single Date instance feeds both dataout and horaout, so the two fields describe
			// the same instant.
			Date agora = new Date();
			carga.setGa10dataout(agora);
			carga.setGa10horaout(new Time(agora.getTime()));
			carga.setAa30ByGa10userout(getVariaveisDoSistema().getUsuarioLogado());
			carga.setGa10kmout(kmOut);

			// Ga101 items are replaced, not merged: whatever the load held is dropped and only
			// itensOcorrencia is added back.
			if (carga.getGa101s() != null)
				carga.getGa101s().clear();
			if (itensOcorrencia != null && itensOcorrencia.size() > 0) {
				for (Ga101 item : itensOcorrencia) {
					carga.addToGa101s(item);
				}
			}

			// Before the links are dropped, each entrega 2 link whose id is not in
			// idsDocumentosMantidos has the earlier load's link reset to 0, as excluirCargas does.
			// idsDocumentosMantidos is read only for entrega 2 links, so it must be non-null
			// whenever such a link exists.
			if (carga.getGa102s() != null) {
				for (Ga102 docCarga : carga.getGa102s()) {
					if (docCarga.getGa102entrega().equals(2) && !idsDocumentosMantidos.contains(docCarga.getGa102id())) {
						Ea01 documentoAntigo = docCarga.getEa01();
						Ga102 docAnterior = ga102DAO.findDocReEntregaNumCargaMenor(carga.getAa90().getAa90id(), documentoAntigo.getEa01id(), carga.getGa10num());
						if (docAnterior != null) {
							docAnterior.setGa102entrega(0);
							ga102DAO.saveOrUpdate(docAnterior);
						}
					}
				}
				carga.getGa102s().clear();
			}

			if (documentos != null && documentos.size() > 0) {
				// Cancellation is checked per document, before anything is changed for that
				// document.
				for (Object chave : documentos.keySet()) {
					if (super.isCancelado())
						throw new ThreadCanceladaException();

					Long idDocumento = (Long) chave;
					String valorDoc = documentos.getValorString(chave, "doc");
					String valorOrienta = documentos.getValorString(chave, "orienta");
					Long despacho = documentos.getValorLong(chave, "ea012despacho");
					Integer despFrete = documentos.getValorInteger(chave, "ea012despfrete");
					Long redespacho = documentos.getValorLong(chave, "ea012redespacho");
					Integer despFreteRe = documentos.getValorInteger(chave, "ea012despfretered");
					Long idDocCarga = documentos.getValorLong(chave, "ga102id");
					Set itensDocumento = (Set) documentos.getValueAt(chave, "ga1021s");

					Ea01 documento = ea01DAO.get(idDocumento, false);

					// The Ea012 receives the driver, cpf and vehicle from the load, with only
					// veiculo1 set and veiculo2 and veiculo3 left as they are. It also receives
					// the despacho and redespacho Ab80 references, which are set to null when
					// their id is absent from the map.
					Ea012 dadosAdicionaisEa012 = documento.getDadosAdicionaisEa012();
					dadosAdicionaisEa012.setEa012motorista(carga.getGa10motorista());
					dadosAdicionaisEa012.setEa012cpfmotorista(carga.getGa10cpf());
					dadosAdicionaisEa012.setAa85ByEa012veiculo1(carga.getAa85());
					dadosAdicionaisEa012.setAb80ByEa012despacho(despacho != null ? ab80DAO.load(despacho) : null);
					dadosAdicionaisEa012.setEa012despfrete(despFrete);
					dadosAdicionaisEa012.setAb80ByEa012redespacho(redespacho != null ? ab80DAO.load(redespacho) : null);
					dadosAdicionaisEa012.setEa012despfretered(despFreteRe);
					ea012DAO.saveOrUpdate(dadosAdicionaisEa012);

					Ga102 docCarga = null;
					int entrega = 0;
					// When doc equals "DNE" and a link id is given, that existing link is marked
					// entrega 2. A fresh Ga102 is then created for this load, also with entrega 2,
					// so the document is linked from both.
					if (valorDoc != null && valorDoc.equals("DNE") && idDocCarga != null) {
						Ga102 docEntregue = ga102DAO.get(idDocCarga, false);
						entrega = 2;
						docEntregue.setGa102entrega(entrega);
						ga102DAO.saveOrUpdate(docEntregue);
						docCarga = new Ga102();
					}

					// Otherwise the link is reused, found by ga102id when given or else by the
					// Ga10 id and Ea01 id unique key. An existing link keeps its entrega, and a
					// missing one is created with entrega 0.
					if (docCarga == null) {
						if (idDocCarga != null) {
							docCarga = ga102DAO.get(idDocCarga, false);
						} else {
							docCarga = ga102DAO.findByUniqueKey(carga.getGa10id(), idDocumento);
						}
						if (docCarga == null)
							docCarga = new Ga102();
						else
							entrega = docCarga.getGa102entrega();
					}

					docCarga.setEa01(documento);
					docCarga.setGa102entrega(entrega);
					docCarga.setGa102orienta(valorOrienta);

					// The Ga1021 items are added onto the link, and items the link already held
					// are not removed here.
					if (itensDocumento != null && itensDocumento.size() > 0) {
						for (Ga1021 itemDoc : (Set<Ga1021>) itensDocumento) {
							docCarga.addToGa1021s(itemDoc);
						}
					}

					carga.addToGa102s(docCarga);
				}
			} else {
				throw new ValidacaoException("Não há documentos na carga.");
			}

			ga10DAO.saveOrUpdate(carga);

			// The conference note, formatted as dd/MM/yyyy - HH:mm:ss, is written before the
			// check-out note, and both use operation 1.
			if (dataConferencia != null) {
				incluirAnotacao(carga, 1, "Conferência confirmada em " + new SimpleDateFormat("dd/MM/yyyy - HH:mm:ss").format(dataConferencia));
			}
			incluirAnotacao(carga, 1, "Check out");

			RootDAO.commit(t);
		} catch (ValidacaoException e) {
			RootDAO.rollback(t);
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}

	}

	/**
	 * Clears the check-out timestamp and user and resets kmout to 0, leaving driver data, the
	 * return forecast, items and links untouched. Approval stamps and the approval date are
	 * cleared only when the load has Ga104 rows, so a load created without approvers keeps the
	 * approval date criarCarga set.
	 */
	public void desfazerCheckOut(Ga10 carga, String observacao) throws ThreadCanceladaException, ValidacaoException, Exception {

		Transaction t = null;
		try {
			t = super.openTransaction();
			t.beginTransaction();

			if (carga == null) {
				throw new ValidacaoException("Não há carga para ser desfeito o check-out.");
			}

			Ga10DAO ga10DAO = RootDAO.factory.getGa10DAO();

			carga.setGa10dataout(null);
			carga.setGa10horaout(null);
			carga.setAa30ByGa10userout(null);
			carga.setGa10kmout(0);

			if (carga.getGa104s() != null && carga.getGa104s().size() > 0) {
				for (Ga104 aprovacao : carga.getGa104s()) {
					aprovacao.setGa104data(null);
					aprovacao.setGa104hora(null);
				}
				carga.setGa10dtaprovout(null);
			}

			ga10DAO.saveOrUpdate(carga);

			// observacao replaces the default text when given, and the entry uses operation 2.
			incluirAnotacao(carga, 2, observacao != null ? observacao : "Check out desfeito");

			RootDAO.commit(t);
		} catch (ValidacaoException e) {
			RootDAO.rollback(t);
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}

	/**
	 * Records the return in two modes. With confirmar false it only saves the actual return date
	 * and time, the observation, the Ga101 items, and each link's entrega and Ga1021 items. With
	 * confirmar true it also stamps now as the check-in time with the user and kmIn, writes
	 * delivery data to the documents, applies occurrence values to document fields through
	 * Ea01BO.efetuarRateio, and logs operation 3.
	 */
	public void gravarCheckIn(Ga10 carga, Date dataRetorno, Time horaRetorno, String observacao, Integer kmIn, Set<Ga101> itensOcorrencia, MultiKeyMap documentos, boolean confirmar) throws ThreadCanceladaException, ValidacaoException, Exception {

		Transaction t = null;
		try {
			t = super.openTransaction();
			t.beginTransaction();

			if (carga == null) {
				throw new ValidacaoException("Não há cargas para ter check-in gravado.");
			}

			Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
			Ga10DAO ga10DAO = RootDAO.factory.getGa10DAO();
			Ga102DAO ga102DAO = RootDAO.factory.getGa102DAO();

			Ea01BO ea01BO = ProcessoMultitec.factory.getEa01BO();

			// CAMPODOCTOTAL, read with CAS, gives the index of the document value field used as
			// each document's total. Its intValue is passed to getValor and efetuarRateio, and a
			// missing parameter stops the check-in before anything is changed.
			Decimal campoTotal = ab01DAO.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
			if (campoTotal == null) {
				throw new ValidacaoException("Parâmetro CAMPODOCTOTAL não encontrado.");
			}

			carga.setGa10dataretr(dataRetorno);
			carga.setGa10horaretr(horaRetorno);

			if (confirmar) {
				Date agora = new Date();
				carga.setGa10datain(agora);
				carga.setGa10horain(new Time(agora.getTime()));
				carga.setAa30ByGa10userin(getVariaveisDoSistema().getUsuarioLogado());
				carga.setGa10kmin(kmIn);
			}

			// The observation is appended to ga10orienta under an "Observações Check-In:" header,
			// after a line break when text already exists, so repeated check-ins keep adding
			// sections.
			if (observacao != null) {
				if (carga.getGa10orienta() != null)
					carga.setGa10orienta(carga.getGa10orienta() + "\nObservações Check-In:\n" + observacao);
				else
					carga.setGa10orienta("Observações Check-In:\n" + observacao);
			}

			Decimal somaTotal = new Decimal(0);

			// somaPorCampo sums, per Ga01 field index, the load-level items that have a positive
			// value, a Ga01, and ga01aplicdoc equal to 1. For example, two items of 30 and 20 on
			// field 5 give {5: 50}. Every item is added back to the load whether or not it counts.
			Map somaPorCampo = new HashMap();
			if (carga.getGa101s() != null)
				carga.getGa101s().clear();
			if (itensOcorrencia != null && itensOcorrencia.size() > 0) {
				for (Ga101 item : itensOcorrencia) {
					if (item.getGa101valor().compareTo(0.0) > 0 && item.getGa01() != null && item.getGa01().getGa01aplicdoc().equals(1)) {
						Integer campo = item.getGa01().getGa01campo();
						Decimal somaCampo = new Decimal(0);
						if (somaPorCampo.containsKey(campo)) {
							somaCampo = (Decimal) somaPorCampo.get(campo);
						}
						somaPorCampo.put(campo, somaCampo.sum(item.getGa101valor()));
					}
					carga.addToGa101s(item);
				}
			}

			if (documentos != null && documentos.size() > 0) {
				for (Object chave : documentos.keySet()) {
					if (super.isCancelado())
						throw new ThreadCanceladaException();

					Long idDocumento = (Long) chave;
					Long idDocCarga = documentos.getValorLong(chave, "ga102id");
					Set itensDocumento = (Set) documentos.getValueAt(chave, "ga1021s");
					Integer entrega = documentos.getValorInteger(chave, "entrega");
					Date dtEntrega = documentos.getValorDate(chave, "dtEntrega");

					Ea01 documento = ea01DAO.get(idDocumento, false);
					// The link must already exist, since it is fetched by ga102id, unlike in
					// gravarCheckOut, which can create one. Its Ga1021 items are summed per field
					// with the same filter into somaPorCampoDoc, which holds charges for this
					// document only.
					Ga102 docCarga = ga102DAO.get(idDocCarga, false);
					docCarga.setEa01(documento);
					docCarga.setGa102entrega(entrega);

					Map somaPorCampoDoc = new HashMap();
					if (itensDocumento != null && itensDocumento.size() > 0) {
						for (Ga1021 itemDoc : (Set<Ga1021>) itensDocumento) {
							if (itemDoc.getGa1021valor().compareTo(0.0) > 0 && itemDoc.getGa01() != null && itemDoc.getGa01().getGa01aplicdoc().equals(1)) {
								Integer campo = itemDoc.getGa01().getGa01campo();
								Decimal somaCampo = new Decimal(0);
								if (somaPorCampoDoc.containsKey(campo)) {
									somaCampo = (Decimal) somaPorCampoDoc.get(campo);
								}
								somaPorCampoDoc.put(campo, somaCampo.sum(itemDoc.getGa1021valor()));
							}
							docCarga.addToGa1021s(itemDoc);
						}
					}

					carga.addToGa102s(docCarga);

					// Entrega 1 sets the document's delivery date from dtEntrega and sets
					// ea01emisoe to 2.
					if (confirmar) {
						if (entrega.equals(1)) {
							documento.setEa01dtentrega(dtEntrega);
							documento.setEa01emisoe(2);
						}

						// Documents whose Ea012 has ea012despfrete equal to 2 skip their own item
						// charges, but they still take part in the load-level split below.
						boolean despacho = documento.getDadosAdicionaisEa012().getEa012despfrete().equals(2);
						if (!despacho && somaPorCampoDoc != null && somaPorCampoDoc.size() > 0) {
							for (Integer campo : (Set<Integer>) somaPorCampoDoc.keySet()) {
								ea01BO.efetuarRateio(documento, (Decimal) somaPorCampoDoc.get(campo), campoTotal.intValue(), campo.intValue(), true, true);
							}
						}

						ea01DAO.saveOrUpdate(documento);

						// somaTotal adds each document's total field after its own charges were
						// applied, and it is the denominator of the split below.
						somaTotal = somaTotal.sum(documento.getValor(campoTotal.intValue()));
					}
				}
			} else {
				throw new ValidacaoException("Não há documentos na carga.");
			}

			// Each load-level field sum is split across the load's links in iteration order, in
			// proportion to each document's total over somaTotal and rounded to 2 places, with the
			// last link taking the remainder. For 10.00 over three documents of equal total, the
			// shares are 3.33, 3.33 and 10.00 - 6.66 = 3.34. A document whose total is 0 or less
			// gets 0 unless it is last.
			if (confirmar && somaPorCampo != null && somaPorCampo.size() > 0) {
				for (Integer campo : (Set<Integer>) somaPorCampo.keySet()) {
					Decimal somaCampo = (Decimal) somaPorCampo.get(campo);

					Decimal rateado = new Decimal(0);
					int indice = 0;
					if (carga.getGa102s() != null && carga.getGa102s().size() > 0) {
						for (Ga102 docCarga : carga.getGa102s()) {
							Ea01 documento = docCarga.getEa01();

							Decimal parcela = new Decimal(0);

							// the last document takes the remainder so the shares add up to the total
							if (indice + 1 == carga.getGa102s().size()) {
								parcela = somaCampo.subtract(rateado);
							} else {
								Decimal valorDoc = documento.getValor(campoTotal.intValue());
								parcela = somaCampo.multiply(valorDoc.compareTo(0.0) > 0 ? valorDoc.divide(somaTotal, Scale.ROUND_34) : new Decimal(0)).round(2);
							}

							ea01BO.efetuarRateio(documento, parcela, campoTotal.intValue(), campo.intValue(), true, true);

							rateado = rateado.sum(parcela);

							// Each link keeps one Ga1022 per field holding the accumulated share.
							// It is found by ga1022campo or created at 0, so later check-ins add
							// onto the same row until desfazerCheckIn clears it.
							Ga1022 ga1022 = null;
							if (docCarga.getGa1022s() != null && docCarga.getGa1022s().size() > 0) {
								for (Ga1022 item : docCarga.getGa1022s()) {
									if (item.getGa1022campo().equals(campo)) {
										ga1022 = item;
										break;
									}
								}
							}
							if (ga1022 == null) {
								ga1022 = new Ga1022();
								ga1022.setGa1022campo(campo);
								ga1022.setGa1022valor(new Decimal(0));
							}
							ga1022.setGa1022valor(ga1022.getGa1022valor().sum(parcela));
							docCarga.addToGa1022s(ga1022);

							indice++;
						}
					}
				}

				// Every linked document is saved after all fields are split, including links whose
				// document was not a key of documentos.
				if (carga.getGa102s() != null && carga.getGa102s().size() > 0) {
					for (Ga102 docCarga : carga.getGa102s()) {
						ea01DAO.saveOrUpdate(docCarga.getEa01());
					}
				}
			}

			ga10DAO.saveOrUpdate(carga);

			if (confirmar)
				incluirAnotacao(carga, 3, "Check in");

			RootDAO.commit(t);
		} catch (ValidacaoException e) {
			RootDAO.rollback(t);
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}

	}

	/**
	 * Reverses a check-in: it clears the check-in timestamp, user and kmin, zeros on each linked
	 * document the fields that the load-level and per-document items feed, drops the Ga1022
	 * shares, and calls updateDtEntregaAndEmisOEById for every linked document. Field indexes are
	 * rebuilt from the current items with the same filter gravarCheckIn uses, so items changed
	 * since the check-in select different fields.
	 */
	public void desfazerCheckIn(Ga10 carga, String observacao) throws ThreadCanceladaException, ValidacaoException, Exception {

		Transaction t = null;
		try {
			t = super.openTransaction();
			t.beginTransaction();

			if (carga == null) {
				throw new ValidacaoException("Não há carga para ser desfeito o check-in.");
			}

			Ga10DAO ga10DAO = RootDAO.factory.getGa10DAO();
			Ea01DAO ea01DAO = RootDAO.factory.getEa01DAO();
			Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();

			carga.setGa10datain(null);
			carga.setGa10horain(null);
			carga.setAa30ByGa10userin(null);
			carga.setGa10kmin(0);

			Set campos = new HashSet();
			if (carga.getGa101s() != null && carga.getGa101s().size() > 0) {
				for (Ga101 item : carga.getGa101s()) {
					if (item.getGa101valor().compareTo(0.0) > 0 && item.getGa01() != null && item.getGa01().getGa01aplicdoc().equals(1)) {
						campos.add(item.getGa01().getGa01campo());
					}
				}
			}

			if (carga.getGa102s() != null && carga.getGa102s().size() > 0) {
				for (Ga102 docCarga : carga.getGa102s()) {
					Long idDocumento = docCarga.getEa01().getEa01id();

					Set camposItem = new HashSet();
					if (docCarga.getGa1021s() != null && docCarga.getGa1021s().size() > 0) {
						for (Ga1021 itemDoc : docCarga.getGa1021s()) {
							if (itemDoc.getGa1021valor().compareTo(0.0) > 0 && itemDoc.getGa01() != null && itemDoc.getGa01().getGa01aplicdoc().equals(1)) {
								camposItem.add(itemDoc.getGa01().getGa01campo());
							}
						}
					}

					// Load-level fields are zeroed on every document, while per-document fields
					// are zeroed only on their own document. Zeroing is done by DAO updates on
					// Ea01 and on Ea011 rows by document id, rather than by subtracting the
					// amounts applied.
					if (campos.size() > 0 || camposItem.size() > 0) {
						for (Integer campo : (Set<Integer>) campos) {
							ea01DAO.updateZeraValorById(idDocumento, campo);
							ea011DAO.updateZeraValorByIdDoc(idDocumento, campo);
						}
						for (Integer campo : (Set<Integer>) camposItem) {
							ea01DAO.updateZeraValorById(idDocumento, campo);
							ea011DAO.updateZeraValorByIdDoc(idDocumento, campo);
						}
					}

					if (docCarga.getGa1022s() != null && docCarga.getGa1022s().size() > 0) {
						docCarga.getGa1022s().clear();
					}

					ea01DAO.updateDtEntregaAndEmisOEById(idDocumento);
				}
			}

			ga10DAO.saveOrUpdate(carga);

			incluirAnotacao(carga, 4, observacao != null ? observacao : "Check in desfeito");

			RootDAO.commit(t);
		} catch (ValidacaoException e) {
			RootDAO.rollback(t);
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}

	/**
	 * Replaces the Ga011 links for the Ga01 matching filtroOcorrencias under idAgrupamento: the
	 * existing links of those Ga01 are deleted, then each one is linked to every vehicle matching
	 * filtroVeiculos. With 2 Ga01 and 3 vehicles, 6 Ga011 rows result. Either filter matching
	 * nothing raises ValidacaoException before anything is deleted.
	 */
	public void efetuarManutencaoOcorrenciasVeiculos(Long idAgrupamento, ParametrosWhere filtroOcorrencias, ParametrosWhere filtroVeiculos) throws ThreadCanceladaException, ValidacaoException, Exception {

		Transaction t = null;
		try {
			t = super.openTransaction();
			t.beginTransaction();

			Aa85DAO aa85DAO = RootDAO.factory.getAa85DAO();
			Ga01DAO ga01DAO = RootDAO.factory.getGa01DAO();
			Ga011DAO ga011DAO = RootDAO.factory.getGa011DAO();

			List idsOcorrencias = ga01DAO.findListaIdsByAgrupAndWhere(idAgrupamento, filtroOcorrencias);
			if (idsOcorrencias == null || idsOcorrencias.size() == 0) {
				throw new ValidacaoException("Não foram encontradas ocorrências.");
			}

			List idsVeiculos = aa85DAO.findListaIdsByWhere(filtroVeiculos);
			if (idsVeiculos == null || idsVeiculos.size() == 0) {
				throw new ValidacaoException("Não foram encontrados veículos.");
			}

			ga011DAO.deleteByIdsOcorrencias(idsOcorrencias);

			for (Long idOcorrencia : (List<Long>) idsOcorrencias) {
				for (Long idVeiculo : (List<Long>) idsVeiculos) {
					Ga011 ocorrenciaVeiculo = new Ga011();
					ocorrenciaVeiculo.setGa01(ga01DAO.load(idOcorrencia));
					ocorrenciaVeiculo.setAa85(aa85DAO.load(idVeiculo));
					ga011DAO.saveOrUpdate(ocorrenciaVeiculo);
				}
			}

			RootDAO.commit(t);
		} catch (ValidacaoException e) {
			RootDAO.rollback(t);
			throw e;
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}

	/**
	 * Stamps usuarioOrigem's Ga104 row on the load with now and hands it to usuarioDestino, then
	 * sets the load's approval date once every row is stamped. When the users differ, destino's
	 * own row is deleted first, so destino ends with a single row; if origem has no row, nothing
	 * is stamped after that deletion.
	 */
	public void aprovarCheckOut(Long idCarga, Aa30 usuarioOrigem, Aa30 usuarioDestino) throws ThreadCanceladaException, Exception {

		Transaction t = null;
		try {
			Ga104DAO ga104DAO = RootDAO.factory.getGa104DAO();
			Ga10DAO ga10DAO = RootDAO.factory.getGa10DAO();

			t = super.openTransaction();
			t.beginTransaction();

			if (!usuarioOrigem.equals(usuarioDestino)) {
				Ga104 aprovacao = ga104DAO.findByUniqueKey(idCarga, usuarioDestino.getAa30id());
				if (aprovacao != null) {
					ga104DAO.delete(aprovacao);
				}
			}

			super.setMensagem("Aprovando Check-out - Usuário: " + usuarioDestino.getAa30user());

			Ga104 aprovacao = ga104DAO.findByUniqueKey(idCarga, usuarioOrigem.getAa30id());
			if (aprovacao != null) {
				aprovacao.setGa10(ga10DAO.load(idCarga));
				aprovacao.setAa30(usuarioDestino);
				aprovacao.setGa104data(new Date());
				aprovacao.setGa104hora(new Time(new Date().getTime()));
				ga104DAO.saveOrUpdate(aprovacao);
			}

			Ga10 carga = ga10DAO.get(idCarga);
			super.setMensagem("Verificando totalidade de aprovação do Check-out.");
			Date dataAprovacao = null;
			// The approval date is the latest ga104data among the rows, so of two stamped rows the
			// later stamp wins. Any unstamped row clears it and stops the scan, leaving the load's
			// date unchanged.
			if (carga.getGa104s() != null && carga.getGa104s().size() > 0) {
				for (Ga104 aprovacaoItem : carga.getGa104s()) {
					if (aprovacaoItem.getGa104data() == null) {
						dataAprovacao = null;
						break;
					} else {
						if (dataAprovacao == null)
							dataAprovacao = aprovacaoItem.getGa104data();
						else if (aprovacaoItem.getGa104data().compareTo(dataAprovacao) > 0)
							dataAprovacao = aprovacaoItem.getGa104data();
					}
				}
			}
			if (dataAprovacao != null) {
				carga.setGa10dtaprovout(dataAprovacao);
				ga10DAO.saveOrUpdate(carga);
			}

			t.commit();
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}

	/**
	 * Applies aprovarCheckOut with the same origem and destino to each id in order, and each of
	 * those calls opens its own transaction. A null or empty list commits without changes.
	 */
	public void aprovarCheckOuts(List<Long> idsCargas, Aa30 usuarioOrigem, Aa30 usuarioDestino) throws Exception, ValidacaoException, ThreadCanceladaException {

		Transaction t = null;
		try {
			t = this.openTransaction();
			t.beginTransaction();

			if (idsCargas != null && idsCargas.size() > 0) {
				for (Long idCarga : idsCargas) {
					aprovarCheckOut(idCarga, usuarioOrigem, usuarioDestino);
				}
			}

			t.commit();
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}

	/**
	 * Clears every approval stamp and the approval date on each listed load that has Ga104 rows.
	 * Loads without rows keep their approval date, and every listed load is saved either way.
	 */
	public void desaprovarCheckOuts(List<Long> idsCargas) throws Exception, ValidacaoException, ThreadCanceladaException {

		Transaction t = null;
		try {
			Ga10DAO ga10DAO = RootDAO.factory.getGa10DAO();

			t = this.openTransaction();
			t.beginTransaction();

			if (idsCargas != null && idsCargas.size() > 0) {
				for (Long idCarga : idsCargas) {
					Ga10 carga = ga10DAO.get(idCarga, false);
					if (carga.getGa104s() != null && carga.getGa104s().size() > 0) {
						carga.setGa10dtaprovout(null);
						for (Ga104 aprovacao : carga.getGa104s()) {
							aprovacao.setGa104data(null);
							aprovacao.setGa104hora(null);
						}
					}
					ga10DAO.saveOrUpdate(carga);
				}
			}

			t.commit();
		} catch (Exception e) {
			RootDAO.rollback(t);
			throw e;
		} finally {
			RootDAO.closeSession(t);
		}
	}

}
