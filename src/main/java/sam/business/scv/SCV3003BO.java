/*
 * Imports purchase and sales orders from an XML file and saves them all inside one database
 * transaction. importarXML reads the configuration it needs once, deserializes each XML element
 * into an Ea01 through the serializer built by getSerializadorXML, and re-fetches every referenced
 * record by its key. It then fills blank fields from the chosen Ab18 or the item's Ab50 and runs
 * formulas, totals, cost-center splits, instalments, approvals and consistency scripts before
 * saving each document through Ea01BO. Any failure in any document rolls back every document of
 * the file. On success the XML is copied to the backup folder and deleted, and only then is the
 * transaction committed.
 */
package sam.business.scv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.sql.Time;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.jdom.Element;

import sam.business.kernel.ConsistenciaBO;
import sam.business.kernel.RetornoConsistencia;
import sam.dao.cas.Aa30DAO;
import sam.dao.cas.Aa601DAO;
import sam.dao.cas.Aa60DAO;
import sam.dao.cas.Aa62DAO;
import sam.dao.cas.Aa64DAO;
import sam.dao.cas.Aa653DAO;
import sam.dao.cas.Aa66DAO;
import sam.dao.cas.Aa70DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab05DAO;
import sam.dao.cgs.Ab10DAO;
import sam.dao.cgs.Ab11DAO;
import sam.dao.cgs.Ab13DAO;
import sam.dao.cgs.Ab14DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab16DAO;
import sam.dao.cgs.Ab17DAO;
import sam.dao.cgs.Ab18DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab31DAO;
import sam.dao.cgs.Ab36DAO;
import sam.dao.cgs.Ab37DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.cgs.Ab45DAO;
import sam.dao.cgs.Ab501DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab55DAO;
import sam.dao.cgs.Ab60DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da40DAO;
import sam.dao.spp.Ba011DAO;
import sam.dao.spp.Ba01DAO;
import sam.dao.srf.Ea01DAO;
import sam.dao.srf.Ea30DAO;
import sam.dao.srf.Ea40DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.serializacao.SerializadorXML;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.EntidadeMultitec;
import sam.types.EntidadeXML;
import sam.types.ListResultSet;
import sam.util.Custom;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa62;
import sam.vo.cadastro.Aa64;
import sam.vo.cadastro.Aa66;
import sam.vo.cadastro.Aa70;
import sam.vo.cadastro.Aa80;
import cadastro.Ab02;
import cadastro.Ab10;
import cadastro.Ab11;
import cadastro.Ab13;
import cadastro.Ab14;
import cadastro.Ab15;
import cadastro.Ab16;
import cadastro.Ab17;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab31;
import cadastro.Ab36;
import cadastro.Ab37;
import cadastro.Ab40;
import cadastro.Ab45;
import cadastro.Ab50;
import cadastro.Ab54;
import cadastro.Ab55;
import cadastro.Ab60;
import cadastro.Ab80;
import sam.vo.scf.Da40;
import sam.vo.batch.Ba01;
import sam.vo.batch.Ba011;
import sam.vo.srf.DocVarConsist;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;
import sam.vo.srf.Ea016;
import sam.vo.srf.Ea017;
import sam.vo.srf.Ea30;
import sam.vo.srf.Ea40;

/**
 * Business object da importação de pedidos (compra/venda) a partir de arquivo XML.
 */
public class SCV3003BO extends ProcessoMultitec {
	
	// DAOs utilizadas por esse business object:
	private Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	/**
	 * Every DAO is taken from RootDAO.factory when the object is built and kept for its whole
	 * life. importarXML and the lookup hook inside getSerializadorXML share them, so both resolve
	 * keys against the same data access objects.
	 */
	private Ab18DAO ab18Dao = RootDAO.factory.getAb18DAO();
	private Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();
	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	private Ab60DAO ab60Dao = RootDAO.factory.getAb60DAO();
	private Ab31DAO ab31Dao = RootDAO.factory.getAb31DAO();
	private Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ea30DAO ea30Dao = RootDAO.factory.getEa30DAO();
	private Aa70DAO aa70Dao = RootDAO.factory.getAa70DAO();
	private Ab14DAO ab14Dao = RootDAO.factory.getAb14DAO();
	private Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
	private Ab54DAO ab54Dao = RootDAO.factory.getAb54DAO();
	private Ab501DAO ab501Dao = RootDAO.factory.getAb501DAO();
	private Ab10DAO ab10Dao = RootDAO.factory.getAb10DAO();
	private Ab55DAO ab55Dao = RootDAO.factory.getAb55DAO();
	private Ab13DAO ab13Dao = RootDAO.factory.getAb13DAO();
	private Ba01DAO ba01Dao = RootDAO.factory.getBa01DAO();
	private Ba011DAO ba011Dao = RootDAO.factory.getBa011DAO();
	private Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
	private Ab40DAO ab40Dao = RootDAO.factory.getAb40DAO();
	private Ab36DAO ab36Dao = RootDAO.factory.getAb36DAO();
	private Ab37DAO ab37Dao = RootDAO.factory.getAb37DAO();
	private Ab17DAO ab17Dao = RootDAO.factory.getAb17DAO();
	private Ab16DAO ab16Dao = RootDAO.factory.getAb16DAO();
	private Aa601DAO aa601Dao = RootDAO.factory.getAa601DAO();
	private Aa60DAO aa60Dao = RootDAO.factory.getAa60DAO();
	private Aa62DAO aa62Dao = RootDAO.factory.getAa62DAO();
	private Aa66DAO aa66Dao = RootDAO.factory.getAa66DAO();
	private Aa64DAO aa64Dao = RootDAO.factory.getAa64DAO();
	private Aa30DAO aa30Dao = RootDAO.factory.getAa30DAO();
	Da40DAO da40Dao = RootDAO.factory.getDa40DAO();
	Aa653DAO aa653Dao = RootDAO.factory.getAa653DAO();
	Ab05DAO ab05Dao = RootDAO.factory.getAb05DAO();
	private Ab11DAO ab11Dao = RootDAO.factory.getAb11DAO();
	private Ea40DAO ea40Dao = RootDAO.factory.getEa40DAO();
	private Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
	private Ab45DAO ab45Dao = RootDAO.factory.getAb45DAO();
	
