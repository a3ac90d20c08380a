/*
 * Builds EFD-Reinf event XML documents for a period and stores each one as an Aa16 row, so
 * generating an event and sending it are separate steps. gerarMovimento validates the request,
 * works out the reporting company and the centralizer ids, then calls the per-event generators in
 * a fixed order: R-1000, R-1070, R-2098 when a closing was already sent, R-2010, R-2020, R-2050
 * and finally R-9000. fecharMovimento writes the R-2099 closing on its own. Every generator builds
 * its tree through configurarXML and gerarID and hands the text to criarAa16, which looks at the
 * status of any existing row to decide whether to insert, overwrite or skip. The static seqID
 * counter and the static date formats are shared by all instances.
 */
package sam.business.sgt;

import br.com.multitec.utils.StringUtils;

import java.io.StringReader;
import java.sql.Time;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.dao.cas.Aa16DAO;
import sam.dao.cas.Aa652DAO;
import sam.dao.cas.Aa65DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea40DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.util.ElementXML;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.vo.cadastro.Aa16;
import sam.vo.cadastro.Aa65;
import cadastro.Ab80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0121;
import sam.vo.srf.Ea40;
import sam.vo.srf.Ea401;
import sam.vo.srf.Ea402;

/**
 * Raw Map and Set types carry the value-field map and the event-name sets, so these warnings are
 * suppressed for the whole class. Each public entry point opens its own transaction through the
 * parent class, rolls it back on any exception and then rethrows.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class SGT1820BO extends ProcessoMultitec {

	// These DAOs are taken from RootDAO.factory once per instance, at construction. Every query
	// and save in the class goes through these six fields, except the AB06 value layout, which is
	// read through the parent's factory.
	private Aa16DAO aa16Dao = RootDAO.factory.getAa16DAO();
	private Aa65DAO aa65Dao = RootDAO.factory.getAa65DAO();
	private Aa652DAO aa652Dao = RootDAO.factory.getAa652DAO();
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
	private Ea40DAO ea40Dao = RootDAO.factory.getEa40DAO();

	// These formats are static and shared by every instance. yyyyMMdd fills dtDecisao in infoSusp,
	// yyyy-MM-dd fills dtEmissaoNF, and yyyy-MM fills perApur and every iniValid. gerarID creates
	// its own formats on each call instead.
	private static final SimpleDateFormat anoMesDia = new SimpleDateFormat("yyyyMMdd");
	private static final SimpleDateFormat ano_Mes_Dia = new SimpleDateFormat("yyyy-MM-dd");
	private static final SimpleDateFormat anoMes = new SimpleDateFormat("yyyy-MM");
	
	// Being static, the sequence runs on across all instances and calls. gerarID writes it as the
	// last five characters of each event id and then advances it.
	private static Integer seqID = 0;

	// Generates the selected events for the month of periodo inside one outer transaction. Each
	// exclusion flag also puts its layout into tabelas, which lets an exclusion-only request pass
	// the empty check and widens the retification check to those layouts. R9000 adds nothing to
	// that set, so R9000 with no other flag is refused. retificacao forces approved events to be
	// rebuilt and suppresses R-9000, and homologacao selects tpAmb 2 instead of 1 in every event.
	public void gerarMovimento(Date periodo, boolean R1000, boolean R1070, boolean R2010, boolean R2020, boolean R2050, boolean R9000,
			boolean exclusaoR2010, boolean exclusaoR2020, boolean exclusaoR2050, boolean retificacao,
			boolean homologacao) throws Exception, ValidacaoCadastroException {
		// The check runs before any transaction is opened, so a missing period fails without
		// touching the session.
		if (periodo == null)
			throw new ValidacaoCadastroException("Necessário informar o período.");
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			/*----------------------------------------------------------------------
			 * Pegar as Tabelas de Eventos selecionadas
			 *--------------------------------------------------------------------*/
			Set tabelas = new HashSet();
			// tabelas is a HashSet, so setting both R2010 and exclusaoR2010 gives a single
			// "R-2010" entry. Below, the set is used only for the empty check and the retification
			// lookup.
			if (R1000)
				tabelas.add("R-1000");
			if (R1070)
				tabelas.add("R-1070");
			if (R2010)
				tabelas.add("R-2010");
			if (R2020)
				tabelas.add("R-2020");
			if (R2050)
				tabelas.add("R-2050");
			if (exclusaoR2010)
				tabelas.add("R-2010");
			if (exclusaoR2020)
				tabelas.add("R-2020");
			if (exclusaoR2050)
				tabelas.add("R-2050");

			// Example: with only R9000 and homologacao true the set stays empty, and this
			// exception is thrown before the value layout or any company is read.
			if (tabelas.size() == 0)
				throw new ValidacaoCadastroException(
						"Necessário informar ao menos um evento para geração do movimento.");
			/*----------------------------------------------------------------------
			 * Pegar os campos dos valores dos eventos, que é cadastrado em AB06
			 *--------------------------------------------------------------------*/
			Map cposValores = factory.getAb061BO().comporCposValoresByLayout(7);
			// The map ties keys such as "R-2010-vlrTotalBruto" to the Integer field index that the
			// R-2010, R-2020 and R-2050 builders pass to Ea01.getValor. An empty map is refused
			// even when only R-1000 or R-1070 was requested.
			if (cposValores == null || cposValores.size() == 0)
				throw new ValidacaoCadastroException(
						"Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 07.");
			/*----------------------------------------------------------------------
			 * Selecionar as empresas que serão enviadas ao REINF
			 *--------------------------------------------------------------------*/
			Set<Aa65> empresasEnviarReinf = selecionarEmpresasAenviarReinf();
			// This set is used only to derive the centralizer ids below. Events are reported under
			// the company chosen next: the active company's parent when it has one, otherwise the
			// active company itself.
			if (empresasEnviarReinf == null || empresasEnviarReinf.size() == 0)
				throw new ValidacaoCadastroException("Nenhuma empresa está configurada para enviar o Reinf.");
			/*----------------------------------------------------------------------
			 * Selecionar as empresa ativa (EA1)
			 *--------------------------------------------------------------------*/
			Aa65 empresa = getVariaveisDoSistema().getEmpresaAtiva().getAa65() == null
					? getVariaveisDoSistema().getEmpresaAtiva()
					: getVariaveisDoSistema().getEmpresaAtiva().getAa65();
			/*----------------------------------------------------------------------
			 * Não pode retificar o movimento se existir algum movimento 
			 * não aprovado
			 *--------------------------------------------------------------------*/
			if (retificacao && aa16Dao.existeEventosAAprovarByLayout(empresa.getAa65id(), periodo, tabelas))
						throw new ValidacaoCadastroException(
								"A retificação só poderá ser gerada após a aprovação dos eventos já gerados.");
			/*----------------------------------------------------------------------
			 * Selecionar as empresas SUS de todas as empresas que serão enviadas 
			 *--------------------------------------------------------------------*/
			Set empresasEnviarReinfSUS = selecionarCentralizadorasEA(empresasEnviarReinf);
			/*-----------------------------------------------------------------------
			 * R1000 - Informações do Contribuinte
			 *---------------------------------------------------------------------*/
			if (R1000) {
				// The approval and retification checks are keyed by that chosen company's id and
				// periodo, and every generator below stores its rows with the same id as the
				// sending company.
				gerarR1000(empresa, periodo, retificacao, homologacao);
			}
			/*-----------------------------------------------------------------------
			 * R1070 - Tabela de Processos Administrativos/Judiciais
			 *---------------------------------------------------------------------*/
			if (R1070) {
				// empresasEnviarReinfSUS holds the Aa65 ids of the centralizers of every company
				// flagged for sending. R-1070 takes each process referenced by them, R-2010 and
				// R-2020 use them to filter their queries, and R-2050 iterates over them directly.
				gerarR1070(empresa, periodo, empresasEnviarReinfSUS, retificacao, homologacao);
			}
			/*-----------------------------------------------------------------------
			 * R2098 - Reabertura dos Eventos Periódicos
			 *---------------------------------------------------------------------*/
			if (aa16Dao.jaEnviouFechamentoReinf(empresa.getAa65id(), periodo)) {
				// A reopening is written whenever a closing was already sent for this company and
				// period, whatever the flags say. It is written before any periodic event, so its
				// row comes ahead of the new R-2010, R-2020 and R-2050 rows of the same run.
				// criarAa16 skips it when an approved R-2098 row already exists for the same key.
				String xmlReabertura = gerarXML_R2098(empresa, periodo, homologacao);
				criarAa16(periodo, empresa.getAa65id(), empresa.getAa65id(), "Aa65", "R-2098", 0, xmlReabertura,
						false, homologacao);
			}
			/*-----------------------------------------------------------------------
			 * R2010 - Serviços Tomados
			 *---------------------------------------------------------------------*/
			if (R2010) {
				// Watch the argument order: gerarR2010 takes the centralizer ids before
				// cposValores, while gerarR2020 and gerarR2050 take cposValores first.
				gerarR2010(empresa, periodo, empresasEnviarReinfSUS, cposValores, retificacao, homologacao);
			}
			/*-----------------------------------------------------------------------
			 * R2020 - Serviços Prestados
			 *---------------------------------------------------------------------*/
			if (R2020) {
				gerarR2020(empresa, periodo, cposValores, empresasEnviarReinfSUS, retificacao, homologacao);
			}
			/*-----------------------------------------------------------------------
			 * R2050 - Informações referentes à comercialização de produção Rural
			 *---------------------------------------------------------------------*/
			if (R2050) {
				gerarR2050(empresa, periodo, cposValores, empresasEnviarReinfSUS, retificacao, homologacao);
			}

			/*-----------------------------------------------------------------------
			 * R9000 - Exclusão
			 *---------------------------------------------------------------------*/
			if (R9000 && !retificacao) {
				// Exclusion runs last, after this run's inclusions are stored. On retification it
				// is skipped entirely, even when exclusion flags were set.
				gerarR9000(empresa, periodo, exclusaoR2010, exclusaoR2020, exclusaoR2050, homologacao);
			}

			// The commit is reached only when every selected generator has returned. The message
			// is set after the commit, so a commit that throws leaves no success message behind.
			RootDAO.commit(transaction);
			super.setMensagem("Movimento gerado com sucesso.");
		} catch(ValidacaoCadastroException e){
			// Both catch blocks roll back the outer transaction and rethrow the same exception, so
			// validation messages reach the caller unchanged.
			RootDAO.rollback(transaction);
			throw e;
		}catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		}finally{
			// The finally block calls closeSession on success and on failure alike, even when
			// openTransaction threw and transaction was never assigned.
			RootDAO.closeSession(transaction);
		}
	}
	
	// Closes the period with R-2099 and is refused while any event of the period is awaiting
	// approval. The closing XML is built and stored here as an R-2099 record.
	public void fecharMovimento(Date periodo, boolean homologacao) throws Exception, ValidacaoCadastroException {
		if (periodo == null)
			throw new ValidacaoCadastroException("Necessário informar o período.");
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			/*----------------------------------------------------------------------
			 * Selecionar a empresa ativa (EA1). Passar campo da superior.
			 *--------------------------------------------------------------------*/
			Aa65 empresa = getVariaveisDoSistema().getEmpresaAtiva().getAa65()==null?
					getVariaveisDoSistema().getEmpresaAtiva() : getVariaveisDoSistema().getEmpresaAtiva().getAa65();
			/*----------------------------------------------------------------------
			 * Não pode fechar o movimento se existir algum movimento 
			 * não aprovado
			 *--------------------------------------------------------------------*/
			if (aa16Dao.existeEventosAAprovar(empresa.getAa65id(),periodo))
				throw new ValidacaoCadastroException("Não é possível efetuar o fechamento do movimento enquanto houver registros a serem aprovados no Reinf.");
			/*-----------------------------------------------------------------------
			 * R2099
			 *---------------------------------------------------------------------*/
			 String xmlFechamento = gerarXML_R2099(empresa, periodo, homologacao);
			 // The row is stored under the company's own id with table "Aa65" and tipo 0.
			 // criarAa16 returns without saving when an R-2099 row for that key is approved
			 // (status 1 or 2). It also does so when the row is in error (status 3), because
			 // retificacao is false here and R-2099 is neither R-1000 nor R-1070.
			 criarAa16(periodo, empresa.getAa65id(), empresa.getAa65id(), "Aa65", "R-2099", 0, xmlFechamento,
					 false, homologacao);

			RootDAO.commit(transaction);
			super.setMensagem("Fechamento gerado com sucesso.");
		} catch(ValidacaoCadastroException e){
			RootDAO.rollback(transaction);
			throw e;
		}catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		}finally{
			RootDAO.closeSession(transaction);
		}
	}

	// Writes the contributor record for the reporting company inside a transaction it opens
	// through the parent class. It commits on success, or rolls back and rethrows on failure.
	private void gerarR1000(Aa65 empresa, Date periodo, boolean retificacao, boolean homologacao)
			throws Exception {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			/*
			 * Se na retificação existir o registro (Caso de exclusão), regerar o XML
			 * ---------------------------------------------------------------------
			 */
			boolean gera = true;
			// On retification the event is always rebuilt. Otherwise it is skipped once the R-1000
			// row for this period, keyed by the company's own id, is approved.
			if (!retificacao) {
				gera = !aa16Dao.estaAprovado("R-1000", empresa.getAa65id(), periodo, empresa.getAa65id());
			}
			if (gera) {
				String xml = gerarXML_R1000(empresa, periodo, homologacao);
				// tipo is 0 only while Aa65redti is null and 1 afterwards, but the XML chooses its
				// element through isInclusao. A company whose redti falls in the period's own
				// month therefore gets tipo 1 with an inclusao element.
				criarAa16(periodo, empresa.getAa65id(), empresa.getAa65id(), "Aa65", "R-1000",
						empresa.getAa65redti() == null ? 0 : 1, xml, retificacao, homologacao);
				// This runs after criarAa16 even when that call saved nothing, and it only fills a
				// null start date. A run in a later month then finds the date set and builds an
				// alteracao.
				atualizarDataInicialAa65(empresa, periodo);
			}
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	// Returns the whole R-1000 document as a UTF-8 string. The equals calls below unbox nothing,
	// but they need Aa65ti to be non-null, and gerarID needs the same to unbox it.
	private String gerarXML_R1000(Aa65 empresa, Date periodo, boolean homologacao) {
		try {
			/*
			 * Configura o XML
			 * -------------------------------------------------------------
			 */
			ElementXML XML = configurarXML("evtInfoContribuinte");
			/*
			 * Evento
			 * --------------------------------------------------------------------
			 */
			ElementXML Evento = XML.addFilho("evtInfoContri");
			// The id combines the company's inscription type and number with the clock and seqID,
			// so two events built in the same second differ only in the sequence.
			Evento.setAttribute("id", gerarID(empresa.getAa65ti(), empresa.getAa65ni()));
			/*
			 * ideEvento
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideEvento = Evento.addFilho("ideEvento");
			// tpAmb is 2 for homologation and 1 for production, the same choice criarAa16 stores
			// in Aa16tpamb.
			ideEvento.addFilho("tpAmb", homologacao ? 2 : 1, true);
			ideEvento.addFilho("procEmi", "1", true);
			ideEvento.addFilho("verProc", "SAM3_3.1.463", true);
			/*
			 * ideContri
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideContri = Evento.addFilho("ideContri");
			// Aa65ti 0 gives tpInsc "1" and an inscription fitted to 8 characters. Any other value
			// gives "2" and 11 characters.
			ideContri.addFilho("tpInsc", !empresa.getAa65ti().equals(0) ? "2" : "1", true);
			ideContri.addFilho("nrInsc", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()), empresa.getAa65ti().equals(0) ? 8 : 11), true);
			/*
			 * infoContri
			 * ----------------------------------------------------------------------
			 */
			ElementXML infoContri = Evento.addFilho("infoContri");
			/*
			 * Inclusão ou Alteração ----------------------------------------------------------------------
			 */
			int aux = isInclusao(empresa.getAa65redti(), periodo) ? 0 : 1;
			// aux 0 means inclusion, that is, Aa65redti is null or falls in the period's month.
			// Example: a redti at the end of March with a March period gives inclusao, with
			// iniValid taken from periodo. The same redti with an April period gives alteracao,
			// with iniValid being redti's March month.
			ElementXML incOuAlt = infoContri.addFilho(aux == 0 ? "inclusao" : "alteracao");
			/*
			 * IdePeriodo ----------------------------------------------------------------------
			 */
			ElementXML idePeriodo = incOuAlt.addFilho("idePeriodo");
			// On inclusion iniValid is the period's month; on alteration it is the
			// stored start date, which must not be null at that point.
			idePeriodo.addFilho("iniValid", aux == 0 ? anoMes.format(periodo) : anoMes.format(empresa.getAa65redti()), true);
			idePeriodo.addFilho("fimValid", null, false);
			/*
			 * InfoCadastro / Nova Validade
			 * ---------------------------------------------------------------------
			 */
			if (aux == 0)
				tagArquivoR1000InfoCadastro(empresa, incOuAlt);
			else {
				// Both branches add the same infoCadastro. An alteracao also gets novaValidade,
				// whose iniValid repeats the stored start month.
				tagArquivoR1000InfoCadastro(empresa, incOuAlt);
				/*
				 * Preencher a NovaValidade
				 * ---------------------------------------------------------------------
				 */
				ElementXML novaInfoCad = incOuAlt.addFilho("novaValidade");
				novaInfoCad.addFilho("iniValid", anoMes.format(empresa.getAa65redti()), true);
				novaInfoCad.addFilho("fimValid", null, false);
			}
			return XML.toString("UTF-8");
		} catch (Exception e) {
			// The exception is rethrown unchanged; the try adds no handling of its own.
			throw e;
		}
	}

	// Sets Aa65redti to the last day of the period's month, and only when it is still null, so
	// later runs never move it. It saves the company in a transaction of its own.
	private void atualizarDataInicialAa65(Aa65 empresa, Date periodo) throws Exception {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			if (empresa.getAa65redti() == null) {
				GregorianCalendar data = new GregorianCalendar();
				data.setTime(periodo);
				// getActualMaximum returns 28 to 31 for the month of periodo, for example 29 for a
				// February in a leap year. The hour, minute and second keep whatever periodo
				// carried.
				data.set(Calendar.DAY_OF_MONTH, data.getActualMaximum(Calendar.DAY_OF_MONTH));
				empresa.setAa65redti(data.getTime());
				aa65Dao.saveOrUpdate(empresa);
			}
			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	// Generates one R-1070 for each administrative or judicial process referenced by the
	// centralizer ids, following the R-1000 pattern. Approved processes are skipped unless
	// retifying, each row is stored under the process id with table "Ea40", and then the process
	// start date is filled in.
	private void gerarR1070(Aa65 empresa, Date periodo, Set<Long> empresasEnviarReinfSUS, boolean retificacao,
			boolean homologacao) throws Exception {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
				List<Ea40> processos = ea40Dao.findProcessosAdminAndJudicialByProcReferente(empresasEnviarReinfSUS);
				for(Ea40 processo: processos){
					/*
					 * Gerar apenas não aprovados
					 * Se na retificação existir o registro (Caso de exclusão), regerar o XML
					 * ---------------------------------------------------------------------
					 */
					boolean gera = true;
					if (!retificacao) {
						// This approval lookup is keyed by the process id, unlike the periodic
						// events, which pass null. Each process is therefore judged by its own
						// row.
						gera = !aa16Dao.estaAprovado("R-1070", empresa.getAa65id(), periodo, processo.getEa40id());
					}
					if (gera) {
						String xmlProcesso = gerarXML_R1070(processo, empresa, periodo, homologacao);
						// tipo is 0 while Ea40redti is null and 1 afterwards.
						// atualizarDataInicialEa40 runs next whether or not criarAa16 saved
						// anything.
						criarAa16(periodo, empresa.getAa65id(), processo.getEa40id(), "Ea40", "R-1070",
								processo.getEa40redti() == null ? 0 : 1, xmlProcesso, retificacao, homologacao);
						atualizarDataInicialEa40(processo, periodo);
					}
				}
			RootDAO.commit(transaction);
			return;
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	// Builds the R-1070 tree for one process. Only the inclusion branch carries infoSusp and
	// dadosProcJud; the alteration branch carries novaValidade instead.
	private String gerarXML_R1070(Ea40 processo, Aa65 empresa, Date periodo, boolean homologacao) {
		try {
			/*
			 * Configura o XML
			 * -------------------------------------------------------------
			 */
			ElementXML XML = configurarXML("evtTabProcesso");
			/*
			 * Evento
			 * --------------------------------------------------------------------
			 */
			ElementXML Evento = XML.addFilho("evtTabProcesso");
			Evento.setAttribute("id", gerarID(empresa.getAa65ti(), empresa.getAa65ni()));
			/*
			 * ideEvento
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideEvento = Evento.addFilho("ideEvento");
			ideEvento.addFilho("tpAmb", homologacao ? 2 : 1, true);
			ideEvento.addFilho("procEmi", "1", true);
			ideEvento.addFilho("verProc", "SAM3_3.1.463", true);
			/*
			 * ideContri
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideContri = Evento.addFilho("ideContri");
			ideContri.addFilho("tpInsc", !empresa.getAa65ti().equals(0) ? "2" : "1", true);
			ideContri.addFilho("nrInsc", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()), empresa.getAa65ti().equals(0) ? 8 : 11), true);
			/*
			 * infoProcesso
			 * ----------------------------------------------------------------------
			 */
			ElementXML infoProcesso = Evento.addFilho("infoProcesso");
			/*
			 * Inclusão ou Alteração ----------------------------------------------------------------------
			 */
			int aux = isInclusao(processo.getEa40redti(), periodo) ? 0 : 1;
			ElementXML incOuAlt = infoProcesso.addFilho(aux==0? "inclusao" : aux==1? "alteracao" : "exclusao");
			/*
			 * IdeProcesso
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideProcesso = incOuAlt.addFilho("ideProcesso");
			// Ea40tipo 0 gives tpProc "1" and any other value gives "2". The same test against 0
			// decides which suspension set tagArquivoR1070IdeProcesso reads.
			ideProcesso.addFilho("tpProc", processo.getEa40tipo()==0 ? "1" : "2", true);
			ideProcesso.addFilho("nrProc", processo.getEa40num(), true);	
			// iniValid is the period's month on inclusion and Ea40redti's month on alteration.
			// Ea40redti is never null on alteration, because isInclusao returns true for a null
			// date.
			ideProcesso.addFilho("iniValid", aux == 0 ? anoMes.format(periodo) : anoMes.format(processo.getEa40redti()), true);	
			ideProcesso.addFilho("fimValid", null, false);
			ideProcesso.addFilho("indAutoria", processo.getEa40autor(), true);
			// Both suspension sets are read here, but they are used only on inclusion.
			Set<Ea401> ea401s= processo.getEa401s();
			Set<Ea402> ea402s= processo.getEa402s();
			// Tag infoSusp
			if (aux == 0)
				tagArquivoR1070IdeProcesso(processo, ea401s, ea402s, ideProcesso);
			else if (aux == 1) {	
				/*----------------------------------------------------
				 * Nova Validade
				 *----------------------------------------------------*/
				ElementXML novaValidade = incOuAlt.addFilho("novaValidade");
				// In this branch aux is 1, so iniValid always comes from Ea40redti, the same month
				// already written into ideProcesso.
				novaValidade.addFilho("iniValid", aux == 0 ? anoMes.format(new Date()) : anoMes.format(processo.getEa40redti()), true);	
				novaValidade.addFilho("fimValid", null, false);
			}
	

			return XML.toString("UTF-8");
		} catch (Exception e) {
			throw e;
		}
	}

	// Adds one infoSusp for each suspension row: Ea40tipo 0 reads the Ea401 set and any other type
	// reads the Ea402 set. An empty set adds no infoSusp. Judicial data is added only for non-zero
	// types.
	public void tagArquivoR1070IdeProcesso(Ea40 ea40, Set<Ea401> ea401s, Set<Ea402> ea402s, ElementXML ideProcesso) {
		if (ea40.getEa40tipo().equals(0)) {
			for (Ea401 ea401 : ea401s) {
				ElementXML infoSusp = ideProcesso.addFilho("infoSusp");

				// dtDecisao uses yyyyMMdd with no separators, unlike the yyyy-MM-dd used for
				// invoice dates. indDeposito maps 0 to "N" and any other value to "S".
				infoSusp.addFilho("codSusp", ea401.getEa401codsusp(), false);
				infoSusp.addFilho("indSusp", ea401.getEa401tiposusp(), true);
				infoSusp.addFilho("dtDecisao", anoMesDia.format(ea401.getEa401data()), true);
				infoSusp.addFilho("indDeposito", ea401.getEa401deposito().equals(0) ? "N" : "S", true);
			}
		} else {
			for (Ea402 ea402 : ea402s) {
				ElementXML infoSusp = ideProcesso.addFilho("infoSusp");
				infoSusp.addFilho("codSusp", ea402.getEa402codsusp(), false);
				infoSusp.addFilho("indSusp", ea402.getEa402tiposusp(), true);
				infoSusp.addFilho("dtDecisao", anoMesDia.format(ea402.getEa402data()), true);
				infoSusp.addFilho("indDeposito", ea402.getEa402deposito().equals(0) ? "N" : "S", true);
			}
		}
		/*
		 * Tag Dados Processo Judicial, se houver
		 * ----------------------------------------------------
		 */
		if (ea40.getEa40tipo().intValue() != 0) {
			// This is the same test as tpProc in the caller, so any non-zero Ea40tipo counts as
			// judicial.
			ElementXML dadosProcJud = ideProcesso.addFilho("dadosProcJud");
			dadosProcJud.addFilho("ufVara", ea40.getEa40ufvara(), true);
			dadosProcJud.addFilho("codMunic", ea40.getEa40codmunic(), false);
			dadosProcJud.addFilho("idVara", ea40.getEa40vara(), true);
		}

	}

	// Works like atualizarDataInicialAa65 but for a process: only a null Ea40redti is set, to the
	// last day of the period's month, and the process is then saved.
	private void atualizarDataInicialEa40(Ea40 ea40, Date periodo) throws Exception {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			if (ea40.getEa40redti() == null) {
				GregorianCalendar data = new GregorianCalendar();
				data.setTime(periodo);
				data.set(Calendar.DAY_OF_MONTH, data.getActualMaximum(Calendar.DAY_OF_MONTH));
				ea40.setEa40redti(data.getTime());
				ea40Dao.saveOrUpdate(ea40);
			}
			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	// The month and the year are compared, so only a date in the period's own month counts as
	// inclusion. A null date always means inclusion.
	private boolean isInclusao(Date data, Date periodo) {
		if (data==null) return true;
		GregorianCalendar inicio = new GregorianCalendar();
		inicio.setTime(periodo);
		// Calendar.MONTH counts from zero, hence the +1 on both values. Only equality is tested,
		// so the offset does not change the result.
		int mesPeriodo = inicio.get(Calendar.MONTH) + 1;
		int anoPeriodo = inicio.get(Calendar.YEAR);
		inicio.setTime(data);
		int mesData = inicio.get(Calendar.MONTH) + 1;
		// Month and year must both match. Example: a date in March and a period in March of the
		// following year give false, so the record is treated as an alteration.
		if (mesPeriodo == mesData && anoPeriodo == inicio.get(Calendar.YEAR)) 
			return true;
		else
			return false;
	}

	// Produces one R-2010 for each (ea01empresa, ea01ent) row returned for the period and the
	// centralizer ids, grouping that pair's documents into one event. The approval check passes
	// null as the record id, so it looks at the layout for the company and period rather than at
	// this one entity.
	private void gerarR2010(Aa65 empresa, Date periodo, Set<Long> sus, Map cposValores, boolean retificacao,
			boolean homologacao) {
		/*-------------------------------------------------------
		 * pegar os docs de todas as empresas, com ou sem suspensao
		 *-------------------------------------------------------*/
		ListResultSet entidades = ea01Dao.findEmpresasAndEntidadesReinf_2010(periodo, sus);
		//========================================================
		/*
		 * Gerar EVENTOS POR ENTIDADE
		 */
		//========================================================
		for (int i = 0; i < entidades.size(); i++) {
			/*
			 * Documentos não enviados, e de uma só entidade
			 * -------------------------------------------------------------
			 */
			List documentos = ea01Dao.findDocumentosByEFDReinf_2010(periodo, entidades.getLong(i, "ea01empresa"),
					entidades.getLong(i, "ea01ent"));
			// A null or empty list is skipped here, which gerarXML_R2010 relies on when it reads
			// documents.get(0).
			if (documentos == null || documentos.size() <= 0)
				continue;
			if (retificacao || !aa16Dao.estaAprovado("R-2010", empresa.getAa65id(), periodo, null)) {
				String xml = gerarXML_R2010(documentos, periodo, cposValores, retificacao, homologacao);
				// The row is stored with the entity id and table "Ea01", so a later run for the
				// same entity finds its unapproved row and overwrites it.
				criarAa16(periodo, empresa.getAa65id(), entidades.getLong(i, "ea01ent"), "Ea01", "R-2010", 0, xml,
						retificacao, homologacao);
			}
		}
	}

	// Takes the entity and the company from the first document. The caller's per-entity query is
	// what groups documents that share them.
	private String gerarXML_R2010(List<Ea01> documentos, Date periodo, Map cposValores, boolean retificacao,
			boolean homologacao) {
		try {
			Ab80 entidade = documentos.get(0).getAb80ByEa01ent();
			Aa65 empresa = documentos.get(0).getAa65();
			/*
			 * Configura o XML
			 * -------------------------------------------------------------
			 */
			ElementXML XML = configurarXML("evtTomadorServicos");
			/*
			 * Evento
			 * --------------------------------------------------------------------
			 */
			ElementXML Evento = XML.addFilho("evtServTom");
			Evento.setAttribute("id", gerarID(empresa.getAa65ti(), empresa.getAa65ni()));
			/*
			 * ideEvento
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideEvento = Evento.addFilho("ideEvento");
			// indRetif 2 marks a retification, which then needs the receipt of the earlier R-2010
			// for this company and period. indRetif 1 marks an original event.
			ideEvento.addFilho("indRetif", retificacao ? 2 : 1, true);
			if (retificacao)
				ideEvento.addFilho("nrRecibo", aa16Dao.findAa16ReciboByLayoutAndPeriodo("R-2010", empresa.getAa65id(), periodo), false);
			ideEvento.addFilho("perApur", anoMes.format(periodo), true);
			ideEvento.addFilho("tpAmb", homologacao ? 2 : 1, true);
			// 1 Aplicativo do Contribuinte
			ideEvento.addFilho("procEmi", "1", true);
			ideEvento.addFilho("verProc", "SAM3_3.1.463", true);
			/*
			 * ideContri
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideContri = Evento.addFilho("ideContri");
			ideContri.addFilho("tpInsc", !empresa.getAa65ti().equals(0) ? "2" : "1", true);
			// só pega os 8 primeiros caracteres do cnpj; do cpf, todos os 11
			ideContri.addFilho("nrInsc", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()), empresa.getAa65ti().equals(0) ? 8 : 11), true);
			/*
			 * infoServTom
			 * ----------------------------------------------------------------------
			 */
			ElementXML infoServTom = Evento.addFilho("infoServTom");
			ElementXML ideEstabObra = infoServTom.addFilho("ideEstabObra");
			// ALERTA - 1- a entidade vinculada ao documento tem de ter uma entidade de Empreitada
			// ou de outra forma, se a entidade não tem indEmpreita, buscar o CPF da empresa em vez do CNO,
			// e em outros -> verificar
			ideEstabObra.addFilho("tpInscEstab", entidade.getAb80fempreita() == 0 ? 1 : 4, true);
			ideEstabObra.addFilho("nrInscEstab", entidade.getAb80fempreita() == 0 ? StringUtils.filtrarNumeros(empresa.getAa65ni())
					: entidade.getAb80fcno(), true);
			ideEstabObra.addFilho("indObra", entidade.getAb80fempreita(), true);
			/*
			 * idePrestServ
			 * ----------------------------------------------------------------------
			 */
			ElementXML idePrestServ = ideEstabObra.addFilho("idePrestServ");
			// cnpjPrestador holds the digits of the Aa80 registration linked to the document's
			// entity.
			idePrestServ.addFilho("cnpjPrestador", StringUtils.filtrarNumeros(entidade.getAa80().getAa80ni()), true);
			//somar os totais
			Decimal vlrTotalBruto = new Decimal(0);
			Decimal vlrTotalBaseRet = new Decimal(0);
			Decimal vlrTotalRetPrinc = new Decimal(0);
			Decimal vlrTotalRetAdic = new Decimal(0);
			Decimal vlrTotalNRetPrinc = new Decimal(0);
			Decimal vlrTotalNRetAdic = new Decimal(0);
			// Each total adds up getValor for the field index registered under its key. Example:
			// two documents with bruto 100.00 and 50.50 give vlrTotalBruto 150.50, which
			// ajustarDecimalXML writes as "150,50".
			for (Ea01 doc : documentos) {
				vlrTotalBruto = vlrTotalBruto.sum(doc.getValor((Integer) cposValores.get("R-2010-vlrTotalBruto")));
				vlrTotalBaseRet = vlrTotalBaseRet.sum(doc.getValor((Integer) cposValores.get("R-2010-vlrTotalBaseRet")));
				vlrTotalRetPrinc = vlrTotalRetPrinc.sum(doc.getValor((Integer) cposValores.get("R-2010-vlrTotalRetPrinc")));
				vlrTotalRetAdic = vlrTotalRetAdic.sum(doc.getValor((Integer) cposValores.get("R-2010-vlrTotalRetAdic")));
				
				vlrTotalNRetPrinc = vlrTotalNRetPrinc.sum(doc.getValor((Integer) cposValores.get("R-2010-vlrTotalNRetPrinc")));
				vlrTotalNRetAdic = vlrTotalNRetAdic.sum(doc.getValor((Integer) cposValores.get("R-2010-vlrTotalNRetAdic")));
			}
			// The required totals pass upload false, so a zero sum is written as "0". The optional
			// ones pass true, so a zero sum becomes null.
			idePrestServ.addFilho("vlrTotalBruto", ajustarDecimalXML(vlrTotalBruto, 2, false), true);
			idePrestServ.addFilho("vlrTotalBaseRet", ajustarDecimalXML(vlrTotalBaseRet, 2, false), true);
			idePrestServ.addFilho("vlrTotalRetPrinc", ajustarDecimalXML(vlrTotalRetPrinc, 2, false), true);
			idePrestServ.addFilho("vlrTotalRetAdic", ajustarDecimalXML(vlrTotalRetAdic, 2, true), false);
			idePrestServ.addFilho("vlrTotalNRetPrinc", ajustarDecimalXML(vlrTotalNRetPrinc, 2, true), false);
			idePrestServ.addFilho("vlrTotalNRetAdic", ajustarDecimalXML(vlrTotalNRetAdic, 2, true), false);
			// indCPRB is sent as stored on the entity's Aa80 registration.
			idePrestServ.addFilho("indCPRB", entidade.getAa80().getAa80cprb(), true);

			/*
			 * nfs 
			 * ----------------------------------------------------------------------
			 */
			for (Ea01 doc : documentos) {
				ElementXML nfs = idePrestServ.addFilho("nfs");
				// A null series is sent as 0.
				nfs.addFilho("serie", doc.getEa01serie()==null? 0 : doc.getEa01serie(), true);
				nfs.addFilho("numDocto", doc.getEa01num(), true);
				nfs.addFilho("dtEmissaoNF", ano_Mes_Dia.format(doc.getEa01dtemis()), true);
				nfs.addFilho("vlrBruto", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2010-vlrBruto")), 2, false), true);
				nfs.addFilho("obs", null,false);
				/*--------------------------------------
				 * infoTpServ
				 *--------------------------------------*/
				for (Ea011 ea011: doc.getEa011s()){
					// There is one infoTpServ per Ea011 item, but its amounts come from the
					// document's getValor. A document with two items therefore emits two blocks
					// with the same amounts, and only tpServico depends on the item.
					ElementXML infoTpServ = nfs.addFilho("infoTpServ");
					// tpServico is null when the item's Ab50 has no linked Ab19 service code.
					infoTpServ.addFilho("tpServico", 
							ea011.getAb50().getAb19ByAb50servreinf()==null?null:ea011.getAb50().getAb19ByAb50servreinf().getAb19codigo(), true);
					infoTpServ.addFilho("vlrBaseRet", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2010-vlrBaseRet")), 2, false), true);
					infoTpServ.addFilho("vlrRetencao", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2010-vlrRetencao")), 2, false), true);
					infoTpServ.addFilho("vlrRetSub", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2010-vlrRetSub")), 2, true), false);
					infoTpServ.addFilho("vlrNRetPrinc", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2010-vlrNRetPrinc")), 2, true), false);
					infoTpServ.addFilho("vlrServicos15", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2010-vlrServicos15")), 2, true), false);
					infoTpServ.addFilho("vlrServicos20", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2010-vlrServicos20")), 2, true), false);
					infoTpServ.addFilho("vlrServicos25", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2010-vlrServicos25")), 2, true), false);
					infoTpServ.addFilho("vlrAdicional", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2010-vlrAdicional")), 2, true), false);
					infoTpServ.addFilho("vlrNRetAdic", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2010-vlrNRetAdic")), 2, true), false);
				}
			}
			//InfoProcRetPr (Informações do Processo que Suspendeu a Exigibilidade do Valor Principal da Contribuição a Reter)
			//percorrer os documentos, se existir algum documento vinculado a algum processo, mandar
			for (Ea01 doc : documentos) {
				// For each document, the Ea012 found by the document id lists the linked
				// processes. Only processes with Ea40ref 3 are reported, with one infoProcRetPr
				// for each suspension row.
				for (Ea0121 ea0121 : ea012Dao.findByUniqueKey(doc.getEa01id()).getEa0121s()) {
					Ea40 ea40 = ea0121.getEa40();
					if (ea40.getEa40ref() != 3)
						continue;
					/*----------------------------------------------------------------------
					 * Administrativo
					 *---------------------------------------------------------------------*/
					if (ea40.getEa40tipo()==0){
						Set<Ea402> suspensoes = ea40.getEa402s();		
				
						for (Ea402 suspensao : suspensoes) {//mandar os dados de suspensão deste processo
							ElementXML infoProcRetPr = idePrestServ.addFilho("infoProcRetPr");

							// In this branch Ea40tipo is 0, so tpProcRetPrinc is always 1 here and
							// 2 in the other branch. valorPrinc is the suspension's retained
							// value, written as "0" when it is zero.
							infoProcRetPr.addFilho("tpProcRetPrinc", ea40.getEa40tipo()==0?1:2, true);
							infoProcRetPr.addFilho("nrProcRetPrinc", ea40.getEa40num(), true);
							infoProcRetPr.addFilho("codSuspPrinc", suspensao.getEa402codsusp(), false);
							infoProcRetPr.addFilho("valorPrinc",  ajustarDecimalXML(suspensao.getEa402vlrret(), 2, false), true);
						}
						/*----------------------------------------------------------------------
						 * Judicial
						 *---------------------------------------------------------------------*/
					} else {
						Set<Ea401> suspensoes = ea40.getEa401s();			
						for (Ea401 suspensao : suspensoes) {	//mandar os dados de suspensão deste processo
							ElementXML infoProcRetPr = idePrestServ.addFilho("infoProcRetPr");

							infoProcRetPr.addFilho("tpProcRetPrinc", ea40.getEa40tipo()==0?1:2, true);
							infoProcRetPr.addFilho("nrProcRetPrinc", ea40.getEa40num(), true);
							infoProcRetPr.addFilho("codSuspPrinc", suspensao.getEa401codsusp(), false);
							infoProcRetPr.addFilho("valorPrinc",  ajustarDecimalXML(suspensao.getEa401vlrret(), 2, false), true);
						}
					}
				}
				
			}
			//ALERTA 2 - o que são estes campos do infoProcRetAd???

			return XML.toString("UTF-8");
		} catch (Exception e) {
			throw e;
		}
	}

	// Follows the same per-entity grouping and skip rules as gerarR2010, but with the R-2020
	// queries, value keys and layout name.
	private void gerarR2020(Aa65 empresa, Date periodo, Map cposValores, Set<Long> sus, boolean retificacao,
			boolean homologacao) {
		// Each row is read by the column names ea01empresa and ea01ent, which the document query
		// and criarAa16 then use.
		ListResultSet entidades = ea01Dao.findEmpresasAndEntidadesReinf_2020(periodo, sus);
		//========================================================
		/*
		 * Gerar EVENTOS POR ENTIDADE
		 */
		//========================================================
		for (int i = 0; i < entidades.size(); i++) {
			/*
			 * Documentos não enviados, e de uma só entidade
			 * -------------------------------------------------------------
			 */
			List documentos = ea01Dao.findDocumentosByEFDReinf_2020(periodo, entidades.getLong(i, "ea01empresa"),
					entidades.getLong(i, "ea01ent"));
			if (documentos == null || documentos.size() <= 0)
				continue;
			// As in R-2010, approval is checked for the layout as a whole by passing null as the
			// record id.
			if (retificacao || !aa16Dao.estaAprovado("R-2020", empresa.getAa65id(), periodo, null)) {
				String xml = gerarXML_R2020(documentos, periodo, cposValores, retificacao, homologacao);
				criarAa16(periodo, empresa.getAa65id(), entidades.getLong(i, "ea01ent"), "Ea01", "R-2020", 0, xml,
						retificacao, homologacao);
			}
		}
	}

	// Mirrors the R-2010 builder with the roles swapped: the reporting company is the
	// establishment and the document's entity is the tomador.
	private String gerarXML_R2020(List<Ea01> documentos, Date periodo, Map cposValores, boolean retificacao,
			boolean homologacao) {
		try {
			Ab80 entidade = documentos.get(0).getAb80ByEa01ent();
			Aa65 empresa = documentos.get(0).getAa65();

			/*
			 * Configura o XML
			 * -------------------------------------------------------------
			 */
			ElementXML XML = configurarXML("evtPrestadorServicos");
			/*
			 * Evento
			 * --------------------------------------------------------------------
			 */
			ElementXML Evento = XML.addFilho("evtServPrest");
			Evento.setAttribute("id", gerarID(empresa.getAa65ti(), empresa.getAa65ni()));
			/*
			 * ideEvento
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideEvento = Evento.addFilho("ideEvento");
			ideEvento.addFilho("indRetif", retificacao ? 2 : 1, true);
			if (retificacao)
				ideEvento.addFilho("nrRecibo", aa16Dao.findAa16ReciboByLayoutAndPeriodo("R-2020", empresa.getAa65id(), periodo), false);
			ideEvento.addFilho("perApur", anoMes.format(periodo), true);
			ideEvento.addFilho("tpAmb", homologacao ? 2 : 1, true);
			// 1 Aplicativo do Contribuinte
			ideEvento.addFilho("procEmi", "1", true);
			ideEvento.addFilho("verProc", "SAM3_3.1.463", true);
			/*
			 * ideContri
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideContri = Evento.addFilho("ideContri");
			ideContri.addFilho("tpInsc", !empresa.getAa65ti().equals(0) ? "2" : "1", true);
			// só pega os 8 primeiros caracteres do cnpj; do cpf, todos os 11
			ideContri.addFilho("nrInsc", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()), empresa.getAa65ti().equals(0) ? 8 : 11), true);
			/*
			 * infoServPrest
			 * ----------------------------------------------------------------------
			 */
			ElementXML infoServPrest = Evento.addFilho("infoServPrest");
			ElementXML ideEstabPrest = infoServPrest.addFilho("ideEstabPrest");
			// ALERTA - 2- a entidade vinculada ao documento tem de ter uma entidade de Empreitada
			// ou de outra forma, se a entidade não tem indEmpreita, buscar o CPF da empresa em vez do CNO,
			ideEstabPrest.addFilho("tpInscEstabPrest", 1, true);
			// The establishment is always type 1 with all of the company's digits, whatever the
			// entity's empreita flag says.
			ideEstabPrest.addFilho("nrInscEstabPrest", StringUtils.filtrarNumeros(empresa.getAa65ni()), true);	
			/*
			 * ideTomador
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideTomador = ideEstabPrest.addFilho("ideTomador");
			// The tomador follows the empreita rule: flag 0 sends type 1 with the entity's Aa80
			// digits, and any other value sends type 4 with the entity's CNO.
			ideTomador.addFilho("tpInscTomador", entidade.getAb80fempreita() == 0 ? 1 : 4, true);
			ideTomador.addFilho("nrInscTomador", entidade.getAb80fempreita() == 0 ? StringUtils.filtrarNumeros(entidade.getAa80().getAa80ni())
					: entidade.getAb80fcno(), true);
			ideTomador.addFilho("indObra", entidade.getAb80fempreita(), true);
			//somar os totais
			Decimal vlrTotalBruto = new Decimal(0);
			Decimal vlrTotalBaseRet = new Decimal(0);
			Decimal vlrTotalRetPrinc = new Decimal(0);
			Decimal vlrTotalRetAdic = new Decimal(0);
			Decimal vlrTotalNRetPrinc = new Decimal(0);
			Decimal vlrTotalNRetAdic = new Decimal(0);
			
			 
			for (Ea01 doc : documentos) {
				vlrTotalBruto = vlrTotalBruto.sum(doc.getValor((Integer) cposValores.get("R-2020-vlrTotalBruto")));
				vlrTotalBaseRet = vlrTotalBaseRet.sum(doc.getValor((Integer) cposValores.get("R-2020-vlrTotalBaseRet")));
				vlrTotalRetPrinc = vlrTotalRetPrinc.sum(doc.getValor((Integer) cposValores.get("R-2020-vlrTotalRetPrinc")));
				vlrTotalRetAdic = vlrTotalRetAdic.sum(doc.getValor((Integer) cposValores.get("R-2020-vlrTotalRetAdic")));
				
				vlrTotalNRetPrinc = vlrTotalNRetPrinc.sum(doc.getValor((Integer) cposValores.get("R-2020-vlrTotalNRetPrinc")));
				vlrTotalNRetAdic = vlrTotalNRetAdic.sum(doc.getValor((Integer) cposValores.get("R-2020-vlrTotalNRetAdic")));
			}
			ideTomador.addFilho("vlrTotalBruto", ajustarDecimalXML(vlrTotalBruto, 2, false), true);
			ideTomador.addFilho("vlrTotalBaseRet", ajustarDecimalXML(vlrTotalBaseRet, 2, false), true);
			ideTomador.addFilho("vlrTotalRetPrinc", ajustarDecimalXML(vlrTotalRetPrinc, 2, false), true);
			ideTomador.addFilho("vlrTotalRetAdic", ajustarDecimalXML(vlrTotalRetAdic, 2, true), false);
			ideTomador.addFilho("vlrTotalNRetPrinc", ajustarDecimalXML(vlrTotalNRetPrinc, 2, true), false);
			ideTomador.addFilho("vlrTotalNRetAdic", ajustarDecimalXML(vlrTotalNRetAdic, 2, true), false);
			
			
			/*
			 * nfs 
			 * ----------------------------------------------------------------------
			 */
			for (Ea01 doc : documentos) {
				// Uses the same nfs and infoTpServ layout as R-2010, read through the "R-2020-"
				// keys.
				ElementXML nfs = ideTomador.addFilho("nfs");
				nfs.addFilho("serie", doc.getEa01serie() == null ? 0 : doc.getEa01serie(), true);
				nfs.addFilho("numDocto", doc.getEa01num(), true);
				nfs.addFilho("dtEmissaoNF", ano_Mes_Dia.format(doc.getEa01dtemis()), true);
				nfs.addFilho("vlrBruto", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2020-vlrBruto")), 2, false), true);
				nfs.addFilho("obs", null,false);
				/*--------------------------------------
				 * infoTpServ
				 *--------------------------------------*/
				for (Ea011 ea011: doc.getEa011s()){
					ElementXML infoTpServ = nfs.addFilho("infoTpServ");
					infoTpServ.addFilho("tpServico", 
							ea011.getAb50().getAb19ByAb50servreinf()==null?null:ea011.getAb50().getAb19ByAb50servreinf().getAb19codigo(), true);
					infoTpServ.addFilho("vlrBaseRet", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2020-vlrBaseRet")), 2, false), true);
					infoTpServ.addFilho("vlrRetencao", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2020-vlrRetencao")), 2, false), true);
					infoTpServ.addFilho("vlrRetSub", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2020-vlrRetSub")), 2, true), false);
					infoTpServ.addFilho("vlrNRetPrinc", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2020-vlrNRetPrinc")), 2, true), false);
					infoTpServ.addFilho("vlrServicos15", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2020-vlrServicos15")), 2, true), false);
					infoTpServ.addFilho("vlrServicos20", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2020-vlrServicos20")), 2, true), false);
					infoTpServ.addFilho("vlrServicos25", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2020-vlrServicos25")), 2, true), false);
					infoTpServ.addFilho("vlrAdicional", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2020-vlrAdicional")), 2, true), false);
					infoTpServ.addFilho("vlrNRetAdic", ajustarDecimalXML(doc.getValor((Integer) cposValores.get("R-2020-vlrNRetAdic")), 2, true), false);
				}
			}
			//InfoProcRetPr (Informações do Processo que Suspendeu a Exigibilidade do Valor Principal da Contribuição a Reter)
			//percorrer os documentos, se existir algum documento vinculado a algum processo, mandar
			for (Ea01 doc : documentos) {
				for (Ea0121 ea0121 : ea012Dao.findByUniqueKey(doc.getEa01id()).getEa0121s()) {
					Ea40 ea40 = ea0121.getEa40();
					if (ea40.getEa40ref() != 3)
						continue;
					// Adds one infoProcRetPr for each linked process with Ea40ref 3. The
					// suspension code is null and valorPrinc comes from a zero Decimal, which
					// ajustarDecimalXML writes as "0".
					ElementXML infoProcRetPr = ideTomador.addFilho("infoProcRetPr");

					infoProcRetPr.addFilho("tpProcRetPrinc", ea40.getEa40tipo()==0?1:2, true);
					infoProcRetPr.addFilho("nrProcRetPrinc", ea40.getEa40num(), true);
					infoProcRetPr.addFilho("codSuspPrinc", null, false);
					infoProcRetPr.addFilho("valorPrinc",  ajustarDecimalXML(new Decimal(0), 2, false), true);
				}
				
			}
			//ALERTA 3 - o que são estes campos do infoProcRetAd???

			return XML.toString("UTF-8");
		} catch (Exception e) {
			throw e;
		}
	}
	
	// Iterates over the centralizer ids themselves. Each id is the entity id for the document
	// query and also the stored record id, and a centralizer with no documents produces nothing.
	private void gerarR2050(Aa65 empresa, Date periodo, Map cposValores, Set<Long> empresasEnviarReinfSUS, boolean retificacao, boolean homologacao){
		/*-------------------------------------------------------
		 * pegar os docs de todas as empresas
		 *-------------------------------------------------------*/
		for (Long entidadeID : empresasEnviarReinfSUS) {
			/*
			 * Documentos não enviados
			 * -------------------------------------------------------------
			 */
			List documentos = ea01Dao.findDocumentosByEFDReinf_2050(periodo, entidadeID);
			if (documentos == null || documentos.size() <= 0)
				continue;
			// Approval is checked per layout with a null record id, as in R-2010 and R-2020.
			if (retificacao || !aa16Dao.estaAprovado("R-2050", empresa.getAa65id(), periodo, null)) {
				String xml = gerarXML_R2050(documentos, periodo, cposValores, retificacao, homologacao);
				criarAa16(periodo, empresa.getAa65id(), entidadeID, "Ea01", "R-2050", 0, xml, retificacao, homologacao);
			}
		}
	}
	
	// Builds R-2050 from the first document's company and entity. Unlike the other builders, the
	// contributor type here is fixed at 1 with 8 characters.
	private String gerarXML_R2050(List<Ea01> documentos, Date periodo, Map cposValores, boolean retificacao, boolean homologacao) {
		try {
			Aa65 empresa = documentos.get(0).getAa65();
			Ab80 entidade = documentos.get(0).getAb80ByEa01ent();

			/*
			 * Configura o XML
			 * -------------------------------------------------------------
			 */
			ElementXML XML = configurarXML("evtInfoProdRural");
			/*
			 * Evento
			 * --------------------------------------------------------------------
			 */
			ElementXML Evento = XML.addFilho("evtComProd");
			Evento.setAttribute("id", gerarID(empresa.getAa65ti(), empresa.getAa65ni()));
			/*
			 * ideEvento
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideEvento = Evento.addFilho("ideEvento");
			ideEvento.addFilho("indRetif", retificacao ? 2 : 1, true);
			if (retificacao)
				ideEvento.addFilho("nrRecibo", aa16Dao.findAa16ReciboByLayoutAndPeriodo("R-2050", empresa.getAa65id(), periodo), false);
			ideEvento.addFilho("perApur", anoMes.format(periodo), true);
			ideEvento.addFilho("tpAmb", homologacao ? 2 : 1, true);
			// 1 Aplicativo do Contribuinte
			ideEvento.addFilho("procEmi", "1", true);
			ideEvento.addFilho("verProc", "SAM3_3.1.463", true);
			/*
			 * ideContri
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideContri = Evento.addFilho("ideContri");
			ideContri.addFilho("tpInsc", 1, true);
			// nrInsc is always fitted to 8 characters, whatever Aa65ti says. gerarID still
			// receives Aa65ti, so the id prefix can differ from tpInsc.
			ideContri.addFilho("nrInsc", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()), 8), true);
			/*
			 * infoComProd
			 * ----------------------------------------------------------------------
			 */
			ElementXML infoComProd = Evento.addFilho("infoComProd");
			ElementXML ideEstab = infoComProd.addFilho("ideEstab");
			// The establishment is the entity's Aa80 registration, sent as type "1".
			ideEstab.addFilho("tpInscEstab", "1", true);
			ideEstab.addFilho("nrInscEstab", StringUtils.filtrarNumeros(entidade.getAa80().getAa80ni()), true);
			
			// Somar os totais
			Decimal vlrRecBrutaTotal = new Decimal(0);
			Decimal vlrCPApur = new Decimal(0);
			Decimal vlrRatApur = new Decimal(0);
			Decimal vlrSenarApur = new Decimal(0);
			Decimal vlrCPSuspTotal = new Decimal(0);
			Decimal vlrRatSuspTotal = new Decimal(0);
			Decimal vlrSenarSuspTotal = new Decimal(0);
			Decimal vlrRecBrutaPJ= new Decimal(0); //ALERTA: somar todas
			Decimal vlrRecBrutaPeF= new Decimal(0); //ALERTA: somar Indicativo de origem da comercialização
			Decimal vlrRecBrutaPeE= new Decimal(0); //ALERTA: somar Indicativo de origem da comercialização
						
			for (Ea01 doc : documentos) {
				// Each document's gross value is read once. It is added to the grand total and to
				// the bucket chosen by Ab80frural: 1, 2 and 3 each feed their own bucket, and any
				// other value counts only in the total. Example: documents of 100 (flag 1), 40
				// (flag 2) and 60 (flag 0) give a total of 200 and buckets 100, 40 and 0.
				Decimal totalBruto = doc.getValor((Integer) cposValores.get("R-2050-vlrRecBrutaTotal"));
				
				vlrRecBrutaTotal = vlrRecBrutaTotal.sum(totalBruto);
				vlrCPApur = vlrCPApur.sum(doc.getValor((Integer) cposValores.get("R-2050-vlrCPApur")));
				vlrRatApur = vlrRatApur.sum(doc.getValor((Integer) cposValores.get("R-2050-vlrRatApur")));
				vlrSenarApur = vlrSenarApur.sum(doc.getValor((Integer) cposValores.get("R-2050-vlrSenarApur")));
				
				vlrCPSuspTotal = vlrCPSuspTotal.sum(doc.getValor((Integer) cposValores.get("R-2050-vlrCPSuspTotal")));
				vlrRatSuspTotal = vlrRatSuspTotal.sum(doc.getValor((Integer) cposValores.get("R-2050-vlrRatSuspTotal")));
				vlrSenarSuspTotal = vlrSenarSuspTotal.sum(doc.getValor((Integer) cposValores.get("R-2050-vlrSenarSuspTotal")));
				//somar Indicativo de origem da comercialização
				if (doc.getAb80ByEa01ent().getAb80frural()==1) {
					vlrRecBrutaPJ = vlrRecBrutaPJ.sum(totalBruto);
				}
				if (doc.getAb80ByEa01ent().getAb80frural()==2) {
					vlrRecBrutaPeF = vlrRecBrutaPeF.sum(totalBruto);
				}
				if (doc.getAb80ByEa01ent().getAb80frural()==3) {
					vlrRecBrutaPeE = vlrRecBrutaPeE.sum(totalBruto);
				}
			}
			ideEstab.addFilho("vlrRecBrutaTotal", ajustarDecimalXML(vlrRecBrutaTotal, 2, false), true);
			ideEstab.addFilho("vlrCPApur", ajustarDecimalXML(vlrCPApur, 2, false), true);
			ideEstab.addFilho("vlrRatApur", ajustarDecimalXML(vlrRatApur, 2, false), true);
			ideEstab.addFilho("vlrSenarApur", ajustarDecimalXML(vlrSenarApur, 2, false), true);
			ideEstab.addFilho("vlrCPSuspTotal", ajustarDecimalXML(vlrCPSuspTotal, 2, true), false);
			ideEstab.addFilho("vlrRatSuspTotal", ajustarDecimalXML(vlrRatSuspTotal, 2, true), false);
			ideEstab.addFilho("vlrSenarSuspTotal", ajustarDecimalXML(vlrSenarSuspTotal, 2, true), false);
			
			// A bucket equal to zero adds no tipoCom. With the buckets 100, 40 and 0 from the
			// example, only indCom 1 and 2 are written, each with its own vlrRecBruta.
			if (!vlrRecBrutaPJ.equals(0.0)) {
				ElementXML tipoCom = ideEstab.addFilho("tipoCom");
				tipoCom.addFilho("indCom","1",true);
				tipoCom.addFilho("vlrRecBruta", ajustarDecimalXML(vlrRecBrutaPJ, 2, false), true);
			}
			if (!vlrRecBrutaPeF.equals(0.0)) {
				ElementXML tipoCom = ideEstab.addFilho("tipoCom");
				tipoCom.addFilho("indCom","2",true);
				tipoCom.addFilho("vlrRecBruta", ajustarDecimalXML(vlrRecBrutaPeF, 2, false), true);
			}
			if (!vlrRecBrutaPeE.equals(0.0)) {
				ElementXML tipoCom = ideEstab.addFilho("tipoCom");
				tipoCom.addFilho("indCom","3",true);
				tipoCom.addFilho("vlrRecBruta", ajustarDecimalXML(vlrRecBrutaPeE, 2, false), true);
			}
						
			return XML.toString("UTF-8");
		} catch (Exception e) {
			throw e;
		}
	}
	
	// The reopening event carries only the period, the environment and the contributor; it has no
	// retification indicator and no receipt.
	private String gerarXML_R2098(Aa65 empresa, Date periodo, boolean homologacao) {
		try {
			/*
			 * Configura o XML
			 * -------------------------------------------------------------
			 */
			ElementXML XML = configurarXML("evtReabreEvPer");
			/*
			 * Evento
			 * --------------------------------------------------------------------
			 */
			ElementXML Evento = XML.addFilho("evtReabreEvPer");
			Evento.setAttribute("id", gerarID(empresa.getAa65ti(), empresa.getAa65ni()));
			/*
			 * ideEvento
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideEvento = Evento.addFilho("ideEvento");
			ideEvento.addFilho("perApur", anoMes.format(periodo), true);
			ideEvento.addFilho("tpAmb", homologacao ? 2 : 1, true);
			// 1 Aplicativo do Contribuinte
			ideEvento.addFilho("procEmi", "1", true);
			ideEvento.addFilho("verProc", "SAM3_3.1.463", true);
			/*
			 * ideContri
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideContri = Evento.addFilho("ideContri");
			ideContri.addFilho("tpInsc", !empresa.getAa65ti().equals(0) ? "2" : "1", true);
			ideContri.addFilho("nrInsc", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()), empresa.getAa65ti().equals(0) ? 8 : 11), true);
			
			return XML.toString("UTF-8");
		} catch (Exception e) {
			throw e;
		}		
	}
	
	// Builds the closing event with the company's responsible person. For each periodic layout it
	// records whether any event of that layout exists for the period.
	private String gerarXML_R2099(Aa65 empresa, Date periodo, boolean homologacao) {
		try {
			/*
			 * Configura o XML
			 * -------------------------------------------------------------
			 */
			ElementXML XML = configurarXML("evtFechamento");
			/*
			 * Evento
			 * --------------------------------------------------------------------
			 */
			ElementXML Evento = XML.addFilho("evtFechaEvPer");
			Evento.setAttribute("id", gerarID(empresa.getAa65ti(), empresa.getAa65ni()));
			/*
			 * ideEvento
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideEvento = Evento.addFilho("ideEvento");
			ideEvento.addFilho("perApur", anoMes.format(periodo), true);
			ideEvento.addFilho("tpAmb", homologacao ? 2 : 1, true);
			// 1 Aplicativo do Contribuinte
			ideEvento.addFilho("procEmi", "1", true);
			ideEvento.addFilho("verProc", "SAM3_3.1.463", true);
			/*
			 * ideContri
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideContri = Evento.addFilho("ideContri");
			ideContri.addFilho("tpInsc", !empresa.getAa65ti().equals(0) ? "2" : "1", true);
			ideContri.addFilho("nrInsc", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()), empresa.getAa65ti().equals(0) ? 8 : 11), true);
			/*
			 * ideRespInf ----------------------------------------------------------------------
			 */
			ElementXML ideRespInf = Evento.addFilho("ideRespInf");
			// nmResp and cpfResp come from the Aa65r fields, which are separate from the Aa65c
			// contact fields used by R-1000.
			ideRespInf.addFilho("nmResp", empresa.getAa65rnome(), true);
			ideRespInf.addFilho("cpfResp", StringUtils.filtrarNumeros(empresa.getAa65rcpf()), true);
			// When the area code is null only the phone is sent; otherwise both are concatenated.
			// Only the digits are kept.
			ideRespInf.addFilho("telefone", StringUtils.filtrarNumeros(empresa.getAa65rdddfone() != null ? empresa.getAa65rdddfone() + empresa.getAa65rfone() : empresa.getAa65rfone()), false);
			ideRespInf.addFilho("email", empresa.getAa65remail(), false);

			/*
			 * infoFech ----------------------------------------------------------------------
			 */
			ElementXML infoFech = Evento.addFilho("infoFech");
			/*
			 * Tags - S = SIM ou N = NÃO ------------------------------
			 */
			boolean eventos2010 = aa16Dao.existeLayoutByPeriodoNoReinf("R-2010", empresa.getAa65id(), periodo);
			// Each flag asks whether the period has any row of that layout. Together the three
			// answers drive the S/N tags and the movement indicator below.
			boolean eventos2020 = aa16Dao.existeLayoutByPeriodoNoReinf("R-2020", empresa.getAa65id(), periodo);
			boolean eventos2050 = aa16Dao.existeLayoutByPeriodoNoReinf("R-2050", empresa.getAa65id(), periodo);

			// Para preencher corretamente a tag compSemMovto, se acima dá todos N
			int completoSemMovto = !eventos2010 && !eventos2020 && !eventos2050 ? 0 : 1; // 0 => Completo Sem Movimento
			
			/*
			 * Todas as tags são Sim,Não
			 * ----------------------------------------------------------------------------------------------------------------------------------
			 * evtServTm - 2010 * evtServPr - 2020 * evtAssDespRec - 2030 * evtAssDespRep - 2040 * evtComProd - 2050 * evtCPRB - 2060
			 */
			infoFech.addFilho("evtServTm", eventos2010 ? "S" : "N", true);
			infoFech.addFilho("evtServPr", eventos2020 ? "S" : "N", true);
			// This code never generates R-2030, R-2040, R-2060 or payment events, so those tags
			// are fixed at "N".
			infoFech.addFilho("evtAssDespRec", "N", true);
			infoFech.addFilho("evtAssDespRep", "N", true);
			infoFech.addFilho("evtComProd", eventos2050 ? "S" : "N", true); 
			infoFech.addFilho("evtCPRB", "N", true);
			infoFech.addFilho("evtPgtos", "N", true);
			/*
			 * Com ou sem movimento ------------------------------
			 */
			if (completoSemMovto != 0) {
				// When any of the three layouts is present, compSemMovto gets a null value. When
				// none is, it carries the month of the last period with movement, or null when
				// there is no such period.
				infoFech.addFilho("compSemMovto", null, false);
			} else {
				Date ultimaData = aa16Dao.ultimoPeriodoComMovimentoNoReinf(empresa.getAa65id(), periodo);
				infoFech.addFilho("compSemMovto", ultimaData ==null?null:anoMes.format(ultimaData), false);
			}
			
			return XML.toString("UTF-8");
		} catch (Exception e) {
			throw e;
		}		
	}

	// Exclusion covers only the layouts whose flag is set. The delete of unapproved rows runs
	// before the query for rows sent with a receipt, and one R-9000 is then generated for each row
	// that query returns.
	private void gerarR9000(Aa65 empresa, Date periodo, boolean exclusaoR2010, boolean exclusaoR2020,
			boolean exclusaoR2050, boolean homologacao) {
		Set eventos = new HashSet();
		if (exclusaoR2010)
			eventos.add("R-2010");
		if (exclusaoR2020)
			eventos.add("R-2020");
		if (exclusaoR2050)
			eventos.add("R-2050");
		/*
		 * Exclui os registros do Reinf ainda não aprovados
		 * -------------------------------------------------------------
		 */
		aa16Dao.deleteRegistrosReinfNaoAprovados(empresa.getAa65id(), periodo, eventos);
		/*
		 * Pega os registros já enviados com recibo
		 * -------------------------------------------------------------
		 */
		List<Aa16> enviados = aa16Dao.findMovimentoJaEnviadoComRecibo(empresa.getAa65id(), periodo, eventos);
		// Each R-9000 row is keyed by the excluded Aa16's own id and keeps its table and tipo.
		// retificacao is always false here, so an earlier R-9000 row left in error is not
		// replaced.
		for (Aa16 aa16 : enviados) {
			String xml = gerarXML_R9000(empresa, periodo, aa16.getAa16layout(), aa16.getAa16recibo(), homologacao);
			criarAa16(periodo, empresa.getAa65id(), aa16.getAa16id(), aa16.getAa16tabela(), "R-9000",
					aa16.getAa16tipo(), xml, false, homologacao);
		}
	}

	// tpEvento is the stored layout name, such as "R-2010", and nrRecEvt is the receipt of the
	// event being excluded. This event has no retification indicator.
	private String gerarXML_R9000(Aa65 empresa, Date periodo, String tpEvento, String nrRecEvt, boolean homologacao) {
		try {
			/*
			 * Configura o XML
			 * -------------------------------------------------------------
			 */
			ElementXML XML = configurarXML("evtExclusao");
			/*
			 * Evento
			 * --------------------------------------------------------------------
			 */
			ElementXML Evento = XML.addFilho("evtExclusao");
			Evento.setAttribute("id", gerarID(empresa.getAa65ti(), empresa.getAa65ni()));
			/*
			 * ideEvento
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideEvento = Evento.addFilho("ideEvento");
			ideEvento.addFilho("tpAmb", homologacao ? 2 : 1, true);
			ideEvento.addFilho("procEmi", "1", true);
			ideEvento.addFilho("verProc", "SAM3_3.1.463", true);
			/*
			 * ideContri
			 * ----------------------------------------------------------------------
			 */
			ElementXML ideContri = Evento.addFilho("ideContri");
			ideContri.addFilho("tpInsc", !empresa.getAa65ti().equals(0) ? "2" : "1", true);
			ideContri.addFilho("nrInsc", StringUtils.ajustarCampo(StringUtils.filtrarNumeros(empresa.getAa65ni()), empresa.getAa65ti().equals(0) ? 8 : 11), true);
			/*
			 * infoExclusao
			 * ----------------------------------------------------------------------
			 */
			ElementXML infoExc = Evento.addFilho("infoExclusao");
			// perApur repeats the run's period, so only events of that same month are excluded.
			infoExc.addFilho("tpEvento", tpEvento, true);
			infoExc.addFilho("nrRecEvt", nrRecEvt, true);
			infoExc.addFilho("perApur", anoMes.format(periodo), true);
			return XML.toString("UTF-8");
		} catch (Exception e) {
			throw e;
		}
	}

	/*------------------------------------------------------------------------------------------------------------------------------
	 * Preenche a tag infoCadastro do R-1000
	 * ----------------------------------------------------------------------------------------------------------------------------
	 */
	public void tagArquivoR1000InfoCadastro(Aa65 empresa, ElementXML incOuAlt) {
		// Fills infoCadastro from the company's classification fields, its contact (the Aa65c
		// fields) and a software-house block whose contact comes from the Aa65a fields.
		ElementXML infoCadastro = incOuAlt.addFilho("infoCadastro");

		// The classification values are sent as stored, with no mapping.
		infoCadastro.addFilho("classTrib", empresa.getAa65classtrib(), true);
		infoCadastro.addFilho("indEscrituracao", empresa.getAa65ecd(), true);
		infoCadastro.addFilho("indDesoneracao", empresa.getAa65desfolha(), true);
		// não identifiquei (alerta)
		infoCadastro.addFilho("indAcordoIsenMulta", 0, true);
		infoCadastro.addFilho("indSitPJ", empresa.getAa65sitpj(), true);
		/*
		 * Contato
		 * -----------------------------------------------------------
		 */
		ElementXML contato = infoCadastro.addFilho("contato");
		// A null contact name or CPF becomes an empty string rather than a missing value.
		contato.addFilho("nmCtt", empresa.getAa65cnome()!=null? empresa.getAa65cnome():"", true);
		contato.addFilho("cpfCtt", empresa.getAa65ccpf()!=null? StringUtils.filtrarNumeros(empresa.getAa65ccpf()):"", true);
		// The area code is put in front only when it is present, and then everything except digits
		// is dropped. An empty result sends null for foneFixo.
		String telefone = StringUtils.filtrarNumeros(empresa.getAa65cdddfone() == null ? empresa.getAa65cfone() : (empresa.getAa65cdddfone() + empresa.getAa65cfone()));
		contato.addFilho("foneFixo",telefone.length()==0?null:telefone, true);
		// verificar
		contato.addFilho("foneCel", null,false);
		contato.addFilho("email", empresa.getAa65cemail(), false);
		/*
		 * SoftHouse
		 * ---------------------------------------------------------
		 */
		// Alerta: saber o que colocar
		ElementXML softHouse = infoCadastro.addFilho("softHouse");
		softHouse.addFilho("cnpjSoftHouse", "11222333000181", true);
		softHouse.addFilho("nmRazao", "Exemplo Software S/A", true);
		softHouse.addFilho("nmCont", empresa.getAa65anome(), true, 70);
		String adddfone = StringUtils.filtrarNumeros(
				empresa.getAa65adddfone() == null ? empresa.getAa65afone() : (empresa.getAa65adddfone() + empresa.getAa65afone()));
		// The phone digits are fitted to 13 characters with '0', padded on the left like the
		// sequence in gerarID, so a 10-digit number gains three leading zeros.
		softHouse.addFilho("telefone", StringUtils.ajustarCampo(adddfone, 13, '0', true),false);
		softHouse.addFilho("email", empresa.getAa65aemail(), false, 60);
	}

	/*----------------------------------------------------------------
	 * Métodos genéricos 
	 *----------------------------------------------------------------*/

	private ElementXML configurarXML(String tipo) {
		// Every event document starts here, with a "Reinf" root, a character substitution table
		// and a namespace built from tipo. tipo only names the schema, and callers add the event
		// element themselves. For R-2099 the two names differ: evtFechamento and evtFechaEvPer.
		ElementXML XML = new ElementXML("Reinf");
		// Newlines are dropped, Ç and ç become C and c, and the five XML special characters map to
		// their entities. All of these are registered on the root element.
		XML.addCaracterSubstituir('\n', "");
		XML.addCaracterSubstituir('Ç', "C");
		XML.addCaracterSubstituir('ç', "c");
		XML.addCaracterSubstituir('<', "&lt;");
		XML.addCaracterSubstituir('>', "&gt;");
		XML.addCaracterSubstituir('&', "&amp;");
		XML.addCaracterSubstituir('\"', "&quot;");
		XML.addCaracterSubstituir('\'', "&#39;");
		XML.setNamespace("http://www.reinf.esocial.gov.br/schemas/"+tipo+"/v1_03_02");
		return XML;
	}

	// Builds the event id as "ID" + (tipoIncricao + 1) + the inscription (a CNPJ's first 8 digits,
	// a CPF's (type 1) all of them) right-padded to 14 with zeros + yyyyMMdd + HHmmss + a 5-digit
	// sequence. Example: tipoIncricao 0, inscription digits 12345678901234, sequence 7 gives "ID1" +
	// "12345678000000" + date + time + "00007"; CPF 390.533.447-05 gives "ID2" + "39053344705000".
	private String gerarID(int tipoIncricao, String cnpj) {
		StringBuilder sb = new StringBuilder();
		
		sb.append("ID");
		sb.append(tipoIncricao + 1);
		// substring(0, 8) throws when a CNPJ has fewer than 8 digits after filtering, so every
		// company not of type 1 passed here must carry at least 8 digits in Aa65ni.
		String numero = StringUtils.filtrarNumeros(cnpj);
		sb.append(StringUtils.ajustarCampo(tipoIncricao == 1 ? numero : numero.substring(0, 8), 14, '0', false)); // Número da Inscrição
		sb.append(new SimpleDateFormat("yyyyMMdd").format(new Date())); // Data de Geração
		sb.append(new SimpleDateFormat("HHmmss").format(new Date())); // Hora de Geração do XML
		sb.append(StringUtils.ajustarCampo(seqID, 5, '0', true)); // Seq
		
		// Once 99998 has been used the counter reaches 99999 and is reset at once. Ids therefore
		// cycle from 00000 to 99998, and 99999 never appears.
		seqID++;

		if(seqID.equals(99999)){
			seqID = 0;
		}
	  
		return sb.toString();
	}

	// Collects the active company when it is flagged, plus each flagged company of its matrix. The
	// matrix is the active company's parent when it has one, otherwise the active company itself.
	private Set<Aa65> selecionarEmpresasAenviarReinf() {
		Set<Aa65> empresas = new HashSet<Aa65>();
		List<Aa65> result = new ArrayList<Aa65>();
		/*----------------------------------------------------------------------
		 * Selecionar a empresa ativa (EA1)
		 *--------------------------------------------------------------------*/
		Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();
		/*----------------------------------------------------------------------
		 * Colocar a empresa ativa na lista se for ser enviada ao ESocial
		 *--------------------------------------------------------------------*/
		if (empresaAtiva.getAa65esocial() == 1) {// 1 = Sim (Parametro)
			empresas.add(empresaAtiva);
		}
		/*----------------------------------------------------------------------
		 * Colocar as empresas da matriz, vinculados com a empresa ativa
		 * ou a matriz da empresa ativa
		 *--------------------------------------------------------------------*/
		result = aa65Dao.findEmpresasDaMatriz(
				empresaAtiva.getAa65() == null ? empresaAtiva.getAa65id() : empresaAtiva.getAa65().getAa65id());
		// Only Aa65esocial equal to 1 includes a company; any other value, in the matrix or on the
		// active company, leaves it out.
		for (Aa65 empresa : result) {
			if (empresa.getAa65esocial() == 1)// 1 = Sim (Parametro)
				empresas.add(empresa);
		}
		return empresas;
	}

	// Maps the selected companies to their ids and returns the ids of their centralizers for table
	// "EA". That result drives the R-1070 and periodic-event queries.
	private Set<Long> selecionarCentralizadorasEA(Set<Aa65> empresas) {
		List<Long> ids = new ArrayList<Long>();
		for(Aa65 empresa : empresas){
			ids.add(empresa.getAa65id());
		}
		Set<Long> centralizadoras = new HashSet<Long>();
		List<Aa65> result = aa652Dao.findCentralizadorasByEmpresasAndTabela(ids, "EA");
		for(Aa65 empresa : result){
			centralizadoras.add(empresa.getAa65id());
		}
		return centralizadoras;
	}

	// Decides whether a generated XML becomes a new row, overwrites an existing one or is dropped.
	// The row is keyed by company, period, record id, table and layout. Returns the saved row, or
	// null when nothing was written.
	private Aa16 criarAa16(Date periodo, Long empresa, Long id, String tabela, String layout, int tipo, String xml,
			boolean retificacao, boolean homologacao) {
		/*
		 * Verifica se já passou por ele no sistema, se não criar novo
		 * -------------------------------------------------------------
		 */
		if (xml == null)
			return null;
		// The decision depends on the status of the row found. With no row, a new one is made, and
		// status 1 or 2 skips. Status 3 makes a new row on retification; otherwise R-1000 and
		// R-1070 are rewritten with tipo 1 unless their compared tag is unchanged, and other
		// layouts are skipped. Any other status, such as 0 from an earlier run, is overwritten.
		Aa16 aa16 = aa16Dao.findArquivoReinf(empresa, periodo, id, tabela, layout);
		if (aa16 == null)
			aa16 = new Aa16();
		else if (aa16.getAa16status() == 3) {// Erro
			if (retificacao) {
				// A retification keeps the failed row and adds a new one beside it.
				aa16 = new Aa16();
			} else {
				/*
				 * atualiza os cadastros iniciais
				 */
				if (aa16.getAa16layout().equalsIgnoreCase("R-1000")
						|| aa16.getAa16layout().equalsIgnoreCase("R-1070")) {
					// Example: an R-1000 row in error whose infoCadastro matches the new one is
					// left alone, and null is returned. A changed infoCadastro reuses the row with
					// tipo 1.
					if (xmlIsEquals(aa16.getAa16layout(), aa16.getAa16xml(), xml))
						return null;
					tipo = 1;// Alteracao de registro, ja enviado na ultima gerações (nao retificacao),
								// o registro tem de ir com inclusão ou alteração
				} else {
					return null;
				}
			}
		} else if (aa16.getAa16status() == 1 || aa16.getAa16status() == 2) {// Aprovado
			return null;
		}
		/*
		 * Gravar arquivo na tabela
		 * ------------------------------------------------------------------
		 */
		aa16.setAa16tpserv(1);// Enviado
		// dtenvio stores the period date, while hrenvio stores the current clock time.
		aa16.setAa16dtenvio(periodo);
		aa16.setAa16hrenvio((new Time(System.currentTimeMillis())));
		aa16.setAa16empenvio(empresa);
		aa16.setAa16idregistro(id);
		aa16.setAa16tabela(tabela);
		aa16.setAa16tipo(tipo);
		// Every saved row is reset to status 0, whatever its previous status was.
		aa16.setAa16status(0);// Criado
		aa16.setAa16tpamb(homologacao ? 2 : 1);// 1 = Produção e 2 = Homologação (Parametro)
		aa16.setAa16layout(layout);
		aa16.setAa16xml(xml);
		// A failure on save is printed and rethrown, so the surrounding transaction is rolled back.
		try {
			aa16Dao.saveOrUpdate(aa16);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		return aa16;
	}
	
	// Parses both documents. For each tag name of the layout it finds the element in each,
	// detaches it and compares the two UTF-8 serializations. The first difference returns false,
	// and equal tags for every name return true. The source strings are not changed.
	private boolean xmlIsEquals(String layout, String xmlOld, String xmlNew) {
		ElementXML xml1 = new ElementXML(new StringReader(xmlOld));
		ElementXML xml2 = new ElementXML(new StringReader(xmlNew));

		// getTagComparacaoXML returns a one-element list for every layout, so this loop compares
		// exactly one tag.
		for (int i = 0; i < getTagComparacaoXML(layout).size(); i++) {
			ElementXML tag1 = xml1.findChild(getTagComparacaoXML(layout).get(i));
			tag1.detach();
			ElementXML tag2 = xml2.findChild(getTagComparacaoXML(layout).get(i));
			tag2.detach();

			String aux1 = tag1.toString("UTF-8");
			String aux2 = tag2.toString("UTF-8");
			if (!aux1.equals(aux2))
				return false;
		}
		return true;
	}

	// R-1000 and R-1070 return their own tag; the other branches discard their list, so for those
	// layouts the comparison looks at "ideEvento" alone.
	private List<String> getTagComparacaoXML(String tipo) {
		switch (tipo) {
		case "R-1000":
			return Arrays.asList("infoCadastro");
		case "R-1070":
			return Arrays.asList("infoProcesso");
		case "R-2010":
			Arrays.asList("infoServTom");
			break;
		case "R-2020":
			Arrays.asList("infoServPrest");
			break;
		case "R-2050":
			Arrays.asList("infoComProd");
			break;
		default:
			break;
		}
		return Arrays.asList("ideEvento");
	}

	// When the value is null or equals 0.0, returns null if upload is set and "0" otherwise. Any
	// other value is rounded to decimais places and formatted with a comma separator and no
	// grouping.
	private String ajustarDecimalXML(Decimal decimal, int decimais, boolean upload){
		if (decimal!=null && !decimal.equals(0.0)){
			NumberFormat inteiro = NumberFormat.getIntegerInstance();
			inteiro.setGroupingUsed(false);
			inteiro.setMinimumIntegerDigits(decimais);
			DecimalFormatSymbols simbolo= DecimalFormatSymbols.getInstance();
			simbolo.setDecimalSeparator(',');
			// For decimais 2 the integer helper formats 0 with two minimum digits, which gives the
			// pattern "##0.00". Example: 1234.5 becomes "1234,50" and 0.5 becomes "0,50".
			DecimalFormat formatador = new DecimalFormat("##0."+inteiro.format(0L), simbolo);	
			String texto;
			// With decimais 0 the rounded value's own toString is used instead of the comma
			// pattern.
			if (decimais==0)
				texto = (decimal.round(decimais)).toString();
			else	
				texto = formatador.format(decimal.round(decimais));
			return texto;
		} else
			return upload?null:"0";
	}
}
