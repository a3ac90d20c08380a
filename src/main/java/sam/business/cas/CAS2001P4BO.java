/*
 * Builds pending eSocial event records (Aa16) for whichever non-periodic layouts the caller flags,
 * and stores each one with the XML its generator produces. One call handles every selected layout
 * inside a single transaction, in a fixed order: S-1300, S-2230 (certificates, then collective
 * vacations), S-2299, S-2399, S-3000 and S-1250. For each record, comporRegistroDoESocial fills
 * the common fields, a generator sets the XML, and then deletarAa16Duplicado is called with the
 * layout, type 0 and the company and source ids before saveOrUpdate. A failure anywhere rolls back
 * every record generated earlier in the same call.
 */
package sam.business.cas;

import java.sql.Time;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import sam.business.sfp.esocial.GeradorS1250;
import sam.business.sfp.esocial.GeradorS1300;
import sam.business.sfp.esocial.GeradorS2230;
import sam.business.sfp.esocial.GeradorS2230Ferias;
import sam.business.sfp.esocial.GeradorS2299;
import sam.business.sfp.esocial.GeradorS2399;
import sam.business.sfp.esocial.GeradorS3000;
import sam.dao.cas.Aa16DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb02DAO;
import sam.dao.sfp.Fb10DAO;
import sam.dao.sfp.Fb20DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import sam.vo.sfp.Fb02;
import sam.vo.sfp.Fb10;
import sam.vo.sfp.Fb20;

/**
 * Classe responsável por gerar os registros dos eventos não periódicos do eSocial
 * (S-1300, S-2230, S-2299, S-2399, S-3000 e S-1250).
 */
public class CAS2001P4BO extends ProcessoMultitec {
	
	/**
	 * DAOs are taken from the factory once per instance and shared by every block of the
	 * generation method.
	 */
	private Fb02DAO fb02dao = RootDAO.factory.getFb02DAO();
	private Aa16DAO aa16dao = RootDAO.factory.getAa16DAO();
	private Fb20DAO fb20dao = RootDAO.factory.getFb20DAO();
	private Fb10DAO fb10dao = RootDAO.factory.getFb10DAO();
	private Ea01DAO ea01dao = RootDAO.factory.getEa01DAO();
	