	/**
	 * Returns one line per saved document, in the order of the XML elements: type code and name,
	 * the final number adjusted to 9 positions, entity code, and the na field of the entity's
	 * Aa80. usarEnderecoEntidade swaps the XML addresses for the entity's, and preencherDadosItem
	 * copies description and units from Ab50. calcularComissao turns on both commission passes,
	 * and parametroCalculo is the Ab18 used when the XML has none. totalizarItens, numeroManual
	 * and executarFormula switch totalling, manual numbering and item formulas.
	 */
	@SuppressWarnings("unchecked")
	@Custom(projeto="Corvalia, QuintaraOnline")
	public List<String> importarXML(String caminhoXml, String caminhoBackup, boolean usarEnderecoEntidade,
			boolean preencherDadosItem, boolean calcularComissao, Ab18 parametroCalculo, boolean totalizarItens,
			boolean numeroManual, boolean executarFormula) throws ThreadCanceladaException, Exception, ValidacaoException {

		// Stays null until openTransaction runs, so the rollback and closeSession calls in the
		// catch and finally blocks receive null if a factory call fails first.
		Transaction transaction = null;
		// Holds the number read from the current XML element. It keeps that value even when
		// automatic numbering later replaces the document's number, so error messages name the
		// document as it appears in the file.
		Integer numDoc = null;
		// Collects the summary lines returned to the caller; it is filled only after a document
		// has been saved.
		List importados = new ArrayList();
		
		try {
			// The same Ea01BO instance serves every document of the file and is given this
			// process's thread control, as is the Ab80 BO.
			Ea01BO ea01bo = ProcessoMultitec.factory.getEa01BO();
			ea01bo.setControleThread(getControleThread());
			ProcessoMultitec.factory.getAb80BO().setControleThread(getControleThread());
			ConsistenciaBO consistenciaBO = ProcessoMultitec.factory.getConsistenciaBO();
			// The transaction is opened before any validation, and every document of the file is
			// written inside it; nothing is committed until the loop has finished and the backup
			// copy has succeeded.
			transaction = openTransaction();
			transaction.beginTransaction();
			
			// 1- Verificar se foi informado arquivo xml:
			if (caminhoXml == null) {
				// Thrown inside the try block, so it reaches the ValidacaoException handler, which
				// rolls back; numDoc is still null here, so the message is passed on unchanged.
				throw new ValidacaoException("Necessário informar o local/nome do arquivo xml.");
			}
			
			// 2- Abrir o arquivo xml:
			File fileXml = null;
			try {
				// Building a File never checks that the path exists. A missing or unreadable file
				// shows up only when the serializer reads it below.
				fileXml = new File(caminhoXml);
			} catch (Exception e) {
				throw new Exception("Erro ao abrir arquivo XML.", e);
			}
			
			// 3- Verificar se foi informado diretório de backup:
			File dirBackup = obterValidarDiretorioBackup(caminhoBackup);
			
			// 4- Centro de Custos do CCp:
			String codCcVenda = ab01Dao.findOneStringByCcp("CCUSTOVENDA", "SCV");
			// The code stored in parameter SCV-CCUSTOVENDA must match an Ab20 record, or the
			// import stops before any document is read. ccVenda is later the fallback cost center
			// for sales items and details.
			Ab20 ccVenda = ab20Dao.findByUniqueKey(codCcVenda);
			if (ccVenda == null) {
				throw new ValidacaoException("Centro de custo definido no parâmetro SCV-CCUSTOVENDA não foi encontrado.");
			}
			
			// Same rule for SCV-CCUSTOCOMPRA. ccCompra is the fallback cost center for purchase
			// items and details.
			String codCcCompra = ab01Dao.findOneStringByCcp("CCUSTOCOMPRA", "SCV");
			Ab20 ccCompra = ab20Dao.findByUniqueKey(codCcCompra);
			if (ccCompra == null) {
				throw new ValidacaoException("Centro de custo definido no parâmetro SCV-CCUSTOCOMPRA não foi encontrado.");
			}
			
			// 5- Obter campos do ca:
			Decimal posTotalGeral = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
			// Each of these CAS parameters is a position in the 130-slot value arrays of Ea01 and
			// Ea011, used through intValue(). For example, if CAMPOTOTALGERAL held 35, the
			// document total would be read with getValor(35). A missing parameter stops the whole
			// import.
			if (posTotalGeral == null) {
				throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
			}
			
			// posDocUnit, posQtdeFat and posTaxaDesc pick the item values passed to the item-level
			// commission lookup.
			Decimal posDocUnit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
			if (posDocUnit == null) {
				throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
			}
			
			Decimal posQtdeFat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
			if (posQtdeFat == null) {
				throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
			}
			
			Decimal posTaxaDesc = ab01Dao.findOneDecimalByCcp("CAMPOTAXADESC", "CAS");
			if (posTaxaDesc == null) {
				throw new ValidacaoException("Parâmetro CAMPOTAXADESC - CAS não encontrado.");
			}
			
			Decimal posDesconto = ab01Dao.findOneDecimalByCcp("CAMPODESCONTO", "CAS");
			if (posDesconto == null) {
				throw new ValidacaoException("Parâmetro CAMPODESCONTO - CAS não encontrado.");
			}
			
			// posIpi, posIcmsSt, posFrete and posFreteRed pick the header values handed to the
			// instalment calculation.
			Decimal posIpi = ab01Dao.findOneDecimalByCcp("CAMPOIPI", "CAS");
			if (posIpi == null) {
				throw new ValidacaoException("Parâmetro CAMPOIPI - CAS não encontrado.");
			}
			
			Decimal posIcmsSt = ab01Dao.findOneDecimalByCcp("CAMPOICMSST", "CAS");
			if (posIcmsSt == null) {
				throw new ValidacaoException("Parâmetro CAMPOICMSST - CAS não encontrado.");
			}
			
			Decimal posFrete = ab01Dao.findOneDecimalByCcp("CAMPOFRETE", "CAS");
			if (posFrete == null) {
				throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");
			}

			Decimal posFreteRed = ab01Dao.findOneDecimalByCcp("CAMPOFRETERED", "CAS");
			if (posFreteRed == null) {
				throw new ValidacaoException("Parâmetro CAMPOFRETERED - CAS não encontrado.");
			}
			
			// 6- Obter mapeamento de usuários que aprovam pedido:
			List aprovacoesCompra = aa30Dao.findUserByAprovacao("PEDIDOCOMPRA");
			
			// Both approver lists are loaded once, before the loop, and reused by every document.
			// Operation 2 uses the purchase list and operation 3 the sales list when approvals
			// must be generated.
			List aprovacoesVenda = aa30Dao.findUserByAprovacao("PEDIDOVENDA");
			
			// 6- Desserializar o arquivo xml em objetos do tipo Ea01:
			if (super.isCancelado()) {
				// Cancellation is checked at every stage, inside and outside the loop. The
				// exception thrown goes through the handlers below, so a cancelled run leaves no
				// document saved.
				throw new ThreadCanceladaException();
			}
			super.setMensagem("Desserializando arquivo XML");
			SerializadorXML sx = getSerializadorXML();
			
			// Each element in the list is one document. An empty or null list rejects the whole
			// file before anything is written.
			List listElements = sx.getListElements(fileXml);
			if (listElements==null || listElements.size()==0) {
				throw new ValidacaoException("Nenhum documento do XML foi importado.");
			}
			// Each pass validates, completes and saves one document. Later documents run in the
			// same transaction, so an error in document three also discards documents one and two.
			for (Iterator it=listElements.iterator(); it.hasNext(); ) {
				// 6.1- Pegar element:
				Element element = (Element) it.next();
				
				// 6.2- Desserializar:
				Ea01 ea01 = (Ea01) sx.desserializa(element);
				// Recorded before any check of this document, so every validation failure below
				// gets the XML number appended by the outer handler.
				numDoc = ea01.getEa01num();
				// Every message in this document is prefixed with this text, and the same prefix
				// is passed to setMensagem for progress display.
				String msg = "Importando pedido número: " + numDoc + ".\n";
				
				// 6.3- Montar mensagem de processamento:
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}
				super.setMensagem(msg + "Dados Gerais I.");
				
				/* --- Dados Gerais I --- */
// 6.4- Parâmetro de Cálculo - Ab18:
				Ab18 ab18 = ea01.getAb18();
				// The pattern used for almost every reference: the XML object carries only its key
				// and is replaced by the stored record found with that key. A key with no match is
				// an error. An absent reference either falls back to a default, as here, or stays
				// empty.
				if (!EntidadeXML.isEntidadeNull(ab18)) {
					ab18 = ab18Dao.findByUniqueKey(ab18.getAb18codigo());
					if (ab18 == null) {
						throw new ValidacaoException(msg + "Parâmetro de cálculo informado no XML não encontrado no cadastro.");
					}
				}
				else {
					// The Ab18 chosen on screen is used only when the XML element has none.
					ab18 = parametroCalculo; // Se não informado no xml, pegar o que foi informado em tela.
				}
				// Neither the XML nor the screen supplied an Ab18. Everything below reads defaults
				// from it, so the document cannot go on.
				if (EntidadeXML.isEntidadeNull(ab18)) {
					throw new ValidacaoException(msg + "Não há parâmetro de cálculo no documento do XML e nem informado na tela.");
				}
				ea01.setAb18(ab18);
				
				// 6.5- Operação - Ea01oper:
				if (ea01.getEa01oper() == null) {
					// Operation and operation type default to the Ab18 values. Once filled this
					// way, the equality checks just below always pass for them.
					ea01.setEa01oper(ab18.getAb18oper());
				}
				
				// 6.6- Tipo da Operação - Ea01tipooper:
				if (ea01.getEa01tipooper() == null) {
					ea01.setEa01tipooper(ab18.getAb18tipooper());
				}
				
				// 6.7- Verificar se operação que veio no xml está diferente do pcd:
				if (!ea01.getEa01oper().equals(ab18.getAb18oper())) {
					throw new ValidacaoException(msg + "Operação informada no XML está diferente do PCD.");
				}
				if (!ea01.getEa01tipooper().equals(ab18.getAb18tipooper())) {
					throw new ValidacaoException(msg + "Tipo da Operação informada no XML está diferente do PCD.");
				}
				
				// 6.8- Verifica se a operação é pedido de compra ou pedido de venda:
				if (!(ea01.getEa01oper().equals(2) || ea01.getEa01oper().equals(3))) {
					// Only 2 and 3 get past this point. Later branches choose purchase or sales
					// defaults from this value.
					throw new ValidacaoException(msg + "A Operação deve ser 2-Pedido de Compra ou 3-Pedido de Venda.");
				}
				
				// 6.9- Hora Emissão:
				if (ea01.getEa01hremis() == null) {
					// Missing issue time is filled with the current moment.
					ea01.setEa01hremis(new Time((new Date()).getTime()));// Hora atual.
				}
					
// 6.10- Tipo do Documento - Ea01tipo:
				Ab15 ab15xml = ea01.getAb15ByEa01tipo();
				// The document type is mandatory. It comes from the XML or, if absent, from the
				// Ab18 doctipo. The resolved ab15 is also what later selects the consistency
				// scripts, the number sequence and the summary line.
				Ab15 ab15 = null;
				if (!EntidadeXML.isEntidadeNull(ab15xml)) {
					ab15 = ab15Dao.findByUniqueKey(ab15xml.getAb15codigo());
					if (ab15 == null) {
						throw new ValidacaoException(msg + "Tipo de documento informado no XML não encontrado no cadastro.");
					}
				}
				else {
					ab15 = ab18.getAb15ByAb18doctipo(); // Tipo do documento pelo PCD.
				}
				if (EntidadeXML.isEntidadeNull(ab15)) {
					throw new ValidacaoException(msg + "Não há tipo de documento no XML e nem no parâmetro de cálculo.");
				}
				ea01.setAb15ByEa01tipo(ab15);
				
// 6.11- Entidade - Ea01ent (Ab80.ent):
				Ab80 ab80ent = ea01.getAb80ByEa01ent();
				// The entity is the only header reference with no fallback. If it is missing, or
				// its code has no match, the document is rejected.
				if (!EntidadeXML.isEntidadeNull(ab80ent)) {
					ab80ent = ab80Dao.findByCodigo(ab80ent.getAb80codigo());
					if (ab80ent == null) {
						throw new ValidacaoException(msg + "Entidade informada no XML não encontrada no cadastro.");
					}
				}
				if (EntidadeXML.isEntidadeNull(ab80ent)) {
					throw new ValidacaoException(msg + "Não há entidade no documento do XML ou não encontrada no cadastro.");
				}
				ea01.setAb80ByEa01ent(ab80ent);
				
				// 6.11.1- Verificar se está inativado:
				if (ab80ent.getAb80di() != null) {
					// Both calendars have their time zeroed, so only the day counts. If the
					// entity's di field is day D, an import on day D or later is rejected, and one
					// on day D-1 is accepted.
					Calendar dataAtual = new GregorianCalendar();
					MetodosDiversos.zerarTempoCalendar(dataAtual);
					Calendar diEnt = new GregorianCalendar();
					diEnt.setTime(ab80ent.getAb80di());
					MetodosDiversos.zerarTempoCalendar(diEnt);
					if (dataAtual.compareTo(diEnt) >= 0) {
						throw new ValidacaoException(msg + "Entidade " + ab80ent.getAb80codigo() + " informada no XML está inativada no cadastro.");
					}
				}
				
// 6.12- Representante 0 - Ea01rep0 (Ab80.rep0):
				Ab80 ab80rep0 = ea01.getAb80ByEa01rep0();
				// Representatives are optional; a given key must exist. For sales orders with
				// calcularComissao, these five values are later replaced by the entity's own
				// representatives.
				if (!EntidadeXML.isEntidadeNull(ab80rep0)) {
					ab80rep0 = ab80Dao.findByCodigo(ab80rep0.getAb80codigo());
					if (ab80rep0 == null) {
						throw new ValidacaoException(msg + "Representante 0 informado no XML não encontrado no cadastro.");
					}
				}
				ea01.setAb80ByEa01rep0(ab80rep0);
				
// 6.13- Representante 1 - Ea01rep1 (Ab80.rep1):
				Ab80 ab80rep1 = ea01.getAb80ByEa01rep1();
				if (!EntidadeXML.isEntidadeNull(ab80rep1)) {
					ab80rep1 = ab80Dao.findByCodigo(ab80rep1.getAb80codigo());
					if (ab80rep1 == null) {
						throw new ValidacaoException(msg + "Representante 1 informado no XML não encontrado no cadastro.");
					}
				}
				ea01.setAb80ByEa01rep1(ab80rep1);
				
// 6.14- Representante 2 - Ea01rep2 (Ab80.rep2):
				Ab80 ab80rep2 = ea01.getAb80ByEa01rep2();
				if (!EntidadeXML.isEntidadeNull(ab80rep2)) {
					ab80rep2 = ab80Dao.findByCodigo(ab80rep2.getAb80codigo());
					if (ab80rep2 == null) {
						throw new ValidacaoException(msg + "Representante 2 informado no XML não encontrado no cadastro.");
					}
				}
				ea01.setAb80ByEa01rep2(ab80rep2);
				
// 6.15- Representante 3 - Ea01rep3 (Ab80.rep3):
				Ab80 ab80rep3 = ea01.getAb80ByEa01rep3();
				if (!EntidadeXML.isEntidadeNull(ab80rep3)) {
					ab80rep3 = ab80Dao.findByCodigo(ab80rep3.getAb80codigo());
					if (ab80rep3 == null) {
						throw new ValidacaoException(msg + "Representante 3 informado no XML não encontrado no cadastro.");
					}
				}
				ea01.setAb80ByEa01rep3(ab80rep3);
				
// 6.16- Representante 4 - Ea01rep4 (Ab80.rep4):
				Ab80 ab80rep4 = ea01.getAb80ByEa01rep4();
				if (!EntidadeXML.isEntidadeNull(ab80rep4)) {
					ab80rep4 = ab80Dao.findByCodigo(ab80rep4.getAb80codigo());
					if (ab80rep4 == null) {
						throw new ValidacaoException(msg + "Representante 4 informado no XML não encontrado no cadastro.");
					}
				}
				ea01.setAb80ByEa01rep4(ab80rep4);
				
// 6.17- Tabela de Preço - Ea01tabpreco (Ab60):
				Ab60 ab60 = ea01.getAb60();
				// The resolved Ab60 is reused by the header commission fallback, by the item
				// formula and by the item commission lookup.
				if (!EntidadeXML.isEntidadeNull(ab60)) {
					ab60 = ab60Dao.findByUniqueKey(ab60.getAb60codigo());
					if (ab60 == null) {
						throw new ValidacaoException(msg + "Tabela de preço informada no XML não encontrada no cadastro.");
					}
				}
				ea01.setAb60(ab60);
				
// 6.18- Condição Pagamento - Ea01cond (Ab31):
				Ab31 ab31 = ea01.getAb31();
				// The payment condition is optional here. Without it no instalments are generated
				// later, and the item calculations receive null for it.
				if (!EntidadeXML.isEntidadeNull(ab31)) {
					ab31 = ab31Dao.findByUniqueKey(ab31.getAb31codigo());
					if (ab31 == null) {
						throw new ValidacaoException(msg + "Condição de pagamento informada no XML não encontrada no cadastro.");
					}
				}
				ea01.setAb31(ab31);
				
// 6.19- Via de Pagamento - Ea01viapgto (Ab15):
				Ab15 ab15viapgto = ea01.getAb15ByEa01viapgto();
				// Payment route comes from the XML or else from the Ab18. Its liquidez value later
				// decides whether approvals are skipped.
				if (!EntidadeXML.isEntidadeNull(ab15viapgto)) {
					ab15viapgto = ab15Dao.findByUniqueKey(ab15viapgto.getAb15codigo());
					if (ab15viapgto == null) {
						throw new ValidacaoException(msg + "Via de pagamento informada no XML não encontrada no cadastro.");
					}
				}
				if (EntidadeXML.isEntidadeNull(ab15viapgto)) {
					ab15viapgto = ab18.getAb15ByAb18viapgto(); //vem do PCD.
				}
				ea01.setAb15ByEa01viapgto(ab15viapgto);
				
// 6.20- Situação do Documento - Ea01sitdoc (Ab19):
				Ab19 ab19sitdoc = ea01.getAb19ByEa01sitdoc();
				if (!EntidadeXML.isEntidadeNull(ab19sitdoc)) {
					// Ab19 records are found by the pair group and code, both taken from the XML
					// object.
					ab19sitdoc = ab19Dao.findByUniqueKey(ab19sitdoc.getAb19grupo(), ab19sitdoc.getAb19codigo());
					if (ab19sitdoc == null) {
						throw new ValidacaoException(msg + "Situação do documento informada no XML não encontrada no cadastro.");
					}
				}
				if (EntidadeXML.isEntidadeNull(ab19sitdoc)) {
					ab19sitdoc = ab18.getAb19ByAb18sitdoc();
				}
				ea01.setAb19ByEa01sitdoc(ab19sitdoc);
				
// 6.21- Motivo Devolução - Ea01devmotivo (Ab19):
				Ab19 ab19devm = ea01.getAb19ByEa01devmotivo();
				if (!EntidadeXML.isEntidadeNull(ab19devm)) {
					ab19devm = ab19Dao.findByUniqueKey(ab19devm.getAb19grupo(), ab19devm.getAb19codigo());
					if (ab19devm == null) {
						throw new ValidacaoException(msg + "Motivo da devolução informada no XML não encontrada no cadastro.");
					}
				}
				ea01.setAb19ByEa01devmotivo(ab19devm);
				
// 6.22- Motivo Cancelamento - Ea01cancmotivo (Ab19):
				Ab19 ab19cancm = ea01.getAb19ByEa01cancmotivo();
				if (!EntidadeXML.isEntidadeNull(ab19cancm)) {
					ab19cancm = ab19Dao.findByUniqueKey(ab19cancm.getAb19grupo(), ab19cancm.getAb19codigo());
					if (ab19cancm == null) {
						throw new ValidacaoException(msg + "Motivo do cancelamento informado no XML não encontrado no cadastro.");
					}
				}
				ea01.setAb19ByEa01cancmotivo(ab19cancm);
				
// 6.23- Tipo de Documento Para Atrelamento - Ea01atreltipo (Ab15):
				Ab15 ab15atrl = ea01.getAb15ByEa01atreltipo();
				if (!EntidadeXML.isEntidadeNull(ab15atrl)) {
					ab15atrl = ab15Dao.findByUniqueKey(ab15atrl.getAb15codigo());
					if (ab15atrl == null) {
						throw new ValidacaoException(msg + "Tipo de documento para atrelamento informado no XML não encontrado no cadastro.");
					}
				}
				ea01.setAb15ByEa01atreltipo(ab15atrl);
				
// 6.24- Sequência Controle Estoque - Ea01sce:
				Integer ea01sce = ea01.getEa01sce();
				// Scalar flags follow one rule: an XML value is kept, and a null is replaced by
				// the matching Ab18 field. The same rule repeats down to Ea01nfp.
				if (ea01sce == null) {
					ea01sce = ab18.getAb18sce();
				}
				ea01.setEa01sce(ea01sce);
				
// 6.25- Redução Z - Ea01ecfep (Ea30):
				Ea30 ea30 = ea01.getEa30();
				if (!EntidadeXML.isEntidadeNull(ea30)) {
					// Ea30 is looked up by the pair serie and coo.
					ea30 = ea30Dao.findByUniqueKey(ea30.getEa30serie(), ea30.getEa30coo());
					if (ea30 == null) {
						throw new ValidacaoException(msg + "Redução Z informada no XML não encontrada no cadastro.");
					}
				}
				ea01.setEa30(ea30);
				
// 6.26- CGPS - Ea01cgps (Ab19):
				Ab19 ab19cgps = ea01.getAb19ByEa01cgps();
				if (!EntidadeXML.isEntidadeNull(ab19cgps)) {
					ab19cgps = ab19Dao.findByUniqueKey(ab19cgps.getAb19grupo(), ab19cgps.getAb19codigo());
					if (ab19cgps == null) {
						throw new ValidacaoException(msg + "CGPS informado no XML não encontrado no cadastro.");
					}
				}
				ea01.setAb19ByEa01cgps(ab19cgps);
				
// 6.27- Código da Moeda - Ea01mi (Aa70):
				Aa70 aa70 = ea01.getAa70();
				if (!EntidadeXML.isEntidadeNull(aa70)) {
					// The resolved currency is passed to the item formula below.
					aa70 = aa70Dao.findByUniqueKey(aa70.getAa70codigo());
					if (aa70 == null) {
						throw new ValidacaoException(msg + "Moeda informada no XML não encontrada no cadastro.");
					}
				}
				ea01.setAa70(aa70);
				
// 6.28- Parâmetro para Sintegra (Ab14):
				Ab14 ab14 = ea01.getAb14();
				if (!EntidadeXML.isEntidadeNull(ab14)) {
					ab14 = ab14Dao.findByUniqueKey(ab14.getAb14codigo());
					if (ab14 == null) {
						throw new ValidacaoException(msg + "Parâmetro para Sintegra informado no XML não encontrado no cadastro.");
					}
				}
				// Ab14 falls back to the Ab18 value when the XML has none or it was absent.
				if (EntidadeXML.isEntidadeNull(ab14)) {
					ab14 = ab18.getAb14();
				}
				ea01.setAb14(ab14);
				
// 6.29- Projeto do Adiantamento - Ea01proj (Da40):
				Da40 da40 = ea01.getDa40();
				if (!EntidadeXML.isEntidadeNull(da40)) {
					da40 = da40Dao.findByUniqueKey(da40.getDa40codigo());
					if (da40 == null) {
						throw new ValidacaoException(msg + "Projeto de adiantamento informado no XML não encontrado no cadastro.");
					}
				}
				ea01.setDa40(da40);
				
// 6.30- Banco - Ea01banco (Ab45):
				Ab45 ab45 = ea01.getAb45();
				if (!EntidadeXML.isEntidadeNull(ab45)) {
					ab45 = ab45Dao.findByUniqueKey(ab45.getAb45codigo());
					if (ab45 == null) {
						throw new ValidacaoException(msg + "Banco informado no XML não encontrado no cadastro.");
					}
				}
				ea01.setAb45(ab45);
				
// 6.31- Imprimir Detalhes - Ea01imprdtes:
				Integer ea01imprdtes = ea01.getEa01imprdtes();
				if (ea01imprdtes == null) {
					ea01imprdtes = ab18.getAb18imprdtes();
				}
				ea01.setEa01imprdtes(ea01imprdtes);
				
// 6.32- Emitir Docs de Reduções Z - Ea01emisdoc:
				Integer ea01emisdoc = ea01.getEa01emisdoc();
				if (ea01emisdoc == null) {
					ea01emisdoc = ab18.getAb18emisdoc();
				}
				ea01.setEa01emisdoc(ea01emisdoc);
				
// 6.33- Emitir Docs de Fatura - Ea01emisfat:
				Integer ea01emisfat = ea01.getEa01emisfat();
				if (ea01emisfat == null) {
					ea01emisfat = ab18.getAb18emisfat();
				}
				ea01.setEa01emisfat(ea01emisfat);
				
// 6.34- Emitir Docs de Orçamento - Ea01emisoe:
				Integer ea01emisoe = ea01.getEa01emisoe();
				if (ea01emisoe == null) {
					ea01emisoe = ab18.getAb18emisoe();
				}
				ea01.setEa01emisoe(ea01emisoe);
				
// 6.35- Emitir Docs de Rotulos - Ea01emisrot:
				Integer ea01emisrot = ea01.getEa01emisrot();
				if (ea01emisrot == null) {
					ea01emisrot = ab18.getAb18emisrot();
				}
				ea01.setEa01emisrot(ea01emisrot);
				
// 6.36- L/S- Ea01ls:
				Integer ea01ls = ea01.getEa01ls();
				if (ea01ls == null) {
					ea01ls = ab18.getAb18ls();
				}
				ea01.setEa01ls(ea01ls);
				
// 6.37- FCI- Ea01fci:
				Integer ea01fci = ea01.getEa01fci();
				if (ea01fci == null) {
					ea01fci = ab18.getAb18fci();
				}
				ea01.setEa01fci(ea01fci);
				
// 6.38- SLF- Ea01slf:
				Integer ea01slf = ea01.getEa01slf();
				if (ea01slf == null) {
					ea01slf = ab18.getAb18slf();
				}
				ea01.setEa01slf(ea01slf);
				
// 6.39- SCF- Ea01scf:
				Integer ea01scf = ea01.getEa01scf();
				if (ea01scf == null) {
					ea01scf = ab18.getAb18scf();
				}
				ea01.setEa01scf(ea01scf);
				
// 6.40- SCC- Ea01scc:
				Integer ea01scc = ea01.getEa01scc();
				if (ea01scc == null) {
					ea01scc = ab18.getAb18scc();
				}
				ea01.setEa01scc(ea01scc);
				
// 6.41- SGC- Ea01sgc:
				Integer ea01sgc = ea01.getEa01sgc();
				if (ea01sgc == null) {
					ea01sgc = ab18.getAb18sgc();
				}
				ea01.setEa01sgc(ea01sgc);
				
// 6.42- SGTIR- Ea01sgtir:
				Integer ea01sgtir = ea01.getEa01sgtir();
				if (ea01sgtir == null) {
					ea01sgtir = ab18.getAb18sgtir();
				}
				ea01.setEa01sgtir(ea01sgtir);
				
// 6.43- SI- Ea01si:
				Integer ea01si = ea01.getEa01si();
				if (ea01si == null) {
					ea01si = ab18.getAb18si();
				}
				ea01.setEa01si(ea01si);
				
// 6.44- NFP- Ea01nfp:
				Integer ea01nfp = ea01.getEa01nfp();
				if (ea01nfp == null) {
					ea01nfp = ab18.getAb18nfp();
				}
				ea01.setEa01nfp(ea01nfp);
				
// 6.45- TpCte- Ea01tpcte:
				if (ea01.getEa01tpcte() == null) {
					// These two flags have no Ab18 source and default to 0.
					ea01.setEa01tpcte(0);
				}
				
// 6.46- CancPedido- Ea01cancpedido:
				if (ea01.getEa01cancpedido() == null) {
					ea01.setEa01cancpedido(0);
				}
				
// 6.47- Empresa Centralizadora:
				ea01.setAa65(super.getVariaveisDoSistema().getEmpresaCentralizadora(ea01.getNomeEmpCentralizadora()));
			
// 6.48- Data/hora da última alteração, Campos DU e DN:
				ea01.setEa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
				// Change date and author are always set by the importer, overriding any value in
				// the XML; record and version start fresh.
				ea01.setAa30ByEa01dn(super.getVariaveisDoSistema().getUsuarioLogado());
				
// 6.49- Nível de Visibilidade, Campo NV:
				ea01.setEa01nv(super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
				
// 6.50- Versão do registro:
				ea01.setEa01versao(0);
				
				/* --- Comissões --- */
				if (ea01.getEa01oper().equals(3) && calcularComissao) {
// 6.51- Representante 0:
					ea01.setAb80ByEa01rep0(ab80ent.getAb80ByAb80crep0());
					
// 6.52- Representante 1:
					ea01.setAb80ByEa01rep1(ab80ent.getAb80ByAb80crep1());
					
// 6.53- Representante 2:
					ea01.setAb80ByEa01rep2(ab80ent.getAb80ByAb80crep2());
					
// 6.54- Representante 3:
					ea01.setAb80ByEa01rep3(ab80ent.getAb80ByAb80crep3());
					
// 6.55- Representante 4:
					ea01.setAb80ByEa01rep4(ab80ent.getAb80ByAb80crep4());
					
					// Zerar taxas:
					ea01.setEa01txcomis0(new Decimal(0));
					// For sales orders with calcularComissao, the five representatives were just
					// taken from the entity's crep fields, discarding those resolved from the XML.
					// All five rates start at zero, so each later source fills only what earlier
					// sources left at zero.
					ea01.setEa01txcomis1(new Decimal(0));
					ea01.setEa01txcomis2(new Decimal(0));
					ea01.setEa01txcomis3(new Decimal(0));
					ea01.setEa01txcomis4(new Decimal(0));
					
					// Preencher taxas de comissão automaticamente:
					// 1.1.1- ParCalc:
					if (ab18.getAb18txcomis().equals(1)) {
						// Primeiro, pela entidade:
						ea01.setEa01txcomis0(ab80ent.getAb80ctxcom0());
						// When Ab18txcomis is 1, the entity's five rates are the first source.
						ea01.setEa01txcomis1(ab80ent.getAb80ctxcom1());
						ea01.setEa01txcomis2(ab80ent.getAb80ctxcom2());
						ea01.setEa01txcomis3(ab80ent.getAb80ctxcom3());
						ea01.setEa01txcomis4(ab80ent.getAb80ctxcom4());
					}
					// Se não encontrar, vai buscar na tabela de preço:
					if (ab18.getAb18txcomis().equals(1) && ab60 != null) {
						// The price table is used only when all five rates are still zero, and
						// then it replaces all five. For example, entity rates 0,1,0,0,0 block the
						// table entirely, while 0,0,0,0,0 with table rates 3,0,0,0,0 gives
						// 3,0,0,0,0.
						if (ea01.getEa01txcomis0().compareTo(0D) == 0
							&& ea01.getEa01txcomis1().compareTo(0D) == 0
							&& ea01.getEa01txcomis2().compareTo(0D) == 0
							&& ea01.getEa01txcomis3().compareTo(0D) == 0
							&& ea01.getEa01txcomis4().compareTo(0D) == 0) {
							
							ea01.setEa01txcomis0(ab60.getAb60txcom0());
							ea01.setEa01txcomis1(ab60.getAb60txcom1());
							ea01.setEa01txcomis2(ab60.getAb60txcom2());
							ea01.setEa01txcomis3(ab60.getAb60txcom3());
							ea01.setEa01txcomis4(ab60.getAb60txcom4());
						}
					}
					
					// ** Se ainda assim não encontrar nenhum percentual, buscar na rscc (rep):
					if (ab18.getAb18txcomis().equals(1)) {
						// Last source, slot by slot: a rate still zero takes the rscctxcom of that
						// slot's representative, if one exists. Continuing the example, slot 0
						// keeps 3, and slots 1 to 4 take their representatives' values.
						if (ea01.getEa01txcomis0().compareTo(0D) == 0) {
							Ab80 rep = ea01.getAb80ByEa01rep0();
							if (rep != null) {
								ea01.setEa01txcomis0(rep.getAb80rscctxcom());
							}
						}

						if (ea01.getEa01txcomis1().compareTo(0D) == 0) {
							Ab80 rep = ea01.getAb80ByEa01rep1();
							if (rep != null) {
								ea01.setEa01txcomis1(rep.getAb80rscctxcom());
							}
						}

						if (ea01.getEa01txcomis2().compareTo(0D) == 0) {
							Ab80 rep = ea01.getAb80ByEa01rep2();
							if (rep != null) {
								ea01.setEa01txcomis2(rep.getAb80rscctxcom());
							}
						}

						if (ea01.getEa01txcomis3().compareTo(0D) == 0) {
							Ab80 rep = ea01.getAb80ByEa01rep3();
							if (rep != null) {
								ea01.setEa01txcomis3(rep.getAb80rscctxcom());
							}
						}

						if (ea01.getEa01txcomis4().compareTo(0D) == 0) {
							Ab80 rep = ea01.getAb80ByEa01rep4();
							if (rep != null) {
								ea01.setEa01txcomis4(rep.getAb80rscctxcom());
							}
						}
					}
				}
				
				/* --- Dados gerais II --- */
				Ea012 ea012 = null;
				// Defaults to 0 and is read from the first Ea012. It is later passed to
				// comporCentrosCustoNaturezas.
				Integer ea012DespFreteParm = 0;
				// A document without Ea012 is rejected. Because of this check, ea012 is never null
				// after the block below, and the formula and instalment code rely on that.
				if (ea01.getEa012s() == null || ea01.getEa012s().size()==0) {
					throw new ValidacaoException("Documento do XML não possui Dados Gerais II (Ea012).");
				}
				// Somente o primeiro registro de Dados Gerais II é considerado:
				Iterator itEa012 = ea01.getEa012s().iterator();
				// Only the first element is validated and completed; any further Ea012 records
				// remain as deserialized.
				if (itEa012.hasNext()) {
					ea012 = (Ea012) itEa012.next();
					
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					super.setMensagem(msg + "Dados Gerais II");
					
					// 6.2.1- Despesa Frete:
					ea012DespFreteParm = ea012.getEa012despfrete();
					
					// 6.2.2- Despacho:
					Ab80 ab80despacho = ea012.getAb80ByEa012despacho();
					// Despacho and redespacho carriers are always resolved, whatever the address
					// choice.
					if (!EntidadeXML.isEntidadeNull(ab80despacho)) {
						ab80despacho = ab80Dao.findByCodigo(ab80despacho.getAb80codigo());
						if (ab80despacho == null) {
							throw new ValidacaoException(msg + "Transportadora para despacho informada no XML não encontrada no cadastro.");
						}
					}
					ea012.setAb80ByEa012despacho(ab80despacho);
					
					// 6.2.3- Redespacho:
					Ab80 ab80redespacho = ea012.getAb80ByEa012redespacho();
					if (!EntidadeXML.isEntidadeNull(ab80redespacho)) {
						ab80redespacho = ab80Dao.findByCodigo(ab80redespacho.getAb80codigo());
						if (ab80redespacho == null) {
							throw new ValidacaoException(msg + "Transportadora para redespacho informada no XML não encontrada no cadastro.");
						}
					}
					ea012.setAb80ByEa012redespacho(ab80redespacho);
					
					// Endereços informados no XML:
					if (!usarEnderecoEntidade) {
						
						// 6.2.4- Cobrança - Município:
						Aa601 munCob = ea012.getAa601ByEa012cmunicipio();
						if (!EntidadeXML.isEntidadeNull(munCob)) {
							// A municipality is found in two steps: the state by UF, then the
							// municipality by that state's id and its name. An unknown UF sends a
							// null id, and the lookup's result then decides whether the error
							// below fires.
							Aa60 aa60 = aa60Dao.findByUniqueKey(munCob.getAa60()!=null ? munCob.getAa60().getAa60uf() : null);
							munCob = aa601Dao.findByUniqueKey(aa60!=null ? aa60.getAa60id() : null, munCob.getAa601nome());
							if (munCob == null) {
								throw new ValidacaoException(msg + "Município para cobrança informado no XML não encontrado no cadastro.");
							}
						}
						ea012.setAa601ByEa012cmunicipio(munCob);

						// 6.2.5- Cep Cobrança:
						Aa62 aa62 = ea012.getAa62ByEa012ccep();
						if (!EntidadeXML.isEntidadeNull(aa62)) {
							aa62 = aa62Dao.findByUniqueKey(aa62.getAa62cep());
							if (aa62 == null) {
								throw new ValidacaoException(msg + "Cep para cobrança informado no XML não encontrado no cadastro."); 
							}
						}
						ea012.setAa62ByEa012ccep(aa62);
						
						// 6.2.6- Entrega - Município:
						Aa601 munEnt = ea012.getAa601ByEa012emunicipio();
						if (!EntidadeXML.isEntidadeNull(munEnt)) {
							Aa60 aa60 = aa60Dao.findByUniqueKey(munEnt.getAa60()!=null ? munEnt.getAa60().getAa60uf() : null);
							munEnt = aa601Dao.findByUniqueKey(aa60!=null ? aa60.getAa60id() : null, munEnt.getAa601nome());
							if (munEnt == null) {
								throw new ValidacaoException(msg + "Município para entrega informado no XML não encontrado no cadastro.");
							}
						}
						ea012.setAa601ByEa012emunicipio(munEnt);
						
						// 6.2.7- Cep Entrega:
						aa62 = ea012.getAa62ByEa012ecep();
						if (!EntidadeXML.isEntidadeNull(aa62)) {
							aa62 = aa62Dao.findByUniqueKey(aa62.getAa62cep());
							if (aa62 == null) {
								throw new ValidacaoException(msg + "Cep para entrega informado no XML não encontrado no cadastro."); 
							}
						}
						ea012.setAa62ByEa012ecep(aa62);
						
						// 6.2.8- Ponto de Saída - Ea012.sent:
						Ab80 ab80sent = ea012.getAb80ByEa012sent();
						if (!EntidadeXML.isEntidadeNull(ab80sent)) {
							ab80sent = ab80Dao.findByCodigo(ab80sent.getAb80codigo());
							if (ab80sent == null) {
								throw new ValidacaoException(msg + "Entidade para saída informada no XML não encontrada no cadastro.");
							}
						}
						ea012.setAb80ByEa012sent(ab80sent);
						
						// 6.2.9- Ponto de Saída - Ea012.smunic:
						Aa601 smunic = ea012.getAa601ByEa012smunicipio();
						if (!EntidadeXML.isEntidadeNull(smunic)) {
							Aa60 aa60 = aa60Dao.findByUniqueKey(smunic.getAa60()!=null ? smunic.getAa60().getAa60uf() : null);
							smunic = aa601Dao.findByUniqueKey(aa60!=null ? aa60.getAa60id() : null, smunic.getAa601nome());
							if (smunic == null) {
								throw new ValidacaoException(msg + "Município para saída informado no XML não encontrado no cadastro.");
							}
						}
						ea012.setAa601ByEa012smunicipio(smunic);
						
						// 6.2.10- Cep Ponto de Saída:
						aa62 = ea012.getAa62ByEa012scep();
						if (!EntidadeXML.isEntidadeNull(aa62)) {
							aa62 = aa62Dao.findByUniqueKey(aa62.getAa62cep());
							if (aa62 == null) {
								throw new ValidacaoException(msg + "Cep para saída informado no XML não encontrado no cadastro."); 
							}
						}
						ea012.setAa62ByEa012scep(aa62);
						
						// 6.2.11- País:
						Aa66 pais = ea012.getAa66();
						// Country, region and CEP use the same rule: a given key must exist, and
						// an absent one stays empty.
						if (!EntidadeXML.isEntidadeNull(pais)) {
							pais = aa66Dao.findByUniqueKey(pais.getAa66codigo());
							if (pais == null) {
								throw new ValidacaoException(msg + "País informado no XML não encontrado no cadastro.");
							}
						}
						ea012.setAa66(pais);
						
						// 6.2.12- Região:
						Aa64 regionCobr = ea012.getAa64ByEa012regiao();
						if (!EntidadeXML.isEntidadeNull(regionCobr)) {
							regionCobr = aa64Dao.findByUniqueKey(regionCobr.getAa64nome());
							if (regionCobr == null) {
								throw new ValidacaoException(msg + "Região informada no XML não encontrada no cadastro.");
							}
						}
						ea012.setAa64ByEa012regiao(regionCobr);
						
						// 6.2.13- Cep:
						Aa62 cep = ea012.getAa62ByEa012cep();
						if (!EntidadeXML.isEntidadeNull(cep)) {
							cep = aa62Dao.findByUniqueKey(cep.getAa62cep());
							if (cep == null) {
								throw new ValidacaoException(msg + "Cep informado no XML não encontrado no cadastro.");
							}
						}
						ea012.setAa62ByEa012cep(cep);
						
						// 6.2.14- Município:
						Aa601 mun = ea012.getAa601ByEa012municipio();
						if (!EntidadeXML.isEntidadeNull(mun)) {
							Aa60 aa60 = aa60Dao.findByUniqueKey(mun.getAa60()!=null ? mun.getAa60().getAa60uf() : null);
							mun = aa601Dao.findByUniqueKey(aa60!=null ? aa60.getAa60id() : null, mun.getAa601nome());
							if (mun == null) {
								throw new ValidacaoException(msg + "Município informado no XML não encontrado no cadastro.");
							}
						}
						ea012.setAa601ByEa012municipio(mun);
						
						// 6.2.15- Região Entrega:
						Aa64 region = ea012.getAa64ByEa012eregiao();
						if (!EntidadeXML.isEntidadeNull(region)) {
							region = aa64Dao.findByUniqueKey(region.getAa64nome());
							if (region == null) {
								throw new ValidacaoException(msg + "Região de entrega informada no XML não encontrada no cadastro.");
							}
						}
						ea012.setAa64ByEa012eregiao(region);
						
					} else {
						
						// With usarEnderecoEntidade, the XML address data is ignored and the main
						// address block is copied from the entity's Aa80; a null cp becomes 0.
						Aa80 valorEntidade = ab80ent.getAa80();
						
						// 6.2.16- Copiar dados de endereço da pessoa/empresa:
						ea012.setEa012codigo(ab80ent.getAb80codigo());
						ea012.setEa012nome(valorEntidade.getAa80nome());
						ea012.setEa012endereco(valorEntidade.getAa80endereco());
						ea012.setEa012complem(valorEntidade.getAa80complem());
						ea012.setEa012numero(valorEntidade.getAa80numero());
						ea012.setEa012bairro(valorEntidade.getAa80bairro());
						ea012.setEa012ddd(valorEntidade.getAa80ddd());
						ea012.setEa012fone(valorEntidade.getAa80fone());
						ea012.setEa012email(valorEntidade.getAa80email());
						ea012.setEa012cp(valorEntidade.getAa80cp()!=null ? valorEntidade.getAa80cp().intValue() : 0);
						ea012.setEa012rg(valorEntidade.getAa80rg());
						ea012.setEa012cei(valorEntidade.getAa80cei());
						ea012.setEa012ie(valorEntidade.getAa80ie());
						ea012.setEa012im(valorEntidade.getAa80im());
						ea012.setEa012suframa(valorEntidade.getAa80suframa());
						ea012.setEa012ean(valorEntidade.getAa80ean());
						ea012.setEa012ti(valorEntidade.getAa80ti());
						ea012.setAa64ByEa012regiao(valorEntidade.getAa64());
						ea012.setAa62ByEa012cep(valorEntidade.getAa62ByAa80cep());
						ea012.setAa601ByEa012municipio(valorEntidade.getAa601());
						ea012.setAa66(valorEntidade.getAa66());
						ea012.setEa012ni(valorEntidade.getAa80ni());
						ea012.setEa012contribicms(valorEntidade.getAa80contribicms());
						
						// Billing and delivery addresses are copied from the entity only when
						// tipoent is 0; otherwise they stay as deserialized, without being looked
						// up again.
						if (ea01.getEa01tipoent().equals(0)) {
							ea012.setEa012cendereco(ab80ent.getAb80ccendereco());
							ea012.setEa012ccomplem(ab80ent.getAb80cccomplem());
							ea012.setEa012cnumero(ab80ent.getAb80ccnumero());
							ea012.setEa012cbairro(ab80ent.getAb80ccbairro());
							ea012.setAa601ByEa012cmunicipio(ab80ent.getAa601ByAb80ccmunicipio());
							ea012.setEa012ccp(ab80ent.getAb80cccp()!=null ? ab80ent.getAb80cccp().intValue() : 0);
							ea012.setAa62ByEa012ccep(ab80ent.getAa62ByAb80cccep());
							
							ea012.setEa012eendereco(ab80ent.getAb80ceendereco());
							ea012.setEa012ecomplem(ab80ent.getAb80cecomplem());
							ea012.setEa012enumero(ab80ent.getAb80cenumero());
							ea012.setEa012ebairro(ab80ent.getAb80cebairro());
							ea012.setAa601ByEa012emunicipio(ab80ent.getAa601ByAb80cemunicipio());
							ea012.setEa012ecp(ab80ent.getAb80cecp()!=null ? ab80ent.getAb80cecp().intValue() : 0);
							ea012.setAa62ByEa012ecep(ab80ent.getAa62ByAb80cecep());
							ea012.setEa012eni(ab80ent.getAb80ceni());
							ea012.setEa012eti(ab80ent.getAb80ceti());
							ea012.setEa012eie(ab80ent.getAb80ceie());
							ea012.setAa64ByEa012eregiao(ab80ent.getAa64());
						}
					}
					
					// 6.2.17- UF Embarque:
					Aa60 aa60 = ea012.getAa60();
					// Shipping UF is resolved in both branches, because it is not part of either
					// address copy.
					if (!EntidadeXML.isEntidadeNull(aa60)) {
						aa60 = aa60Dao.findByUniqueKey(aa60.getAa60uf());
						if (aa60 == null) {
							throw new ValidacaoException(msg + "UF do embarque informado no XML não encontrado no cadastro.");
						}
					}
					ea012.setAa60(aa60);
					
					// 6.2.18- Consumidor Final:
					if (ea012.getEa012consfinal() == null) {
						// Final-consumer and presence flags default to the Ab18 values.
						ea012.setEa012consfinal(ab18.getAb18consfinal());
					}
					
					// 6.2.19- Presença:
					if (ea012.getEa012presenca() == null) {
						ea012.setEa012presenca(ab18.getAb18presenca());
					}
					
					// 6.2.20- Entrada (meio inserido) - Ea012eti:
					if (ea012.getEa012eti() == null) {
						// These four fields have fixed defaults when null: 0, 0, 1 for the
						// subscriber type, and 0.
						ea012.setEa012eti(0);
					}
					
					// 6.2.21- Saída (meio inserido) - Ea012sti:
					if (ea012.getEa012sti() == null) {
						ea012.setEa012sti(0);
					}
					
					// 6.2.22- Tipo Assinante - Ea012tpassinante:
					if (ea012.getEa012tpassinante() == null) {
						ea012.setEa012tpassinante(1);
					}
					
					// 6.2.22- Despesa Frete Redespacho:
					if (ea012.getEa012despfretered() == null) {
						ea012.setEa012despfretered(0);
					}
					
					// 6.2.23- Retenção EFD:
					if (ea012.getEa012reinf() == null) {
						// The remaining defaults are followed by resetting the version to 0, as is
						// done for every child record.
						ea012.setEa012reinf(0);
					}
					
					// 6.2.24- Versão do registro.
					ea012.setEa012versao(0);
				}

				/* --- Itens --- */
				
				// 6.3.1. Ordenar itens de acordo com a sequência:
				TreeSet<Ea011> ea011Ordenados = new TreeSet(new Comparator<Ea011>() {
 
					// Items are ordered by sequence number. Two items with equal seq compare as
					// equal, so the set keeps only the first one added, and a null seq makes the
					// comparison throw.
					public int compare(Ea011 o1, Ea011 o2) {
						return (o1.getEa011seq().compareTo(o2.getEa011seq()));
					} 
				});
				// The set holds the same item objects as the document, so every change made in the
				// loop is seen later when ea01.getEa011s() is iterated for totals, cost centers
				// and instalments.
				ea011Ordenados.addAll(ea01.getEa011s());
					
				for (Iterator it3=ea011Ordenados.iterator(); it3.hasNext(); ) {
					Ea011 ea011 = (Ea011) it3.next();
					
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					
					// The item prefix is added to the document prefix, so an error reads as the
					// document line followed by, for example, "Item 3." and then the reason.
					String msgItem = "Item " + ea011.getEa011seq() + ".\n";
					super.setMensagem(msg + msgItem);
					
// 6.3.1. Item:
					Ab50 ab50 = ea011.getAb50();
					// The item is mandatory and is found by the pair mps and codigo; an item
					// element without it rejects the document.
					if (!EntidadeXML.isEntidadeNull(ab50)) {
						ab50 = ab50Dao.findByUniqueKey(ab50.getAb50mps(), ab50.getAb50codigo());
						if (ab50 == null) {
							throw new ValidacaoException(msg + msgItem + "Item informado no XML não encontrado no cadastro.");
						}
					}
					else {
						throw new ValidacaoException(msg + msgItem + "Item não encontrado no XML.");
					}
					ea011.setAb50(ab50);
					
					// With preencherDadosItem, description, specification and four units overwrite
					// any XML value. The remaining unit is looked up from ab501Dao by the item id.
					if (preencherDadosItem) {
						// Campos adicionais:
						ea011.setEa011descr(ab50.getAa50().getAa50descr());
						ea011.setEa011espec(ab50.getAa50().getAa50espec());
						
						// Unidades de medida:
						ea011.setEa011umf(ab50.getAb50umf());
						ea011.setEa011umv(ab50.getAb50umv());
						ea011.setEa011umu(ab50.getAb50umu());
						ea011.setEa011umt(ab50.getAb50umt());
						ea011.setEa011umc(ab501Dao.findUMCByIdItem(ab50.getAb50id()));
					}
					
// 6.3.2. Status- Ea011stat (Ab54):
					Ab54 ab54 = ea011.getAb54();
					if (!EntidadeXML.isEntidadeNull(ab54)) {
						ab54 = ab54Dao.findByUniqueKey(ab54.getAb54codigo());
						if (ab54 == null) {
							throw new ValidacaoException(msg + msgItem + "Status informado no XML não encontrado no cadastro.");
						}
					}
					if (EntidadeXML.isEntidadeNull(ab54)) {
						// Status: an XML value, else the Ab18 status, else the item's own status
						// only when the operation is 0, else null. The same rule is applied again
						// to detail lines.
						ab54 = ab18.getAb54ByAb18stat() != null ? ab18.getAb54ByAb18stat() : (ea01.getEa01oper().equals(0) ? ab50.getAb54() : null);
					}
					ea011.setAb54(ab54);
					
// 6.3.3. Local- Ea011local (Ab19):
					Ab19 ab19local = ea011.getAb19ByEa011local();
					if (!EntidadeXML.isEntidadeNull(ab19local)) {
						ab19local = ab19Dao.findByUniqueKey(ab19local.getAb19grupo(), ab19local.getAb19codigo());
						if (ab19local == null) {
							throw new ValidacaoException(msg + msgItem + "Local informado no XML não encontrado no cadastro.");
						}
					}
					if (EntidadeXML.isEntidadeNull(ab19local)) {
						// Location follows the same three-step fallback as status.
						ab19local = ab18.getAb19ByAb18local() != null ? ab18.getAb19ByAb18local() : (ea01.getEa01oper().equals(0) ? ab50.getAb19ByAb50local() : null);
					}
					ea011.setAb19ByEa011local(ab19local);

// 6.3.6. Lote- Ea011lote:
					String lote = ea011.getEa011lote();
					// Lote and serie default to the Ab18 text only when null; an empty string from
					// the XML is kept.
					if (lote == null) {
						lote = ab18.getAb18lote();
					}
					ea011.setEa011lote(lote);
					
// 6.3.7. Série- Ea011serie:
					String serie = ea011.getEa011serie();
					if (serie == null) {
						serie = ab18.getAb18serie();
					}
					ea011.setEa011serie(serie);
					
// 6.3.8. Tipo Documento- Ea011tipdoc (Ab15):
					Ab15 ab15item = ea011.getAb15();
					if (!EntidadeXML.isEntidadeNull(ab15item)) {
						ab15item = ab15Dao.findByUniqueKey(ab15item.getAb15codigo());
						if (ab15item == null) {
							throw new ValidacaoException(msg + msgItem + "Tipo do documento para item informado no XML não encontrado no cadastro.");
						}
					}
					ea011.setAb15(ab15item);
					
// 6.3.9. Entidade- Ea011ent (Ab80):
					Ab80 ab80item = ea011.getAb80();
					if (!EntidadeXML.isEntidadeNull(ab80item)) {
						ab80item = ab80Dao.findByCodigo(ab80item.getAb80codigo());
						if (ab80item == null) {
							throw new ValidacaoException(msg + msgItem + "Entidade para item informada no XML não encontrada no cadastro.");
						}
					}
					ea011.setAb80(ab80item);
					
// 6.3.10. CI- Ea011ci:
					Integer ea011ci = ea011.getEa011ci();
					// CI comes from the Ab18 when the XML has none.
					if (ea011ci == null) {
						ea011ci = ab18.getAb18ci();
					}
					ea011.setEa011ci(ea011ci);
					
// 6.3.11. NCM- Ea011ncm (Ab10):
					Ab10 ab10 = ea011.getAb10();
					if (!EntidadeXML.isEntidadeNull(ab10)) {
						ab10 = ab10Dao.findByUniqueKey(ab10.getAb10codigo());
						if (ab10 == null) {
							throw new ValidacaoException(msg + msgItem + "NCM informado no XML não encontrado no cadastro.");
						}
					}
					// NCM and Contr Prev fall back to the item's Ab50 values, not to the Ab18.
					if (EntidadeXML.isEntidadeNull(ab10)) {
						ab10 = ab50.getAb10();
					}
					ea011.setAb10(ab10);
					
// 6.3.12. Contr Prev- Ea011ctrprev (Ab55):
					Ab55 ab55 = ea011.getAb55();
					if (!EntidadeXML.isEntidadeNull(ab55)) {
						ab55 = ab55Dao.findByUniqueKey(ab55.getAb55codigo());
						if (ab55 == null) {
							throw new ValidacaoException(msg + msgItem + "Contr Prev informado no XML não encontrado no cadastro.");
						}
					}
					if (EntidadeXML.isEntidadeNull(ab55)) {
						ab55 = ab50.getAb55();
					}
					ea011.setAb55(ab55);
					
// 6.3.13. CST ICMS- Ea011csticms:
					Ab19 ab19icms = ea011.getAb19ByEa011csticms();
					if (!EntidadeXML.isEntidadeNull(ab19icms)) {
						ab19icms = ab19Dao.findByUniqueKey(ab19icms.getAb19grupo(), ab19icms.getAb19codigo());
						if (ab19icms == null) {
							throw new ValidacaoException(msg + msgItem + "CST ICMS informado no XML não encontrado no cadastro.");
						}
					}
					if (EntidadeXML.isEntidadeNull(ab19icms)) {
						// CST ICMS: XML value, else the item's own, else the Ab19 in group 7 whose
						// code joins the item's csta and the Ab18 cstb code as text. For example,
						// csta 1 and cstb code "10" look up code "110". If either part is null,
						// the lookup receives a null code.
						if (ab50.getAb19ByAb50csticms() != null) {
							ab19icms = ab50.getAb19ByAb50csticms();
						} else {
							ab19icms = ab19Dao.findByUniqueKey(7, (ab50.getAb50csta() != null && ab18.getAb19ByAb18cstb() != null ? ab50.getAb50csta().toString()+ab18.getAb19ByAb18cstb().getAb19codigo() : null));
						}
					}
					ea011.setAb19ByEa011csticms(ab19icms);
					
// 6.3.14. CST IPI- Ea011cstipi:
					Ab19 ab19ipi = ea011.getAb19ByEa011cstipi();
					if (!EntidadeXML.isEntidadeNull(ab19ipi)) {
						ab19ipi = ab19Dao.findByUniqueKey(ab19ipi.getAb19grupo(), ab19ipi.getAb19codigo());
						if (ab19ipi == null) {
							throw new ValidacaoException(msg + msgItem + "CST IPI informado no XML não encontrado no cadastro.");
						}
					}
					if (EntidadeXML.isEntidadeNull(ab19ipi)) {
						// CST IPI: for operation 2 the item's cstipie, otherwise its cstipis. If
						// that is null, the Ab18 value is used. PIS and COFINS below follow the
						// same choice.
						ab19ipi = ab18.getAb18oper().equals(2) ? ab50.getAb19ByAb50cstipie() : ab50.getAb19ByAb50cstipis();
						if (ab19ipi == null) {
							ab19ipi = ab18.getAb19ByAb18cstipi();
						}
					}
					ea011.setAb19ByEa011cstipi(ab19ipi);

// 6.3.15. CST PIS- Ea011cstpis:
					Ab19 ab19pis = ea011.getAb19ByEa011cstpis();
					if (!EntidadeXML.isEntidadeNull(ab19pis)) {
						ab19pis = ab19Dao.findByUniqueKey(ab19pis.getAb19grupo(), ab19pis.getAb19codigo());
						if (ab19pis == null) {
							throw new ValidacaoException(msg + msgItem + "CST PIS informado no XML não encontrado no cadastro.");
						}
					}
					if (EntidadeXML.isEntidadeNull(ab19pis)) {
						ab19pis = ab18.getAb18oper().equals(2) ? ab50.getAb19ByAb50cstpise() : ab50.getAb19ByAb50cstpiss();
						if (ab19pis == null) {
							ab19pis = ab18.getAb19ByAb18cstpis();
						}
					}
					ea011.setAb19ByEa011cstpis(ab19pis);

// 6.3.16. CST COFINS- Ea011cstcofins:
					Ab19 ab19cofins = ea011.getAb19ByEa011cstcofins();
					if (!EntidadeXML.isEntidadeNull(ab19cofins)) {
						ab19cofins = ab19Dao.findByUniqueKey(ab19cofins.getAb19grupo(), ab19cofins.getAb19codigo());
						if (ab19cofins == null) {
							throw new ValidacaoException(msg + msgItem + "CST COFINS informado no XML não encontrado no cadastro.");
						}
					}
					if (EntidadeXML.isEntidadeNull(ab19cofins)) {
						ab19cofins = ab18.getAb18oper().equals(2) ? ab50.getAb19ByAb50cstcofinse() : ab50.getAb19ByAb50cstcofinss();
						if (ab19cofins == null) {
							ab19cofins = ab18.getAb19ByAb18cstcofins();
						}
					}
					ea011.setAb19ByEa011cstcofins(ab19cofins);

// 6.3.17. CS OSN- Ea011csosn:
					Ab19 ab19osn = ea011.getAb19ByEa011csosn();
					if (!EntidadeXML.isEntidadeNull(ab19osn)) {
						ab19osn = ab19Dao.findByUniqueKey(ab19osn.getAb19grupo(), ab19osn.getAb19codigo());
						if (ab19osn == null) {
							throw new ValidacaoException(msg + msgItem + "CS OSN informado no XML não encontrado no cadastro.");
						}
					}
					// Caso não encontrado, tenta-se buscar pelo cadastro de item ou parâmetro de cálculo:
					if (EntidadeXML.isEntidadeNull(ab19osn)) {
						if (ab50.getAb19ByAb50csosn() != null) {
							ab19osn = ab50.getAb19ByAb50csosn();
						} else {
							// CSOSN uses the same construction as CST ICMS, with group 41 and the
							// Ab18 csosnb code.
							ab19osn = ab19Dao.findByUniqueKey(41, (ab50.getAb50csta() != null && ab18.getAb19ByAb18csosnb() != null ? ab50.getAb50csta().toString()+ab18.getAb19ByAb18csosnb().getAb19codigo() : null));
						}
					}
					ea011.setAb19ByEa011csosn(ab19osn);
					
// 6.3.18. C Bc Cred- Ea011codbccred:
					Ab19 ab19codbccred = ea011.getAb19ByEa011codbccred();
					if (!EntidadeXML.isEntidadeNull(ab19codbccred)) {
						ab19codbccred = ab19Dao.findByUniqueKey(ab19codbccred.getAb19grupo(), ab19codbccred.getAb19codigo());
						if (ab19codbccred == null) {
							throw new ValidacaoException(msg + msgItem + "Cód Bc Créd informado no XML não encontrado no cadastro.");
						}
					}
					if (EntidadeXML.isEntidadeNull(ab19codbccred)) {
						// The order is reversed here: the Ab18 value comes first, and the item's
						// value is used only when the Ab18 has none.
						ab19codbccred = ab18.getAb19ByAb18codbccred();
						if (ab19codbccred == null) {
							ab19codbccred = ab50.getAb19ByAb50codbccred();
						}
					}
					ea011.setAb19ByEa011codbccred(ab19codbccred);
					
// 6.3.19. CFOP (Ab13):
					Ab13 ab13 = ea011.getAb13();
					if (!EntidadeXML.isEntidadeNull(ab13)) {
						ab13 = ab13Dao.findByUniqueKey(ab13.getAb13codigo());
						if (ab13 == null) {
							throw new ValidacaoException(msg + msgItem + "CFOP informado no XML não encontrado no cadastro.");
						}
					}
					if (EntidadeXML.isEntidadeNull(ab13)) {
						// CFOP and operation nature default to the Ab18 values.
						ab13 = ab18.getAb13ByAb18cfop();
					}
					ea011.setAb13(ab13);
					
// 6.3.20. Natureza Operação- Ea011natoper (Ab19):
					Ab19 ab19nato = ea011.getAb19ByEa011natoper();
					if (!EntidadeXML.isEntidadeNull(ab19nato)) {
						ab19nato = ab19Dao.findByUniqueKey(ab19nato.getAb19grupo(), ab19nato.getAb19codigo());
						if (ab19nato == null) {
							throw new ValidacaoException(msg + msgItem + "Natureza da Operação informada no XML não encontrada no cadastro.");
						}
					}
					if (EntidadeXML.isEntidadeNull(ab19nato)) {
						ab19nato = ab18.getAb19ByAb18natoper();
					}
					ea011.setAb19ByEa011natoper(ab19nato);
					
// 6.3.21. Fórmula- Ea011formula:
					Integer formula = ea011.getEa011formula();
					if (formula == null) {
						// Formula number defaults to the Ab18 value.
						formula = ab18.getAb18formula();
					}
					ea011.setEa011formula(formula);
					
// 6.3.22. Plano Produção- Ea011ba011 (Ba011):
					Ba011 ba011 = ea011.getBa011();
					if (!EntidadeXML.isEntidadeNull(ba011)) {
						// A production-plan line is found through its header number first, then by
						// header id and line number.
						Ba01 ledger = ba01Dao.findByUniqueKey(ba011.getBa01()!=null ? ba011.getBa01().getBa01num() : null);
						ba011 = ba011Dao.findByUniqueKey(ledger!=null ? ledger.getBa01id() : null, ba011.getBa011linha());
						if (ba011 == null) {
							throw new ValidacaoException(msg + msgItem + "Plano de produção informado no XML não encontrado no cadastro.");
						}
					}
					ea011.setBa011(ba011);
					
// 6.3.23. Centro Custo- Ea011cc:
					Ab20 ab20 = ea011.getAb20();
					if (!EntidadeXML.isEntidadeNull(ab20)) {
						ab20 = ab20Dao.findByUniqueKey(ab20.getAb20codigo());
						if (ab20 == null) {
							throw new ValidacaoException(msg + msgItem + "Centro de Custo informado no XML não encontrado no cadastro.");
						}
					}
					if (EntidadeXML.isEntidadeNull(ab20)) {
						// When absent, the cost center comes from the item for the operation side:
						// the cce value for operations 0 and 2, otherwise ccs. When the item has
						// none, ccCompra or ccVenda is used.
						if (ea01.getEa01oper().equals(0) || ea01.getEa01oper().equals(2)) { // Pedido de compra:
							ab20 = ab50.getAb20ByAb50cce() != null ? ab50.getAb20ByAb50cce() : ccCompra;
						} else { // Pedido de venda:
							ab20 = ab50.getAb20ByAb50ccs() != null ? ab50.getAb20ByAb50ccs() : ccVenda;
						}
					}
					ea011.setAb20(ab20);
					
// 6.3.24. Natureza- Ea011ns (Ab40):
					Ab40 ab40 = ea011.getAb40();
					if (!EntidadeXML.isEntidadeNull(ab40)) {
						ab40 = ab40Dao.findByUniqueKey(ab40.getAb40codigo());
						if (ab40 == null) {
							throw new ValidacaoException(msg + msgItem + "Natureza informada no XML não encontrada no cadastro.");
						}
					}
					if (EntidadeXML.isEntidadeNull(ab40)) {
						// The nature follows the same operation split, taking nate or nats from
						// the item, with no further fallback.
						if (ea01.getEa01oper().equals(0) || ea01.getEa01oper().equals(2)) { // Pedido de compra:
							ab40 = ab50.getAb40ByAb50nate();
						} else { // Pedido de venda:
							ab40 = ab50.getAb40ByAb50nats();
						}
					}
					ea011.setAb40(ab40);
					
// 6.3.25. Unidade de Negócio- Ea011ub (Ab36):
					Ab36 ab36 = ea011.getAb36();
					// Business unit and its element are optional, and no default is applied.
					if (!EntidadeXML.isEntidadeNull(ab36)) {
						ab36 = ab36Dao.findByUniqueKey(ab36.getAb36codigo());
						if (ab36 == null) {
							throw new ValidacaoException(msg + msgItem + "Unidade de Negócio informada no XML não encontrada no cadastro.");
						}
					}
					ea011.setAb36(ab36);
					
// 6.3.26. Elem Unid Negócio- Ea011eub (Ab37):
					Ab37 ab37 = ea011.getAb37();
					if (!EntidadeXML.isEntidadeNull(ab37)) {
						ab37 = ab37Dao.findByUniqueKey(ab37.getAb37codigo());
						if (ab37 == null) {
							throw new ValidacaoException(msg + msgItem + "Elemento da Unidade de Negócio informada no XML não encontrada no cadastro.");
						}
					}
					ea011.setAb37(ab37);
					
// 6.3.27. Parâmetro Fiscal- Ea011pfcd (Ab17):
					Ab17 ab17 = ea011.getAb17();
					if (!EntidadeXML.isEntidadeNull(ab17)) {
						ab17 = ab17Dao.findByUniqueKey(ab17.getAb17codigo());
						if (ab17 == null) {
							throw new ValidacaoException(msg + msgItem + "Parâmetro Fiscal informado no XML não encontrado no cadastro.");
						}
					}
					if (EntidadeXML.isEntidadeNull(ab17)) {
						// Fiscal and accounting parameters default to the Ab18 values.
						ab17 = ab18.getAb17ByAb18pfcd();
					}
					ea011.setAb17(ab17);
					
// 6.3.28. Parâmetro Contábil- Ea011pccd (Ab16):
					Ab16 ab16 = ea011.getAb16();
					if (!EntidadeXML.isEntidadeNull(ab16)) {
						ab16 = ab16Dao.findByUniqueKey(ab16.getAb16codigo());
						if (ab16 == null) {
							throw new ValidacaoException(msg + msgItem + "Parâmetro Contábil informado no XML não encontrado no cadastro.");
						}
					}
					if (EntidadeXML.isEntidadeNull(ab16)) {
						ab16 = ab18.getAb16ByAb18pccd();
					}
					ea011.setAb16(ab16);
					
// 6.3.36. Último Documento para Ressarcimento de ICMS ST:
					Ea01 ea01UltDocRessarc = ea011.getEa01ByEa011docult();
					if (!EntidadeXML.isEntidadeNull(ea01UltDocRessarc)) {
						// The referenced earlier document is found by four values: the id of its
						// type, its number, the id of its entity and its ecf serie. Type and
						// entity are first looked up from the codes in the XML.
						Ab15 ab15ea01DocUlt = ab15Dao.findByUniqueKey(ea01UltDocRessarc.getAb15ByEa01tipo()!=null ? ea01UltDocRessarc.getAb15ByEa01tipo().getAb15codigo() : null);
						Ab80 ab80ea01Ult = ab80Dao.findByCodigo(ea01UltDocRessarc.getAb80ByEa01ent()!=null ? ea01UltDocRessarc.getAb80ByEa01ent().getAb80codigo() : null);
						ea01UltDocRessarc = ea01Dao.findByUniqueKey(ab15ea01DocUlt!=null ? ab15ea01DocUlt.getAb15id() : null,
																				ea01UltDocRessarc.getEa01num(),
																				ab80ea01Ult!=null ? ab80ea01Ult.getAb80id() : null,
																				ea01UltDocRessarc.getEa01ecfserie());
						if (ea01UltDocRessarc == null) {
							throw new ValidacaoException(msg + msgItem + "Último documento relativo a entrada para " +
								"ressarcimento do ICMS ST informado no XML não encontrado no cadastro.");
						}
					}
					ea011.setEa01ByEa011docult(ea01UltDocRessarc);

// 6.3.37. Versão do registro.
					ea011.setEa011versao(0);
					
					// ** Detalhamento:
					if (ea011.getEa0114s()!=null && ea011.getEa0114s().size()>0) {
						// Detail lines are completed with the same rules as their item. Their cost
						// center falls back by operation only: ccCompra for 2, ccVenda otherwise.
						for (Iterator it4 = ea011.getEa0114s().iterator(); it4.hasNext(); ) {
							Ea0114 ea0114 = (Ea0114) it4.next();

							if (super.isCancelado()) {
								throw new ThreadCanceladaException();
							}
							super.setMensagem(msg + msgItem + "Detalhamento");

// 6.3.24.1. Centro de Custo:
							Ab20 ea0114cc = ea0114.getAb20();
							if (!EntidadeXML.isEntidadeNull(ea0114cc)) {
								ea0114cc = ab20Dao.findByUniqueKey(ea0114cc.getAb20codigo());
								if (ea0114cc == null) {
									throw new ValidacaoException(msg + msgItem + "Centro de Custo (detalhamento) informado no XML não encontrado no cadastro.");
								}
							}
							if (EntidadeXML.isEntidadeNull(ea0114cc)) {
								ea0114cc = ea01.getEa01oper().equals(2) ? ccCompra : ccVenda;
							}
							ea0114.setAb20(ea0114cc);
							
// 6.3.24.2. Natureza:
							Ab40 ea0114nat = ea0114.getAb40();
							if (!EntidadeXML.isEntidadeNull(ea0114nat)) {
								ea0114nat = ab40Dao.findByUniqueKey(ea0114nat.getAb40codigo());
								if (ea0114nat == null) {
									throw new ValidacaoException(msg + msgItem + "Natureza (detalhamento) informada no XML não encontrada no cadastro.");
								}
							}
							if (EntidadeXML.isEntidadeNull(ea0114nat)) {
								if (ea01.getEa01oper().equals(0) || ea01.getEa01oper().equals(2)) { // Pedido de compra:
									ea0114nat = ab50.getAb40ByAb50nate();
								} else { // Pedido de venda:
									ea0114nat = ab50.getAb40ByAb50nats();
								}
							}
							ea0114.setAb40(ea0114nat);
							
// 6.3.24.3. Status:
							Ab54 ea0114stat = ea0114.getAb54();
							if (!EntidadeXML.isEntidadeNull(ea0114stat)) {
								ea0114stat = ab54Dao.findByUniqueKey(ea0114stat.getAb54codigo());
								if (ea0114stat == null) {
									throw new ValidacaoException(msg + msgItem + "Status (detalhamento) informado no XML não encontrado no cadastro.");
								}
							}
							if (EntidadeXML.isEntidadeNull(ea0114stat)) {
								ea0114stat = ab18.getAb54ByAb18stat() != null ? ab18.getAb54ByAb18stat() : (ea01.getEa01oper().equals(0) ? ab50.getAb54() : null);
							}
							ea0114.setAb54(ea0114stat);
							
// 6.3.24.4. Local:
							Ab19 ea0114local = ea0114.getAb19();
							if (!EntidadeXML.isEntidadeNull(ea0114local)) {
								ea0114local = ab19Dao.findByUniqueKey(ea0114local.getAb19grupo(), ea0114local.getAb19codigo());
								if (ea0114local == null) {
									throw new ValidacaoException(msg + msgItem + "Local (detalhamento) informado no XML não encontrado no cadastro.");
								}
							}
							if (EntidadeXML.isEntidadeNull(ea0114local)) {
								ea0114local = ab18.getAb19ByAb18local() != null ? ab18.getAb19ByAb18local() : (ea01.getEa01oper().equals(0) ? ab50.getAb19ByAb50local() : null);
							}
							ea0114.setAb19(ea0114local);
							
// 6.3.24.5. Unidade de Negócio (a partir do item):
							Ab36 ea0114undNeg = ea011.getAb36();
							// The business unit is taken from the parent item, already resolved
							// above, and looked up again by its code; any unit given on the detail
							// itself is replaced.
							if (!EntidadeXML.isEntidadeNull(ea0114undNeg)) {
								ea0114undNeg = ab36Dao.findByUniqueKey(ea0114undNeg.getAb36codigo());
								if (ea0114undNeg == null) {
									throw new ValidacaoException(msg + msgItem + "Unidade de negócio (detalhamento) informada no XML não encontrada no cadastro.");
								}
							}
							ea0114.setAb36(ea0114undNeg);
							
// 6.3.24.6. Tipo Documento:
							Ab15 ea0114ab15 = ea0114.getAb15();
							if (!EntidadeXML.isEntidadeNull(ea0114ab15)) {
								ea0114ab15 = ab15Dao.findByUniqueKey(ea0114ab15.getAb15codigo());
								if (ea0114ab15 == null) {
									throw new ValidacaoException(msg + msgItem + "Tipo de documento (detalhamento) informado no XML não encontrado no cadastro.");
								}
							}
							ea0114.setAb15(ea0114ab15);
							
// 6.3.24.7. Entidade:
							Ab80 ea0114entidade = ea0114.getAb80();
							if (!EntidadeXML.isEntidadeNull(ea0114entidade)) {
								ea0114entidade = ab80Dao.findByCodigo(ea0114entidade.getAb80codigo());
								if (ea0114entidade == null) {
									throw new ValidacaoException(msg + msgItem + "Entidade (detalhamento) informado no XML não encontrado no cadastro.");
								}
							}
							ea0114.setAb80(ea0114entidade);

// 6.3.24.8. Versão do registro:
							ea0114.setEa0114versao(0);
						}
					}
					
// 6.3.29. TI- Ea011ti:
					if (ea011.getEa011ti() == null) {
						// Fixed defaults for null item flags: 0, except soma, which becomes 1.
						// Incentivo and indiciss default to the Ab50 values.
						ea011.setEa011ti(0);
					}
					
// 6.3.30. Soma- Ea011soma:
					if (ea011.getEa011soma() == null) {
						ea011.setEa011soma(1);
					}
					
// 6.3.31. MotDeso- Ea011motdeso:
					if (ea011.getEa011motdeso() == null) {
						ea011.setEa011motdeso(0);
					}
					
// 6.3.32. Itemat- Ea011itematend:
					if (ea011.getEa011itematend() == null) {
						ea011.setEa011itematend(0);
					}
					
// 6.3.33. codTribISS- Ea011codtribiss:
					if (ea011.getEa011codtribiss() == null) {
						ea011.setEa011codtribiss(0);
					}
					
// 6.3.34. Indescala- Ea011indescala:
					if (ea011.getEa011indescala() == null) {
						ea011.setEa011indescala(0);
					}
					
// 6.3.35. Incentivo- Ea011incentivo:
					if (ea011.getEa011incentivo() == null) {
						ea011.setEa011incentivo(ab50.getAb50incentivo());
					}

// 6.3.36. Indiciss- Ea011indiciss:
					if (ea011.getEa011indiciss() == null) {
						ea011.setEa011indiciss(ab50.getAb50indiciss());
					}
					
// 6.3.37. Forçar valores nulos:
					for (int i=0; i<130; i++) {
						// All 130 item values are made non-null before the formula runs, so the
						// formula and the clamp below never see a null slot.
						if (ea011.getValor(i) == null) {
							ea011.setValor(i, new Decimal(0));
						}
					}
					
					/* ------------------------- 1.50 - Fórmula ------------------------- */
					if (executarFormula) {
						if (super.isCancelado()) {
							throw new ThreadCanceladaException();
						}
						super.setMensagem(msg + msgItem + "Executando Fórmula"); 
						
						// Receives the header data resolved above, including the final commission
						// rates and the first Ea012's exchange date, carriers and delivery
						// municipality, and "SCV3003" as the task name.
						ea01bo.calcularItens(ea011, ab18, ab80ent, aa70, ab31, ab60, ea01.getEa01id(), ea01.getEa01dtemis(), ea01.getEa01dtes(), ea012.getEa012datacambio(),
								ea01.getAb80ByEa01rep0(), ea01.getAb80ByEa01rep1(), ea01.getAb80ByEa01rep2(), ea01.getAb80ByEa01rep3(), ea01.getAb80ByEa01rep4(),
								ea01.getEa01txcomis0(), ea01.getEa01txcomis1(), ea01.getEa01txcomis2(), ea01.getEa01txcomis3(), ea01.getEa01txcomis4(),
								ea01.getAb19ByEa01devmotivo(), ea012.getAb80ByEa012despacho(), ea012.getAb80ByEa012redespacho(), ea012.getAa601ByEa012emunicipio(),
								null, "SCV3003");
						
						
					}
					
					/* --------------- Zerar valores menores ou iguais a -1 --------------- */
					for (int i=0; i<130; i++) {
						// Any value at or below -1 becomes 0, whether it came from the XML or from
						// the formula. For example, -1 and -2.5 become 0, while -0.5 is kept.
						Decimal valor = ea011.getValor(i);
						if (valor.compareTo(-1D) <= 0) {
							valor = new Decimal(0);
						}
						ea011.setValor(i, valor);
					}
					
					/* ---------------------- 1.70 - Comissões ---------------------- */
					if (ea01.getEa01oper().equals(3) && calcularComissao && ab18.getAb18txcomis().equals(2)) {
						
						// Second commission pass, for sales orders whose Ab18txcomis is 2. It
						// sends the item's unit value, discount rate and billed quantity from the
						// configured positions, along with price table, condition and entity ids.
						MultiMap mm = ea01bo.obterPrecoUnitarioTaxaComissao(ea01.getEa01oper(), ea01.getEa01tipooper(), ea01.getEa01dtemis(), 
								ea012.getEa012datacambio(), (ab50!=null ? ab50.getAb50id() : null), ea011.getValor(posDocUnit.intValue()),
								(ab60!=null ? ab60.getAb60id() : null), (ab31!=null ? ab31.getAb31id() : null), ea011.getValor(posTaxaDesc.intValue()),
								ea011.getValor(posQtdeFat.intValue()), ab80ent.getAb80id(), 
								(ab18!=null ? ab18.getAb18txcomis().intValue() : 0),
								(ab18!=null ? ab18.getAb18convmonet().intValue() : 0),
								(ab18!=null ? ab18.getAb18ultpreco().intValue() : 0));
						
						if (mm!=null && mm.size()>0) {
							// Preencher item com os percentuais de comissão encontrados:
							if (ea011.getEa011txcomis0() == null) {
								// Only rates still null on the item are filled, so rates given in
								// the XML win over the lookup; the result's first row is used.
								ea011.setEa011txcomis0(mm.getValorDecimal(0, "txComis0"));
							}
							if (ea011.getEa011txcomis1() == null) {
								ea011.setEa011txcomis1(mm.getValorDecimal(0, "txComis1"));
							}
							if (ea011.getEa011txcomis2() == null) {
								ea011.setEa011txcomis2(mm.getValorDecimal(0, "txComis2"));
							}
							if (ea011.getEa011txcomis3() == null) {
								ea011.setEa011txcomis3(mm.getValorDecimal(0, "txComis3"));
							}
							if (ea011.getEa011txcomis4() == null) {
								ea011.setEa011txcomis4(mm.getValorDecimal(0, "txComis4"));
							}
						}
					}
				}
				
				// Pedido de venda sem IE ST informada e PCD com ST: obter a IE ST da empresa no estado de destino:
				if (ea01.getEa01oper().equals(3) && (ea01.getEa01iest()==null || ea01.getEa01iest().length()==0) && ab18.getAb18st().equals(1)) {
					// Município de entrega ou, na falta dele, o município do destinatário:
					Long aa601id = null;
					// For sales orders with an empty IE ST and an Ab18 with st 1, the delivery
					// municipality is used if present, otherwise the main one. With neither, the
					// field stays empty.
					if (ea012.getAa601ByEa012emunicipio() != null) {
						aa601id = ea012.getAa601ByEa012emunicipio().getValorId();
					} else if (ea012.getAa601ByEa012municipio() != null) {
						aa601id = ea012.getAa601ByEa012municipio().getValorId();
					}
					
					if (aa601id != null) {
						// Obtém o estado do município e a IE da empresa ativa nesse estado:
						Long aa60id = aa601Dao.findIdEstadoByIdMunicipio(aa601id);
						// The IE is that of the active company in the municipality's state. A null
						// result leaves the field untouched.
						String iest = aa653Dao.findIEByEmpresaAndEstado(aa60id, super.getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
						if (iest != null) {
							ea01.setEa01iest(iest);
						}
					}
				}

				/* ------------- Forçar valores nulos do nível do documento --------------- */
				for (int i=0; i<130; i++) {
					// Header values are made non-null before totals. When totalizarItens is false,
					// the totals are therefore the XML values or 0.
					if (ea01.getValor(i) == null) {
						ea01.setValor(i, new Decimal(0));
					}
				}

				/* ---------------------- Totalização ---------------------- */
				if (totalizarItens) {
					ea01bo.totalizarItens(ea01);
				}
				
				/* ---------------------- Campos dependentes do total ------------ */
				
// 6.3.2. Ea013:
				if (ea01.getEa013s()!=null && ea01.getEa013s().size()>0) {
					// Instalments given in the XML are only resolved here. Generation further down
					// runs only when the XML had none.
					for (Iterator it5=ea01.getEa013s().iterator(); it5.hasNext(); ) {
						Ea013 ea013 = (Ea013) it5.next();
						
// 6.3.2.1. Tipo Documento- Ea013tipdoc (Ab15):
						Ab15 ab15ea013 = ea013.getAb15();
						if (!EntidadeXML.isEntidadeNull(ab15ea013)) {
							ab15ea013 = ab15Dao.findByUniqueKey(ab15ea013.getAb15codigo());
							if (ab15ea013 == null) {
								throw new ValidacaoException(msg + "Tipo de documento (parcelamento) informado no XML não encontrado no cadastro.");
							}
						}
						ea013.setAb15(ab15ea013);
						
// 6.3.2.2. Entidade Crédito- Ea013ent (Ab80):
						Ab80 ent = ea013.getAb80();
						if (!EntidadeXML.isEntidadeNull(ent)) {
							ent = ab80Dao.findByCodigo(ent.getAb80codigo());
							if (ent == null) {
								throw new ValidacaoException(msg + "Entidade (parcelamento) informado no XML não encontrado no cadastro.");
							}
						}
						ea013.setAb80(ent);
						
// 6.3.2.3. Versão do registro.
						ea013.setEa013versao(0);
					}
				}
				
// 6.3.3. Ea015:
				if (ea01.getEa015s()!=null && ea01.getEa015s().size()>0) {
					// Cost-center allocations from the XML are resolved and kept. Automatic
					// allocation below runs only when there are none.
					for (Iterator it6=ea01.getEa015s().iterator(); it6.hasNext(); ) {
						Ea015 ea015 = (Ea015) it6.next();
						
						if (super.isCancelado()) {
							throw new ThreadCanceladaException();
						}
						super.setMensagem(msg + "Centros de Custo e Naturezas");
						
// 6.3.3.1. Centro Custo- Ea015cc (Ab20):
						Ab20 ab20 = ea015.getAb20();
						if (!EntidadeXML.isEntidadeNull(ab20)) {
							ab20 = ab20Dao.findByUniqueKey(ab20.getAb20codigo());
							if (ab20 == null) {
								throw new ValidacaoException(msg + "Centro de Custo informado no XML não encontrado no cadastro.");
							}
						}
						ea015.setAb20(ab20);
						
// 6.3.3.3. Versão do registro.
						ea015.setEa015versao(0);
						
// 6.3.3.4. Ea0151 = Natureza:
						if (ea015.getEa0151s() != null && ea015.getEa0151s().size()>0) {
							for (Iterator it7 = ea015.getEa0151s().iterator(); it7.hasNext(); ) {
								Ea0151 ea0151 = (Ea0151) it7.next();
	
								Ab40 natureza = ea0151.getAb40();
								if (!EntidadeXML.isEntidadeNull(natureza)) {
									natureza = ab40Dao.findByUniqueKey(natureza.getAb40codigo());
									if (natureza == null) {
										throw new ValidacaoException(msg + "Natureza informada no XML não encontrada no cadastro.");
									}
								}
								ea0151.setAb40(natureza);
								
// 6.3.3.8. Versão do registro:
								ea0151.setEa0151versao(0);
							}
						}
					}
				}
				
// 6.3.4. Ea016 = Documentos Referenciados:
				if (ea01.getEa016s()!=null && ea01.getEa016s().size()>0) {
					for (Iterator it8=ea01.getEa016s().iterator(); it8.hasNext(); ) {
						Ea016 ea016 = (Ea016) it8.next();
	
						if (super.isCancelado()) {
							throw new ThreadCanceladaException();
						}
						super.setMensagem(msg + "Documentos Referenciados");
						
// 6.3.4.1. Tipo Documento- Ea016tdoc (Ab15):
						Ab15 ab15ea016 = ea016.getAb15();
						if (!EntidadeXML.isEntidadeNull(ab15ea016)) {
							ab15ea016 = ab15Dao.findByUniqueKey(ab15ea016.getAb15codigo());
							if (ab15ea016 == null) {
								throw new ValidacaoException(msg + "Tipo de documento (doc ref) informado no XML não encontrado no cadastro.");
							}
						}
						ea016.setAb15(ab15ea016);
						
// 6.3.4.2. Entidade do Documento Fiscal Referenciado- Ea016ef (Ab80):
						Ab80 ent2 = ea016.getAb80();
						if (!EntidadeXML.isEntidadeNull(ent2)) {
							ent2 = ab80Dao.findByCodigo(ent2.getAb80codigo());
							if (ent2 == null) {
								throw new ValidacaoException(msg + "Entidade (doc ref) informada no XML não encontrada no cadastro.");
							}
						}
						ea016.setAb80(ent2);
						
// 6.3.4.3. Versão do registro:
						ea016.setEa016versao(0);
					}
				}
				
// 6.3.5. Ea017 - Aprovações:
				if (ea01.getEa017s()!=null && ea01.getEa017s().size()>0) {
					// Approvers given in the XML are found by user name; a given name that is
					// unknown rejects the document.
					for (Iterator it9=ea01.getEa017s().iterator(); it9.hasNext(); ) {
						Ea017 ea017 = (Ea017) it9.next();
	
						if (super.isCancelado()) {
							throw new ThreadCanceladaException();
						}
						super.setMensagem(msg + "Aprovações");
						
// 6.3.5.1. Usuário- Ea017user (Aa30):
						Aa30 aa30 = ea017.getAa30();
						if (!EntidadeXML.isEntidadeNull(aa30)) {
							aa30 = aa30Dao.findByUniqueKey(aa30.getAa30user());
							if (aa30 == null) {
								throw new ValidacaoException(msg + "Usuário para aprovação informado no XML não encontrado no cadastro.");
							}
						}
						ea017.setAa30(aa30);
						
// 6.3.5.2. Versão do registro:
						ea017.setEa017versao(0);
					}
				}

				// With no allocation in the XML, allocations are built from the items using the
				// total at posTotalGeral and the freight setting of the first Ea012.
				if (ea01.getEa015s() == null || ea01.getEa015s().size() == 0) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					super.setMensagem(msg + "Gerando Documento Centros de Custo - Ea015 e Naturezas - Ea0151");
					
					/* --- Centros de custo e Naturezas
					Obtem a quebra por Centro de Custo a partir dos itens do documento --- */
					
					MultiKeyMap mapNat = ea01bo.comporCentrosCustoNaturezas(ea01.getEa011s(), ab18, ea012DespFreteParm
							, posTotalGeral.intValue(), true);
					
					if (mapNat != null && mapNat.size() > 0) {
						for (Iterator itMap=mapNat.keySet().iterator(); itMap.hasNext(); ) {
							Long ab20id = (Long) itMap.next();
							
							// One Ea015 is made per cost-center id in the map, with the map's
							// "valor". Inside it, one Ea0151 is made per nature id in its "mapNat"
							// entry, with that entry's Decimal.
							Ea015 ea015 = new Ea015();
							ea015.setAb20(ab20Dao.get(ab20id, false));
							ea015.setEa015valor(mapNat.getValorDecimal(ab20id, "valor"));
							
							// ** Naturezas:
							Map mapItem = (Map) mapNat.getValueAt(ab20id, "mapNat");
							if (mapItem != null && mapItem.size() > 0) {
								
								for (Iterator itItem=mapItem.keySet().iterator(); itItem.hasNext(); ) {
									Long idNat = (Long) itItem.next();
									
									Ea0151 ea0151 = new Ea0151();
									ea0151.setAb40(ab40Dao.get(idNat, false));
									ea0151.setEa0151valor((Decimal) mapItem.get(idNat));
									
									ea015.addToEa0151s(ea0151);
								}
							}
							ea01.addToEa015s(ea015);
						}
					}
				}

				// Instalments are generated only when the XML has none and a payment condition was
				// resolved.
				if ((ea01.getEa013s() == null || ea01.getEa013s().size() == 0) && ea01.getAb31() != null) {
					// Read after totalling, so it reflects totalizarItens when that flag is set.
					Decimal valorTotalGeral = ea01.getValor(posTotalGeral.intValue());
					
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					super.setMensagem(msg + "Gerando Documento Parcelamentos - Ea013");
					
					// ** Obter valores para o parcelamento:
					Decimal valorIpi = ea01.getValor(posIpi.intValue());
					Decimal valorIcms = ea01.getValor(posIcmsSt.intValue());
					Decimal valorFrete = ea01.getValor(posFrete.intValue());
					Decimal valorFreteRed = ea01.getValor(posFreteRed.intValue());
					// **
					
					MultiMap propregDtEntValTotal = new MultiMap("dataEntrega, valorTotalGeral");
					// One row per item, in the document's own item order, carrying its delivery
					// date and its own total at posTotalGeral.
					int i = 0;
					if (ea01.getEa011s() != null && ea01.getEa011s().size()>0) {
						for (Iterator it2=ea01.getEa011s().iterator(); it2.hasNext(); ) {
							Ea011 item = (Ea011) it2.next();
							
							propregDtEntValTotal.addRow();
							propregDtEntValTotal.setValueAt(item.getEa011dtentrega(), i, "dataEntrega");
							propregDtEntValTotal.setValueAt(item.getValor(posTotalGeral.intValue()), i, "valorTotalGeral");
							
							i++;
						}
					}
					
					Decimal pDesconto = new Decimal(0);
					Integer nDescVenc = 0;
					Integer nDescLimiteDesc = 0;
					
					Ab02 ab02 = null;
					// When tipoent is 1, the entity's f-prefixed discount and portador fields are
					// used. Otherwise the discount rate comes from obterTaxaDescontoCondicional
					// for the issue date, and the c-prefixed fields are used.
					if (ea01.getEa01tipoent().equals(1)) {
						// Dados de desconto e portador da entidade:
						pDesconto = ab80ent.getAb80fdesctxcond();
						nDescVenc = ab80ent.getAb80fdescdias();
						nDescLimiteDesc = ab80ent.getAb80fdescdtbase();
						ab02 = ab80ent.getAb02ByAb80fport();
					} else {
						// Dados de desconto e portador da entidade:
						pDesconto = ea01bo.obterTaxaDescontoCondicional(ab80ent, ea01.getEa01dtemis());
						nDescVenc = ab80ent.getAb80cdescdias();
						nDescLimiteDesc = ab80ent.getAb80cdescdtbase();
						ab02 = ab80ent.getAb02ByAb80cport();
					}
					
					// With no portador on the entity, the Ab18 value is used. If that is null too,
					// 0 real-due days are passed.
					if (ab02 == null) {
						ab02 = ab18.getAb02();
					}
					
					// The issue date is passed twice and the total value twice. The IPI, ICMS ST
					// and freight values each go with the Ab18 flag that governs them, and the
					// per-item rows are passed last.
					MultiMap parcelamentoPar = ea01bo.parcelamento(ea01.getAb31().getAb31id(), ea01.getEa01oper(),
					ab18.getAb18gerarprev().equals(1), ea01.getEa01dtemis(), ea01.getEa01dtemis(), ea012.getEa012database(), valorTotalGeral,
					valorTotalGeral,
					pDesconto, nDescVenc, nDescLimiteDesc,
					ab02!=null ? ab02.getAb02diasvctoreal().intValue() : 0, 
					(ab18!=null ? ab18.getAb18ipi1parc().intValue() : 0),
					valorIpi,
					(ab18!=null ? ab18.getAb18icmsst1parc().intValue() : 0),
					valorIcms,
					(ab18!=null ? ab18.getAb18frete1parc().intValue() : 0),
					valorFrete,
					valorFreteRed,
					propregDtEntValTotal, 0, 0);
					
					// One Ea013 is made for each returned row, copying dates, amounts and flags by
					// column name. The entity is loaded from the row's ab80id.
					if (parcelamentoPar!=null && parcelamentoPar.size()>0) {
						for (int nLoop=0; nLoop<parcelamentoPar.size(); nLoop++) {
							Ea013 ea013 = new Ea013();
							ea013.setEa013parcela(parcelamentoPar.getValorInteger(nLoop, "numero"));
							ea013.setEa013dtvcton(parcelamentoPar.getValorDate(nLoop, "dtVctoNominal"));
							ea013.setEa013dtvctor(parcelamentoPar.getValorDate(nLoop, "dtVctoReal"));
							ea013.setEa013valor(parcelamentoPar.getValorDecimal(nLoop, "vlrParcela"));
							ea013.setEa013multa(parcelamentoPar.getValorDecimal(nLoop, "multa"));
							ea013.setEa013juros(parcelamentoPar.getValorDecimal(nLoop, "juros"));
							ea013.setEa013encargos(parcelamentoPar.getValorDecimal(nLoop, "encargos"));
							ea013.setEa013desconto(parcelamentoPar.getValorDecimal(nLoop, "desconto"));
							
							ea013.setEa013dtlimdesc(parcelamentoPar.getValorDate(nLoop, "dtLimiteConcDesc"));
							ea013.setEa013nomevcton(parcelamentoPar.getValorString(nLoop, "nomeVctoNominal"));
							ea013.setEa013docfinanc(parcelamentoPar.getValorInteger(nLoop, "criacaoDocFin"));
							
							ea013.setAb80(ab80Dao.load(parcelamentoPar.getValorLong(nLoop, "ab80id")));
							
							ea01.addToEa013s(ea013);
						}
					}
					// ** Definir o nome das parcelas:
					ea01bo.definirNomeParcela(ea01);
				}
				
				// ------------- Tabela Aprovações -------------
				if (ea01.getEa017s() == null || ea01.getEa017s().size() == 0) {
					
					// Approval is skipped, by stamping the current moment as the approval date,
					// when the payment route has liquidez 1 or the Ab18 aprov is 0.
					if (ea01.getAb15ByEa01viapgto()!=null
							&& ea01.getAb15ByEa01viapgto().getAb15liquidez().equals(1) || (ab18.getAb18aprov().equals(0))) {
						ea01.setEa01aprovdata(new Date());
					}
					else {
						List usuarios = null;
						// Otherwise every user enabled for the operation's approval type gets one
						// Ea017. If no user is enabled, the document, and therefore the whole
						// file, is rejected.
						if (ea01.getEa01oper().equals(2)) {
							usuarios = aprovacoesCompra;
						} else if (ea01.getEa01oper().equals(3)) {
							usuarios = aprovacoesVenda;
						}
					
						if ((usuarios!=null) && (usuarios.size()>0)) {
							
							if (super.isCancelado()) {
								throw new ThreadCanceladaException();
							}
							super.setMensagem(msg + "Gerando Aprovações - Ea017");
							
							for (Iterator ittUsOC = usuarios.iterator(); ittUsOC.hasNext();) {
								Aa30 usuario = (Aa30) ittUsOC.next();
								
								Ea017 ea017 = new Ea017();
								ea017.setAa30(usuario);
								ea01.addToEa017s(ea017);
							}
						}
						else {
							throw new ValidacaoCadastroException("Não há usuários habilitados para aprovar pedidos.");
						}
					}
				}

				// Grava dados do documento:
				ea01bo.manipularDocumento(ea01, false, "SCV3003", Integer.valueOf(1), Integer.valueOf(0), "i", Integer.valueOf(0));
				
				// Set after manipularDocumento has run. The consistency log is then emptied so
				// that the scripts below start from a clear list.
				ea01.setEa01dtdesbloq(new Date());
				if (ea01.getEa07s() != null) {
					ea01.getEa07s().clear(); // Apagar o log de consistências.
				}
				
				// The scripts are those registered for this document type under task "SCV3003"
				// with 0 as the last argument. Each is executed and then its result is checked.
				ListResultSet consistencias = ab05Dao.findByTipoAndTarefa(ea01.getAb15ByEa01tipo().getAb15id(), "SCV3003", 0);
				if (consistencias != null && consistencias.size() > 0) {
					for (int z=0; z<consistencias.size(); z++) {
						Long id = consistencias.getLong(z, "ab05id");
						String codigo = consistencias.getString(z, "ab05codigo");
						String descr = consistencias.getString(z, "ab05descr");
						RetornoConsistencia retornoConsistencia = new RetornoConsistencia();
						try {
							// A new RetornoConsistencia is created for every script, so results
							// never carry over from one script to the next.
							consistenciaBO.executarConsistencia(id, retornoConsistencia, getVariaveisDoSistema().getEmpresaAtiva(),
								getVariaveisDoSistema().getUsuarioLogado(), ea01.getAb18(), ea01.getAb80ByEa01ent(), ea01,
								ea01.getDadosAdicionaisEa012(), new DocVarConsist("SCV3003", 0));
						} catch (ValidacaoException vex) {
							// Validation failures pass through unchanged so the outer handler can
							// add the XML number. Any other failure is wrapped with the script's
							// code and description.
							throw vex;
						} catch (Exception ex) {
							throw new Exception("Erro ao executar script de consistência " + codigo + " - " + descr, ex);
						}

						try {
							// Checking the result can also reject the document. It follows the
							// same rethrow-or-wrap rule as the execution step.
							ProcessoMultitec.factory.getConsistenciaAuxiliarBO().verificarRetornoConsistencia(retornoConsistencia, id, codigo, descr, ea01, "SCV3003");
						} catch (ValidacaoException vex) {
							throw vex;
						} catch (Exception ex) {
							throw new Exception("Erro ao verificar retorno da consistência " + codigo + " - " + descr, ex);
						}
					}
				}
				
				String obs3 = ea01.getEa01obs3();
				// Appends a fixed note. With obs3 null the note is the whole text; with "abc" the
				// result is "abc", a line break, then the note.
				ea01.setEa01obs3((obs3!=null ? obs3+"\n" : "") + "Pedido gerado pelo programa SCV3003 (XML).");
				
				// With numeroManual, the number from the XML is kept. Otherwise the next number
				// for this document type and ecf serie replaces it.
				if (!numeroManual) {
					if (super.isCancelado()) {
						throw new ThreadCanceladaException();
					}
					super.setMensagem("Obtendo número para o documento...");
					
					// The lock on the document type is taken before the next number is read.
					ea01bo.lock(ea01.getAb15ByEa01tipo().getAb15id());
					ea01.setEa01num(ea01Dao.findNextNumLctoByTipoDocAndEcfSerie(ea01.getAb15ByEa01tipo().getAb15id(), ea01.getEa01ecfserie()));						
				}

				// Runs after numbering, so the records it writes carry the final number.
				ea01bo.gravarDadosSistemasIntegrados(ea01, "i", null, null, null, new Decimal(0), true, "SCV3003", true, true, true, true, true);
				
				// Called once per saved document, before its summary line is added.
				customizacaoPosGravarEa01(ea01);
				
				// Adicionar retorno - Num/Entidade:
				importados.add(ab15.getAb15codigo() + " - " + ab15.getAb15nome() + " - " + StringUtils.ajustarCampo(ea01.getEa01num(), 9) + " - " +
						ab80ent.getAb80codigo() + " - " + ab80ent.getAa80().getAa80na());
			}
			
			// Copiar arquivo para a pasta backup e apagá-lo:
			copiarParaPastaBackup(dirBackup, fileXml, caminhoBackup);
			
			// Reached only when every document and the backup copy have succeeded; one commit
			// covers the whole file.
			RootDAO.commit(transaction);
			return importados;

		} catch (ValidacaoException vex) {
			// Rolls back every document of the file. When a document was being processed, its XML
			// number is added to the message. For example, a message "X" for element number 15
			// becomes "X", a line break, then "Problema identificado no documento de número 15 do
			// XML.".
			RootDAO.rollback(transaction);
			
			if (numDoc != null) {
				String msg = vex.getMessage() + "\nProblema identificado no documento de número " + numDoc + " do XML.";
				throw new ValidacaoException(msg, vex);
			} else {
				throw vex;
			}
			
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			// Any other failure is rethrown unchanged after the rollback.
			throw ex;
			
		} finally {
			// Runs on every path, after commit or rollback.
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Retorna o serializador que carrega, pela chave única, as entidades referenciadas no XML.
	 */
	@Custom(projeto = "QuintaraOnline, Corvalia")
	public SerializadorXML getSerializadorXML() {
		// Overrides loadPelaChaveUnica so that, given an entity name and an instance carrying only
		// key fields, it returns the stored record found with those fields by the matching DAO.
		// Names are compared ignoring case. Most entities use one code, while Ab19, Ea30, Ab50,
		// Ba011 and Aa601 need two values.
		SerializadorXML sx = new SerializadorXML() {
			@Override
			public EntidadeMultitec loadPelaChaveUnica(String nomeEntidade, EntidadeMultitec entidade) {
				if (nomeEntidade.equalsIgnoreCase("Ab18")) {
					entidade = ab18Dao.findByUniqueKey(((Ab18)entidade).getAb18codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab15")) {
					entidade = ab15Dao.findByUniqueKey(((Ab15)entidade).getAb15codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab80")) {
					entidade = ab80Dao.findByCodigo(((Ab80) entidade).getAb80codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab60")) {
					entidade = ab60Dao.findByUniqueKey(((Ab60)entidade).getAb60codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab31")) {
					entidade = ab31Dao.findByUniqueKey(((Ab31)entidade).getAb31codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab19")) {
					entidade = ab19Dao.findByUniqueKey(((Ab19)entidade).getAb19grupo(), ((Ab19)entidade).getAb19codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ea30")) {
					entidade = ea30Dao.findByUniqueKey(((Ea30)entidade).getEa30serie(), ((Ea30)entidade).getEa30coo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Aa70")) {
					entidade = aa70Dao.findByUniqueKey(((Aa70)entidade).getAa70codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab14")) {
					entidade = ab14Dao.findByUniqueKey(((Ab14)entidade).getAb14codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Da40")) {
					entidade = da40Dao.findByUniqueKey(((Da40)entidade).getDa40codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab45")) {
					entidade = ab45Dao.findByUniqueKey(((Ab45)entidade).getAb45codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab50")) {
					entidade = ab50Dao.findByUniqueKey(((Ab50)entidade).getAb50mps(), ((Ab50)entidade).getAb50codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab54")) {
					entidade = ab54Dao.findByUniqueKey(((Ab54)entidade).getAb54codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab10")) {
					entidade = ab10Dao.findByUniqueKey(((Ab10)entidade).getAb10codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab13")) {
					entidade = ab13Dao.findByUniqueKey(((Ab13)entidade).getAb13codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ba011")) {
					Ba011 ba011 = (Ba011) entidade;
					// Ba011 is found in two steps: the header by its number, then the line by
					// header id and line number.
					Ba01 ledger = ba01Dao.findByUniqueKey(ba011.getBa01()!=null ? ba011.getBa01().getBa01num() : null);
					entidade = ba011Dao.findByUniqueKey(ledger!=null ? ledger.getBa01id() : null, ba011.getBa011linha());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab20")) {
					entidade = ab20Dao.findByUniqueKey(((Ab20)entidade).getAb20codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab40")) {
					entidade = ab40Dao.findByUniqueKey(((Ab40)entidade).getAb40codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab36")) {
					entidade = ab36Dao.findByUniqueKey(((Ab36)entidade).getAb36codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab37")) {
					entidade = ab37Dao.findByUniqueKey(((Ab37)entidade).getAb37codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab17")) {
					entidade = ab17Dao.findByUniqueKey(((Ab17)entidade).getAb17codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab16")) {
					entidade = ab16Dao.findByUniqueKey(((Ab16)entidade).getAb16codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Aa601")) {
					Aa601 cidade = (Aa601) entidade;
					// Aa601 is found through its state: the UF gives the Aa60, and that id plus
					// the municipality name gives the Aa601.
					Aa60 estado = aa60Dao.findByUniqueKey(cidade.getAa60()!=null ? cidade.getAa60().getAa60uf() : null);
					entidade = aa601Dao.findByUniqueKey(estado!=null ? estado.getAa60id() : null, cidade.getAa601nome());
				}

				else if (nomeEntidade.equalsIgnoreCase("Aa62")) {
					entidade = aa62Dao.findByUniqueKey(((Aa62)entidade).getAa62cep());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Aa66")) {
					entidade = aa66Dao.findByUniqueKey(((Aa66)entidade).getAa66codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Aa64")) {
					entidade = aa64Dao.findByUniqueKey(((Aa64)entidade).getAa64nome());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Aa60")) {
					entidade = aa60Dao.findByUniqueKey(((Aa60)entidade).getAa60uf());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ea40")) {
					entidade = ea40Dao.findByUniqueKey(((Ea40)entidade).getEa40num());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab21")) {
					entidade = ab21Dao.findByUniqueKey(((Ab21)entidade).getAb21codigo());
				}
				
				else if (nomeEntidade.equalsIgnoreCase("Ab11")) {
					entidade = ab11Dao.findByUniqueKey(((Ab11)entidade).getAb11codigo());
				}
				
				// A name not handled above returns the instance it was given. A handled name
				// returns whatever the DAO found, which may be null.
				return entidade;
			}
		};
		return sx;
	}

	/**
	 * Ponto de customização executado após a gravação de cada documento importado.
	 */
	@Custom(projeto = "Quintara, Corvalia")
	protected void customizacaoPosGravarEa01(Ea01 ea01) {
	}

	/**
	 * Obtém o diretório de backup, validando se ele existe.
	 * @return o diretório de backup, ou null se não informado.
	 */
	private File obterValidarDiretorioBackup(String caminhoBackup) {		
		// A null path means no backup: null is returned and the XML file is later left in place. A
		// path that does not exist raises a ValidacaoException, which the catch below wraps, like
		// any other error, into a MultitecRuntimeException.
		try {
			File dirBackup = null;
			if (caminhoBackup != null) {			
				dirBackup = new File(caminhoBackup);
				if (!dirBackup.exists()) {
					throw new ValidacaoException("Pasta de backup não encontrada.\n"+caminhoBackup);				
				}
			}
			return dirBackup;			
		} catch (Exception e) {			
			throw new MultitecRuntimeException("Erro ao obter/validar diretório de backup.", e);
		}
	}
	
	/**
	 * Metodo responsável por copiar aquivo xml importado para a pasta de backup, salvando o arquivo original em um novo 
	 * caminho passado pela tela e apagando o arquivo original.
	 * @param dirBackup
	 * @param fileXml
	 * @param caminhoBackup
	 */
	private void copiarParaPastaBackup(File dirBackup, File fileXml, String caminhoBackup) {
		try {
			// Without a backup folder the method returns at once and the imported XML is neither
			// copied nor deleted.
			if (dirBackup == null) {
				return;
			}				
			String nomeArquivo = fileXml.getName();
			// The target path is built from the caminhoBackup text plus the XML file's name;
			// despite its name, origem holds the destination path.
			String origem = caminhoBackup+File.separator+nomeArquivo;
			File destino = new File(origem);
			// An earlier backup with the same name is deleted first, so the new copy replaces it.
			if (destino.exists()) {
				// remove arquivo igual para sobrepor.
				destino.delete();
			}
			FileInputStream in = new FileInputStream(fileXml);
			FileOutputStream out = new FileOutputStream(destino);
			FileChannel inChannel = in.getChannel();
		    FileChannel outChannel = out.getChannel();
		    // Copies the whole file in one channel transfer, from position 0 for the input's size.
		    inChannel.transferTo(0, inChannel.size(), outChannel);
			out.close();
			in.close();
			// The original is deleted only after both streams are closed. Any error in this method
			// is wrapped and reaches the caller before the commit, so the import is rolled back.
			fileXml.delete(); // exclui arquivo original.
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao fazer cópia para a pasta de backup.", e);
		}
	}
	
}