	/**
	 * Parameters come in groups, one per event: a flag followed by that event's inputs. Only the
	 * blocks whose flag is true read their group, so the inputs for unselected events may be null.
	 */
	public void gerarEventosNaoPeriodicosDoESocial(boolean boS1300, MultiMap lotacoesERubricas, Date dtS1300, int tpClassTrib, int indApuracao, 
			boolean boS2230, ParametrosWhere filtroS2230, Date dtS2230, boolean boFiltroRetificacao, 
			boolean boS2299, ParametrosWhere filtroS2299, Date dtS2299, int tipoS2299, boolean indAPS, String guidS2299, String motivoDesligamento, 
			boolean boS2399, ParametrosWhere filtroS2399, Date dtS2399, int tipoS2399, 
			boolean boS3000, String tag, String nroReciboEvento, String cpf, String nit, Long trab, int motivoExclusao, 
			boolean boS1250, Date dtS1250, int tpPesqEntradas, int taxAereas, int tpAmb)
			throws ThreadCanceladaException, Exception, ValidacaoException {
		// At least one flag must be true. This check runs before a transaction is opened, so
		// rejecting the request touches nothing.
		if (!boS1300 && !boS2230 && !boS2299 && !boS2399 && !boS3000 && !boS1250)
			throw new ValidacaoCadastroException("Necessário selecionar um evento para gerar.");
		// Declared outside the try so the catch and finally blocks can reach the transaction.
		Transaction t = null;
		try {
			super.setMensagem("Gerando eventos não periódicos.");
			t = super.openTransaction();
			t.beginTransaction();
			// The active company is read once. It is the sender of every record and the source id
			// for the company-level layouts, S-1300 and S-1250.
			Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();
			// A null or empty map skips S-1300 silently even when its flag is set.
			if (boS1300 && lotacoesERubricas != null && lotacoesERubricas.size() > 0) {
				// -------------------------------------------------------------
				// Gerar layout do S-1300
				// -------------------------------------------------------------
				Aa16 perfilS1300 = this.comporRegistroDoESocial(empresa.getAa65id(), "AA65", "S1300", tpAmb, null);
				perfilS1300.setAa16xml(new GeradorS1300().gerar(perfilS1300, lotacoesERubricas, indApuracao, tpClassTrib, dtS1300));
				// Company-level layouts use the company id as the source id, and type 0 matches
				// the type comporRegistroDoESocial assigns.
				aa16dao.deletarAa16Duplicado(perfilS1300.getAa16layout(), 0, empresa.getAa65id(), empresa.getAa65id());
				aa16dao.saveOrUpdate(perfilS1300);
			}
			if (boS2230) { // eventos de afastamentos
				// Calendar.MONTH is zero-based, hence the +1; a date in March gives MONTH 2, so
				// mes is 3. dtS2230 must be non-null when the flag is set, because setTime would
				// throw on null.
				Calendar c = new GregorianCalendar();
				c.setTime(dtS2230);
				int mes = c.get(Calendar.MONTH) + 1;
				int ano = c.get(Calendar.YEAR);
				// -------------------------------------------------------------
				// Gerar layout do S-2230
				// -------------------------------------------------------------
				List<Fb02> atestados = fb02dao.findFb02sByWhereAb83AndMesAnoToESocial(filtroS2230, mes, ano);
				if (atestados != null && atestados.size() > 0) {
					for (Fb02 atestado : atestados) {
						// The worker id comes from the certificate's Ab83, which must be present
						// or this line throws.
						Aa16 perfilS2230 = this.comporRegistroDoESocial(atestado.getFb02id(), "FB02", "S2230", tpAmb, atestado.getAb83().getAb83id());
						perfilS2230.setAa16xml(new GeradorS2230().gerar(perfilS2230, empresa, atestado, 1, boFiltroRetificacao));
						aa16dao.deletarAa16Duplicado(perfilS2230.getAa16layout(), 0, empresa.getAa65id(), atestado.getFb02id());
						aa16dao.saveOrUpdate(perfilS2230);
					}
				}
				// -------------------------------------------------------------
				// Gerar layout do S-2230 para férias
				// -------------------------------------------------------------
				List<Fb10> feriasColetivas = fb10dao.findFb10sByWhereAb83AndMesAnoToESocial(filtroS2230, mes, ano);
				if (feriasColetivas != null && feriasColetivas.size() > 0) {
					for (Fb10 ferias : feriasColetivas) {
						Aa16 perfilS2230 = this.comporRegistroDoESocial(ferias.getFb10id(), "FB10", "S2230", tpAmb, ferias.getAb83().getAb83id());
						perfilS2230.setAa16xml(new GeradorS2230Ferias().gerar(perfilS2230, empresa, ferias, 1, boFiltroRetificacao));
						aa16dao.deletarAa16Duplicado(perfilS2230.getAa16layout(), 0, empresa.getAa65id(), ferias.getFb10id());
						aa16dao.saveOrUpdate(perfilS2230);
					}
				}
			}
			if (boS2299) { // eventos de desligamento
				// Same month/year derivation as S-2230, but from the S-2299 date.
				Calendar c = new GregorianCalendar();
				c.setTime(dtS2299);
				int mes = c.get(Calendar.MONTH) + 1;
				int ano = c.get(Calendar.YEAR);
				// -------------------------------------------------------------
				// Gerar layout do S-2299
				// -------------------------------------------------------------
				List<Fb20> desligamentos = fb20dao.findFb20sByWhereTrabalhadoresAndMesAno(filtroS2299, mes, ano);
				if (desligamentos != null && desligamentos.size() > 0) {
					for (Fb20 terminacao : desligamentos) {
						Aa16 perfilS2299 = this.comporRegistroDoESocial(terminacao.getFb20id(), "FB20", "S2299", tpAmb, terminacao.getAb83().getAb83id());
						perfilS2299.setAa16xml(new GeradorS2299().gerar(perfilS2299, empresa, terminacao, tipoS2299, indAPS, guidS2299, motivoDesligamento));
						aa16dao.deletarAa16Duplicado(perfilS2299.getAa16layout(), 0, empresa.getAa65id(), terminacao.getFb20id());
						aa16dao.saveOrUpdate(perfilS2299);
					}
				}
			}
			if (boS2399) { // eventos de encerramento do vínculo de trabalho
				// Month/year derivation again, here from the S-2399 date.
				Calendar c = new GregorianCalendar();
				c.setTime(dtS2399);
				int mes = c.get(Calendar.MONTH) + 1;
				int ano = c.get(Calendar.YEAR);
				// -------------------------------------------------------------
				// Gerar layout do S-2399
				// -------------------------------------------------------------
				List<Fb20> desligamentos = fb20dao.findFb20sByWhereTrabalhadoresAndMesAno(filtroS2399, mes, ano);
				if (desligamentos != null && desligamentos.size() > 0) {
					for (Fb20 terminacao : desligamentos) {
						Aa16 perfilS2399 = this.comporRegistroDoESocial(terminacao.getFb20id(), "FB20", "S2399", tpAmb, terminacao.getAb83().getAb83id());
						// Unlike S-2299, this generator also receives the worker object itself and
						// takes only the type, not the extra termination details.
						perfilS2399.setAa16xml(new GeradorS2399().gerar(perfilS2399, empresa, terminacao, terminacao.getAb83(), tipoS2399));
						aa16dao.deletarAa16Duplicado(perfilS2399.getAa16layout(), 0, empresa.getAa65id(), terminacao.getFb20id());
						aa16dao.saveOrUpdate(perfilS2399);
					}
				}
			}
			if (boS3000) { // eventos de exclusão
				// -------------------------------------------------------------
				// Gerar layout do S-3000
				// -------------------------------------------------------------
				Aa16 perfilS3000 = this.comporRegistroDoESocial(0L, "Exclusão", "S3000", tpAmb, trab);
				perfilS3000.setAa16xml(new GeradorS3000().gerar(empresa, tag, nroReciboEvento, cpf, nit, motivoExclusao, tpAmb));
				// The source id passed here is 0, matching the id given to the record above.
				aa16dao.deletarAa16Duplicado(perfilS3000.getAa16layout(), 0, empresa.getAa65id(), 0L);
				aa16dao.saveOrUpdate(perfilS3000);
			}
			if (boS1250) {
				// --------------------------------------------------------
				// Compor os campos de valores do alinhamento 
				// de valores para o layout 08
				// -------------------------------------------------------
				Map camposValoresAlinhados = ProcessoMultitec.factory.getAb061BO().comporCposValoresByLayout(8);
				// The layout 08 value alignment is checked before any document query. If it is
				// missing, the exception rolls back every record already generated in this call.
				if (camposValoresAlinhados == null || camposValoresAlinhados.size() == 0)
					throw new ValidacaoException("Não é possível gerar o evento S-1250 do eSocial. Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 08.");
				// --------------------------------------------------------
				//  Gerar eventos S-1250
				// --------------------------------------------------------
				List documentosMercadoInterno = null;
				List documentosMercadoExterno = null;
				List documentosImportacao = null;
				// The three queries share the date and differ only in the last argument, 1, 2 or
				// 3. Their results are kept in separate lists and passed to the generator in that
				// order.
				documentosMercadoInterno = ea01dao.findDocumentosEntradaDeCompraByESocial_S1250(dtS1250, 1);
				documentosMercadoExterno = ea01dao.findDocumentosEntradaDeCompraByESocial_S1250(dtS1250, 2);
				documentosImportacao = ea01dao.findDocumentosEntradaDeCompraByESocial_S1250(dtS1250, 3);
				Aa16 perfilS1250 = this.comporRegistroDoESocial(empresa.getAa65id(), "AA65", "S1250", tpAmb, null);
				perfilS1250.setAa16xml(new GeradorS1250().gerar(empresa, perfilS1250, taxAereas, tpPesqEntradas, dtS1250, documentosMercadoInterno, documentosMercadoExterno, documentosImportacao, camposValoresAlinhados));
				aa16dao.deletarAa16Duplicado(perfilS1250.getAa16layout(), 0, empresa.getAa65id(), empresa.getAa65id());
				aa16dao.saveOrUpdate(perfilS1250);
			}
			// Commit happens only after every selected block has succeeded, so the records are
			// stored all together or not at all.
			RootDAO.commit(t);
		} catch (Exception e) {
			// Any exception, including validation and cancellation, rolls back and is rethrown
			// unchanged.
			RootDAO.rollback(t);
			throw e;
		} finally {
			// The session is closed on both the success and the failure path.
			RootDAO.closeSession(t);
		}
	}

	/**
	 * Returns an unsaved record. The caller must set the XML and persist it, and the active
	 * company is read again on each call.
	 */
	public Aa16 comporRegistroDoESocial(Long idRegistro, String tabela, String layout, int tpAmb, Long trab) {
		// Instanciar o registro
		Aa16 perfilESocial = new Aa16();
		// ---------------------------------
		// Recuperar empresa ativa
		// ---------------------------------
		Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();
		// ---------------------------------
		// compor dados
		// ---------------------------------
		Date agora = new Date();
		// The date and the time are both taken from the same instant, so they always agree.
		perfilESocial.setAa16dtenvio(agora);
		perfilESocial.setAa16hrenvio(new Time(agora.getTime()));
		perfilESocial.setAa16empenvio(empresa.getAa65id());
		perfilESocial.setAa16idregistro(idRegistro);
		perfilESocial.setAa16tabela(tabela);
		perfilESocial.setAa16layout(layout);
		perfilESocial.setAa16tipo(0); // incluir - padrão
		perfilESocial.setAa16status(9); // não enviado - padrão
		perfilESocial.setAa16tpamb(tpAmb);
		perfilESocial.setAa16trab(trab);
		return perfilESocial;
	}
}
