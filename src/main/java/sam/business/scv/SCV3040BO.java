/*
 * Reads a fixed-width text file of sales orders line by line and turns it into order documents
 * saved within one transaction. The first two characters of each line give its record type: "01"
 * starts a new order header, "11" appends notes, "02" adds one installment and "03" adds an item.
 * importarTXT keeps the current document, calculation parameter, entity, dates, price table and
 * payment condition in local variables across lines, so each later record depends on the last
 * "01". A pending order is handed to finalizarGravarPedido when the next header arrives, when the
 * item count reaches itensPorPedido, or at end of file. That method totals the order, builds the
 * cost-center breakdown, numbers and persists it, and records a summary in docsGerados; afterwards
 * the file is optionally moved to a backup folder and the transaction is committed, or rolled back
 * on any exception.
 */
package sam.business.scv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import sam.business.cgs.Ab061BO;
import sam.dao.cas.Aa30DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.TextFile;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa50;
import sam.vo.cadastro.Aa80;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab31;
import cadastro.Ab50;
import cadastro.Ab60;
import cadastro.Ab80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;
import sam.vo.srf.Ea017;

/**
 * Extends ProcessoMultitec so the import can report progress through setMensagem and stop when
 * isCancelado turns true; importarTXT passes the same thread control on to ea01Bo.
 */
public class SCV3040BO extends ProcessoMultitec
{
	/**
	 * Collaborators are fetched once per instance from the shared factories and are only read
	 * afterwards, so one instance reuses them for every order it imports.
	 */
	private final Aa30DAO aa30Dao = RootDAO.factory.getAa30DAO();
	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private final Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
	private final Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
	private final Ab40DAO ab40Dao = RootDAO.factory.getAb40DAO();
	private final Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	private final Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
	private final Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	/**
	 * Does the item calculation, pricing, totals and persistence for each document. Its thread
	 * control is set at the start of importarTXT so that cancellation also reaches its
	 * long-running calls.
	 */
	private final Ea01BO ea01Bo = ProcessoMultitec.factory.getEa01BO();
	private final Ab061BO ab061bo = ProcessoMultitec.factory.getAb061BO();
	
	/**
	 * Importa informações de um arquivo texto para comporpedidos
	 * 
	 * @param pasta              local do arquivo txt
	 * @param nomeArquivo        nome do arquivo txt
	 * @param pastaBackup        pasta para realizar o backup do txt
	 * @param tipoCodigoDun      tipo do código DUN: 0 a 5
	 * @param parametro1         par. de cálculo para pedido tipo 1
	 * @param parametro2         par. de cálculo para pedido tipo 2
	 * @param parametro3         par. de cálculo para pedido tipo 3
	 * @param tabelaComissao     tabela para obter o preço (se ela estiver nula, será obtida no cadastro da entidade)
	 * @param tipoPreco          0=Obter preço do registro, 1=Obter preço pela tabela de preço
	 * @param tipoEntidade       0=Entidade do COD-EAN-COMPRADOR, 1=Entidade do COD-EAN-ENTREGA
	 * @param ignorarItemNaoEncontrado   true ou false
	 * @param itensPorPedido     número de itens por pedido
	 * @param docsGerados        lista para armazenar os documentos gerados
	 * 
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void importarTXT(String pasta, String nomeArquivo, String pastaBackup, int tipoCodigoDun, Ab18 parametro1,
	                Ab18 parametro2, Ab18 parametro3, Ab60 tabelaComissao, int tipoPreco, int tipoEntidade,
	                boolean ignorarItemNaoEncontrado, int itensPorPedido, List<String> docsGerados)
		throws ThreadCanceladaException, Exception, ValidacaoException
	{
		// Declared outside the try so that the catch blocks can roll back and add the order number
		// to the message, and the finally block can close the file and the session.
		Transaction transaction = null;
		// Holds the order number of the last line read, whatever its record type, so error
		// messages name the order where processing stopped. It stays null if the failure happens
		// before the first line, and the original exception is then rethrown unchanged.
		String numeroPedidoAtual = null;
		TextFile txt = null;
		
		// Parses the eight-character year-month-day date fields of the header and payment records.
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
		this.ea01Bo.setControleThread(this.getControleThread());
		
		try
		{
			// The transaction is opened before any validation, so even an argument error passes
			// through rollback and closeSession.
			transaction = this.openTransaction();
			transaction.beginTransaction();
			
			// finalizarGravarPedido appends a summary line for each saved order to this list, so
			// the caller must provide it.
			if (docsGerados == null)
				throw new ValidacaoException("Necessário instanciar docsGerados.");
			
			// Only checks that at least one parameter exists. A header whose order type maps to a
			// null parameter still fails later, when that header is read.
			if (parametro1 == null && parametro2 == null && parametro3 == null)
				throw new ValidacaoException("Necessário informar pelo menos um parâm. de cálculo.");
			
			if (pasta == null)
				throw new ValidacaoException("Necessário informar o local do arquivo txt.");
			
			if (nomeArquivo == null)
				throw new ValidacaoException("Necessário informar o nome do arquivo txt.");
			
			// Checks only the folder here. The file inside it is checked once the full path is
			// built.
			if (!new File(pasta).exists())
				throw new ValidacaoException("Pasta dos arquivos não encontrada.\n" + pasta);
			
			String caminhoArquivo = pasta + File.separator + nomeArquivo;
			
			File arquivo = null;
			
			// Any failure while building the File object is wrapped in a generic Exception that
			// keeps the cause.
			try
			{
				arquivo = new File(caminhoArquivo);
			}
			catch (Exception e)
			{
				throw new Exception("Erro ao abrir arquivo TXT.", e);
			}
			
			// Raised while numeroPedidoAtual is still null, so the catch rethrows this validation
			// message as it is.
			if (!arquivo.exists())
				throw new ValidacaoException("Arquivo: " + pasta + "\nnão encontrado.");
			
			File pastaBackupFile = null;
			
			// The backup folder is optional. When it is null, the file is neither copied nor
			// deleted after import. When it is given, it must already exist.
			if (pastaBackup != null)
			{
				pastaBackupFile = new File(pastaBackup);
				if (!pastaBackupFile.exists()) 
					throw new ValidacaoException("Pasta de backup não encontrada.\n" + pastaBackup);
			}
			
			// Obter os usuários disponíveis para aprovar pedido
			List usuariosAprovadores = this.aa30Dao.findUserByAprovacao("PEDIDOVENDA");
			
			// Obter o centro de custo do cadastro
			String codCustoVenda = this.ab01Dao.findOneStringByCcp("CCUSTOVENDA", "SCV"); 
			// Fallback cost center for items whose own cost center is empty. Its code comes from
			// the "CCUSTOVENDA" setting of "SCV".
			Ab20 centroCustoVenda = this.ab20Dao.findByUniqueKey(codCustoVenda);
			
			// Obter os campos de valores do layout 50
			Map cposValores = this.ab061bo.comporCposValoresByLayout(50);
			// Maps keys such as "03-QTDE-SOLICITADA" to positions in an item's value array. Only
			// non-emptiness is checked here, but the item section looks up thirteen "03-..." keys
			// in it.
			if (cposValores == null || cposValores.size() == 0)
				throw new ValidacaoException("Nenhum campo de valor foi cadastrado no alinhamento de valores para o layout 50.");
			
			// getSubString takes column offsets into the current line; for example (0, 2) yields
			// the two-character record type.
			txt = new TextFile(arquivo, true, TextFile.TipoArquivo.LEITURA);
			
			// State carried across lines: set by a "01" header and read by the "11", "02" and "03"
			// records that follow it. The file must therefore begin with a header record.
			Ea01 documento = null;
			Ab18 parametroAtual = null;
			Ab80 entidade = null;
			String modalidadeFrete = null;
			Date dataEmissao = null, dataEntrega = null;
			Ab60 tabelaPreco = null;
			Ab31 condicaoPagto = null;
			
			// numeroItensPedido counts the items accepted into the current document. It is reset
			// by each header and after each split save, and it gives each item its sequence number
			// and triggers the split. numeroLinha only feeds the progress message.
			int numeroItensPedido = 0;
			int numeroLinha = 0;
			
			while (txt.nextLine())
			{
				numeroLinha++;
				
				// Every record type keeps the same layout for its first columns: the type in
				// columns 0-1 and the customer order number in columns 2-16.
				String registro = txt.getSubString(0, 2);
				String numeroPedido = txt.getSubString(2, 17);
				numeroPedidoAtual = numeroPedido;
				
				// Cancellation is checked once per line, before the line is processed. The
				// exception reaches the generic catch, which rolls back the shared transaction.
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				
				super.setMensagem("Importando TXT - Linha: " + numeroLinha + " - Reg: " + registro + " - Núm. Ped.: " + numeroPedido);
				
				if (registro.equals("01")) // Cabeçalho de Pedido de Venda
				{
					// A previous order is saved only if it holds items and the counter is above
					// zero. After a split save the counter is 0, so the freshly cloned, still
					// empty head is dropped instead of being saved a second time. A header whose
					// items were all skipped is dropped the same way.
					if (documento != null && documento.getEa011s() != null && documento.getEa011s().size() > 0 && numeroItensPedido > 0)
					{
						this.finalizarGravarPedido(documento, parametroAtual, docsGerados);
					}
					
					numeroItensPedido = 0;
					
					// The order type in columns 17-19 selects the calculation parameter: "001"
					// uses parametro1, "002" uses parametro2 and "003" uses parametro3. Any other
					// code stops the import.
					String tipoPedido = txt.getSubString(17, 20);
					
					if (tipoPedido.equals("001"))
						parametroAtual = parametro1;
					else if (tipoPedido.equals("002"))
						parametroAtual = parametro2;
					else if (tipoPedido.equals("003"))
						parametroAtual = parametro3;
					else
						throw new ValidacaoException("TIPO-PEDIDO " + tipoPedido + " não implementado.");
					
					if (parametroAtual == null)
						throw new ValidacaoException("Necessário informar o parâm. de cálculo correto para o pedido.");
					
					// Emission date in columns 20-27 and delivery date in columns 36-43.
					dataEmissao = dateFormat.parse(txt.getSubString(20, 28));
					
					dataEntrega = dateFormat.parse(txt.getSubString(36, 44));
					
					// The buyer is looked up only by EAN. The delivery and billing EANs also fall
					// back to findByEANCobrancaEntrega, with false for delivery and true for
					// billing, and either one missing stops the import.
					String eanComprador = txt.getSubString(58, 71);
					Ab80 entidadeComprador = this.ab80Dao.findByEAN(eanComprador);
					
					String eanEntrega = txt.getSubString(84, 97);
					Ab80 entidadeEntrega = this.ab80Dao.findByEAN(eanEntrega);
					
					if (entidadeEntrega == null)
					{
						entidadeEntrega = this.ab80Dao.findByEANCobrancaEntrega(eanEntrega, false);
						
						if (entidadeEntrega == null)
							throw new ValidacaoException("Não foi encontrada a entidade a partir do COD-EAN-LOCAL-ENTREGA do txt.");
					}
					
					String eanCobranca = txt.getSubString(97, 110);
					Ab80 entidadeCobranca = this.ab80Dao.findByEAN(eanCobranca);
					
					if (entidadeCobranca == null)
					{
						entidadeCobranca = this.ab80Dao.findByEANCobrancaEntrega(eanCobranca, true);
						
						if (entidadeCobranca == null)
							throw new ValidacaoException("Não foi encontrada a entidade a partir do COD-EAN-LOCAL-COBRANÇA do txt.");
					}
					
					// With tipoEntidade 0 the buyer must exist. With 1 the delivery entity is
					// used, and it has already been checked above.
					if (tipoEntidade == 0) // Entidade do COD-EAN-COMPRADOR
					{
						entidade = entidadeComprador;
						
						if (entidadeComprador == null)
							throw new ValidacaoException("Não foi encontrada a entidade a partir do COD-EAN-COMPRADOR do txt.");
					}
					else if (tipoEntidade == 1) // Entidade do COD-EAN-ENTREGA
						entidade = entidadeEntrega;
					else
						throw new ValidacaoException("Entidade do documento somente pode ser do EAN COMPRADOR ou EAN ENTREGA.");
					
					// Freight modality in columns 110-112. Further down, "CIF" becomes 1 and any
					// other text becomes 2.
					modalidadeFrete = txt.getSubString(110, 113);
					
					// Each header starts a fresh document with exactly one additional-data child.
					// The header fields are either fixed defaults or copied from the selected
					// parameter.
					documento = new Ea01();
					Ea012 dadosAdicionais = new Ea012();
					documento.addToEa012s(dadosAdicionais); // Dados Adicionais
					
					documento.setAb18(parametroAtual);
					documento.setEa01oper(parametroAtual.getAb18oper());
					documento.setEa01tipooper(parametroAtual.getAb18tipooper());
					documento.setEa01serie(null);
					documento.setEa01subserie(null);
					documento.setEa01dtemis(dataEmissao);
					documento.setEa01hremis(new Time(new Date().getTime()));
					documento.setEa01dtes(null);
					documento.setEa01hres(null);
					documento.setEa01dtentrega(dataEntrega);
					documento.setEa01emissao(0);
					documento.setEa01tipoent(0);
					documento.setEa01alc(0);
					documento.setEa01ecfserie("0");
					documento.setEa01ecfcaixa(0);
					documento.setEa01atrelnum(0);
					documento.setEa01codconsumo(0);
					documento.setEa01totalret(new Decimal(0));
					documento.setEa01tpcte(0);
					documento.setEa01cancpedido(0);
					documento.setEa01idmemis(0);
					documento.setEa01sce(parametroAtual.getAb18sce());
					documento.setEa01imprdtes(parametroAtual.getAb18imprdtes());
					documento.setEa01emisdoc(parametroAtual.getAb18emisdoc());
					documento.setEa01emisfat(parametroAtual.getAb18emisfat());
					documento.setEa01emisoe(parametroAtual.getAb18emisoe());
					documento.setEa01emisrot(parametroAtual.getAb18emisrot());
					documento.setEa01ls(parametroAtual.getAb18ls());
					documento.setEa01slf(parametroAtual.getAb18slf());
					documento.setEa01scf(parametroAtual.getAb18scf());
					documento.setEa01scc(parametroAtual.getAb18scc());
					documento.setEa01sgc(parametroAtual.getAb18sgc());
					documento.setEa01sgtir(parametroAtual.getAb18sgtir());
					documento.setEa01si(parametroAtual.getAb18si());
					documento.setEa01pedatend(0);
					documento.setEa01nfp(0);
					documento.setEa01validnfe(0);
					documento.setEa01fci(parametroAtual.getAb18fci());
					documento.setAb45(parametroAtual.getAb45());
					
					// Value slots 0 to 129 start at zero, so the later item totals and the reads
					// by parameter index find a number in every slot.
					for (int i = 0; i < 130; i++)
						documento.setValor(i, new Decimal(0));
					
					documento.setAb80ByEa01ent(entidade);
					
					// The payment condition always comes from the entity. tabelaComissao, when
					// given, replaces the entity's price table for every order in the file.
					condicaoPagto = entidade.getAb31ByAb80ccondpagto();
					documento.setAb31(condicaoPagto);
					
					// Definir a tabela de preço
					if (tabelaComissao != null)
						tabelaPreco = tabelaComissao;
					else
						tabelaPreco = entidade.getAb60ByAb80ctabpreco();
					
					documento.setAb60(tabelaPreco);
					
					// Without a document type the order cannot be numbered later, because
					// finalizarGravarPedido takes the next number per type.
					Ab15 tipoDocumento = parametroAtual.getAb15ByAb18doctipo();
					
					if (tipoDocumento == null)
						throw new ValidacaoException("Há parâmetro de cálculo para gerar documento sem o tipo de documento.");
					
					documento.setAb15ByEa01tipo(tipoDocumento);
					documento.setAb15ByEa01viapgto(parametroAtual.getAb15ByAb18viapgto());
					documento.setAb19ByEa01sitdoc(parametroAtual.getAb19ByAb18sitdoc());
					// Stores the description of the parameter's operation-nature record as text,
					// or null when the parameter has none.
					documento.setEa01natoper(parametroAtual.getAb19ByAb18natoper() != null ? parametroAtual.getAb19ByAb18natoper().getAb19descr() : null);
					documento.setEa01marca(parametroAtual.getAb18marca());
					documento.setEa01numero(parametroAtual.getAb18numero());
					documento.setEa01especie(parametroAtual.getAb18especie());
					documento.setAb14(parametroAtual.getAb14());
					
					// Comissão
					documento.setEa01txcomis0(entidade.getAb80ctxcom0());
					// Commission rates and representatives 0 to 4 are copied one to one from the
					// entity.
					documento.setEa01txcomis1(entidade.getAb80ctxcom1());
					documento.setEa01txcomis2(entidade.getAb80ctxcom2());
					documento.setEa01txcomis3(entidade.getAb80ctxcom3());
					documento.setEa01txcomis4(entidade.getAb80ctxcom4());
					documento.setAb80ByEa01rep0(entidade.getAb80ByAb80crep0());
					documento.setAb80ByEa01rep1(entidade.getAb80ByAb80crep1());
					documento.setAb80ByEa01rep2(entidade.getAb80ByAb80crep2());
					documento.setAb80ByEa01rep3(entidade.getAb80ByAb80crep3());
					documento.setAb80ByEa01rep4(entidade.getAb80ByAb80crep4());
					
					// When the payment channel's liquidity is 1, or the parameter's approval flag
					// is 0, the order is approved at once with the current date. Otherwise one
					// pending approval entry is added for each approver, and having no approvers
					// stops the import.
					Ab15 viaPagto = documento.getAb15ByEa01viapgto();
					
					// Aprovação
					if ((viaPagto != null && viaPagto.getAb15liquidez().equals(1)) || parametroAtual.getAb18aprov().equals(0))
					{
						documento.setEa01aprovdata(new Date());
					}
					else
					{
						if (usuariosAprovadores != null && usuariosAprovadores.size() > 0)
						{
							Aa30 usuario;
							Ea017 aprovacao;
							
							// The approver list is fetched once before the loop and reused for
							// every order in the file.
							for (Iterator it = usuariosAprovadores.iterator(); it.hasNext();)
							{
								usuario = (Aa30) it.next();
								aprovacao = new Ea017();
								aprovacao.setAa30(usuario);
								documento.addToEa017s(aprovacao);
							}
						}
						else
						{
							throw new ValidacaoCadastroException("Não há usuários habilitados para aprovar pedidos.");
						}
					}
					
					// Keeps the billing EAN, followed by "|", in an observation field of the
					// document.
					documento.setEa01obs6(eanCobranca + "|");
					// One timestamp feeds the unblock date, inclusion date and inclusion time, so
					// the three always agree.
					Date agora = new Date();
					documento.setEa01dtdesbloq(agora);
					documento.setEa01dtinc(agora);
					documento.setEa01horainc(new Time(agora.getTime()));
					
					// Usuário atual
					documento.setAa30ByEa01uinc(this.getVariaveisDoSistema().getUsuarioLogado());
					documento.setAa30ByEa01dn(this.getVariaveisDoSistema().getUsuarioLogado());
					documento.setEa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
					
					documento.setEa01nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
					
					documento.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(documento.getNomeEmpCentralizadora()));
					
					// Dados adicionais
					dadosAdicionais.setEa012despfrete((modalidadeFrete.equals("CIF") ? 1 : 2)); // 1=CIF, 2=FOB
					dadosAdicionais.setEa012despfretered(0);
					dadosAdicionais.setEa012temp(new Decimal(0));
					dadosAdicionais.setEa012modfrete(0);
					// This zero is replaced further down by the contribution flag of the entity's
					// record, so the final value comes from the entity.
					dadosAdicionais.setEa012contribicms(0);
					dadosAdicionais.setEa012aquatipo(0);
					dadosAdicionais.setEa012aquanav(0);
					dadosAdicionais.setEa012aquaviagem(0);
					dadosAdicionais.setEa012aereovoo(0);
					dadosAdicionais.setEa012aereotar(0);
					dadosAdicionais.setEa012tpassinante(1);
					dadosAdicionais.setEa012sti(0);
					dadosAdicionais.setEa012reinf(0);
					dadosAdicionais.setEa012consfinal(parametroAtual.getAb18consfinal());
					dadosAdicionais.setEa012presenca(parametroAtual.getAb18presenca());
					
					// Endereço de cobrança
					dadosAdicionais.setEa012cendereco(entidadeCobranca.getAb80ccendereco());
					dadosAdicionais.setEa012ccomplem(entidadeCobranca.getAb80cccomplem());
					dadosAdicionais.setEa012cnumero(entidadeCobranca.getAb80ccnumero());
					dadosAdicionais.setEa012cbairro(entidadeCobranca.getAb80ccbairro());
					dadosAdicionais.setAa601ByEa012cmunicipio(entidadeCobranca.getAa601ByAb80ccmunicipio());
					dadosAdicionais.setEa012ccp(entidadeCobranca.getAb80cccp());
					dadosAdicionais.setAa62ByEa012ccep(entidadeCobranca.getAa62ByAb80cccep());
					
					// Endereço de entrega
					dadosAdicionais.setAb80ByEa012eent(entidadeEntrega);
					dadosAdicionais.setEa012eendereco(entidadeEntrega.getAb80ceendereco());
					dadosAdicionais.setEa012ecomplem(entidadeEntrega.getAb80cecomplem());
					dadosAdicionais.setEa012enumero(entidadeEntrega.getAb80cenumero());
					dadosAdicionais.setEa012ebairro(entidadeEntrega.getAb80cebairro());
					dadosAdicionais.setAa601ByEa012emunicipio(entidadeEntrega.getAa601ByAb80cemunicipio());
					dadosAdicionais.setAa64ByEa012eregiao(entidadeEntrega.getAa64());
					dadosAdicionais.setEa012ecp(entidadeEntrega.getAb80cecp());
					dadosAdicionais.setAa62ByEa012ecep(entidadeEntrega.getAa62ByAb80cecep());
					dadosAdicionais.setEa012eti(entidadeEntrega.getAb80ceti());
					dadosAdicionais.setEa012eni(entidadeEntrega.getAb80ceni());
					dadosAdicionais.setEa012eie(entidadeEntrega.getAb80ceie());
					
					Aa80 person = entidade.getAa80();
					
					dadosAdicionais.setEa012codigo(entidade.getAb80codigo());
					dadosAdicionais.setEa012nome(person.getAa80nome());
					dadosAdicionais.setAa66(person.getAa66());
					dadosAdicionais.setAa64ByEa012regiao(person.getAa64());
					dadosAdicionais.setAa62ByEa012cep(person.getAa62ByAa80cep());
					dadosAdicionais.setEa012endereco(person.getAa80endereco());
					dadosAdicionais.setEa012complem(person.getAa80complem());
					dadosAdicionais.setEa012numero(person.getAa80numero());
					dadosAdicionais.setEa012bairro(person.getAa80bairro());
					dadosAdicionais.setAa601ByEa012municipio(person.getAa601());
					dadosAdicionais.setEa012contribicms(person.getAa80contribicms());
					dadosAdicionais.setEa012ddd(person.getAa80ddd());
					dadosAdicionais.setEa012fone(person.getAa80fone());
					dadosAdicionais.setEa012email(person.getAa80email());
					dadosAdicionais.setEa012cp(person.getAa80cp());
					dadosAdicionais.setEa012rg(person.getAa80rg());
					dadosAdicionais.setEa012ti(person.getAa80ti());
					dadosAdicionais.setEa012ni(person.getAa80ni());
					dadosAdicionais.setEa012cei(person.getAa80cei());
					dadosAdicionais.setEa012ie(person.getAa80ie());
					dadosAdicionais.setEa012im(person.getAa80im());
					dadosAdicionais.setEa012suframa(person.getAa80suframa());
					dadosAdicionais.setEa012ean(person.getAa80ean());
				}
				
				if (registro.equals("11")) // Observação
				{ 
					// Note text is taken from columns 17-156 with its spaces trimmed. Successive
					// "11" records build up in obs1, joined by newlines, and the first one sets
					// it.
					String observacao = txt.getSubString(17, 157).trim();
					String obsAtual = documento.getEa01obs1();
					
					if (observacao != null)
					{
						String novaObs;
						
						if (obsAtual != null)
							novaObs = obsAtual + "\n" + observacao;
						else
							novaObs = observacao;
						
						documento.setEa01obs1(novaObs);
					}
				}
				
				if (registro.equals("02")) // Condição de Pagamento 
				{
					String tipoPagamento = txt.getSubString(17, 20); 
					
					// Payment type "015" is skipped completely and adds no installment. "003"
					// reads a fixed due date from columns 26-33. "001" computes the due date from
					// the emission date, and any other type stops the import.
					if (!tipoPagamento.equals("015")) // o tipo 015 não é tratado
					{
						Date dataVencimento = null;
						
						// Tipo 003: data de vencimento fixa
						if (tipoPagamento.equals("003"))
						{
							dataVencimento = dateFormat.parse(txt.getSubString(26, 34));
						}
						else if (tipoPagamento.equals("001")) // Tipo 001: prazo a partir da data de emissão
						{
							// Obter a data de vencimento
							String formaPagto = txt.getSubString(21, 23);
							// Under type "001", the form code is in columns 21-22 and the number
							// of days in columns 23-25, so "030" means 30 days.
							Integer diasPrazo = Integer.parseInt(txt.getSubString(23, 26));
							
							if (formaPagto.equals("AV")) // à vista
							{
								dataVencimento = dataEmissao;
							}
							else if (formaPagto.equals("DD")) // dias da fatura
							{
								Calendar calendar = new GregorianCalendar();
								calendar.setTime(dataEmissao);
								calendar.add(Calendar.DAY_OF_YEAR, diasPrazo);
								dataVencimento = calendar.getTime();
							}
							else if (formaPagto.equals("FS")) // semana fixa
							{
								Calendar calendar = new GregorianCalendar();
								calendar.setTime(dataEmissao);
								
								// "FS" first moves forward to the next Sunday, or stays put if
								// emission falls on a Sunday, and then adds the days. For example,
								// emission on a Wednesday with 7 days gives the Sunday of the
								// following week.
								if (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY)
								{
									while (calendar.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY)
									{
										calendar.add(Calendar.DAY_OF_YEAR, 1);
									}
								}
								
								calendar.add(Calendar.DAY_OF_YEAR, diasPrazo);
								dataVencimento = calendar.getTime();
							}
							else if (formaPagto.equals("FQ")) // quinzena fixa
							{
								Calendar calendar = new GregorianCalendar();
								calendar.setTime(dataEmissao);
								
								// "FQ" moves a date on days 1-14 to the 15th of the same month,
								// and any later date to the 1st of the next month, before adding
								// the days. For example, emission on day 20 with 10 days gives day
								// 11 of the next month.
								if (calendar.get(Calendar.DAY_OF_MONTH) <= 14)
								{
									calendar.set(Calendar.DAY_OF_MONTH, 15);
								}
								else
								{
									// The day is set to the first of the month before the month is
									// added. Adding a month to a 31st would otherwise be clamped
									// to a shorter month's last day.
									calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
									calendar.add(Calendar.MONTH, 1);
								}
								
								calendar.add(Calendar.DAY_OF_YEAR, diasPrazo);
								dataVencimento = calendar.getTime();
							}
							else if (formaPagto.equals("FM")) // mês fixo
							{
								// "FM" goes to the first day of the month after emission and then
								// adds the days. With 0 days the due date is that first day.
								Calendar calendar = new GregorianCalendar();
								calendar.setTime(dataEmissao);
								calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
								calendar.add(Calendar.MONTH, 1);
								calendar.add(Calendar.DAY_OF_YEAR, diasPrazo);
								dataVencimento = calendar.getTime();
							}
						}
						else
							throw new ValidacaoException("TIPO-DE-PAGAMENTO " + tipoPagamento + " não implementado.");
						
						// Each "02" record adds one installment named "1/1" with value zero.
						// finalizarGravarPedido later fills in its value and turns the discount
						// into an amount.
						Ea013 parcela = new Ea013();
						documento.addToEa013s(parcela);
						parcela.setEa013parcela(1);
						parcela.setEa013dtvcton(dataVencimento);
						parcela.setEa013dtvctor(dataVencimento);
						parcela.setEa013valor(new Decimal(0));
						parcela.setEa013multa(new Decimal(0));
						parcela.setEa013juros(new Decimal(0));
						parcela.setEa013encargos(new Decimal(0));
						// The discount in columns 34-39 is divided by 1000 and rounded to 2
						// places; "002500" becomes 2.50. finalizarGravarPedido reads that figure
						// as a percentage.
						parcela.setEa013desconto(new Decimal(Integer.parseInt(txt.getSubString(34, 40))).divide(new Decimal(1000), Scale.ROUND_2));
						parcela.setEa013dtlimdesc(dataVencimento);
						parcela.setEa013nomeparc("1/1");
						parcela.setEa013docfinanc(1);
					}
				}
				
				if (registro.equals("03")) // Itens do pedido
				{
					// The counter is raised before the item is resolved, so it doubles as the
					// item's sequence number. Each skip path lowers it again to give the slot
					// back.
					numeroItensPedido++;
					Ab50 item = null;
					
					String tipoCodProduto = txt.getSubString(17, 20); // EAN ou DUN
					
					if (tipoCodProduto != null)
					{
						if (tipoCodProduto.equals("EAN"))
						{
							// An EAN code is read from columns 21-33.
							String codigoEan = txt.getSubString(21, 34);
							item = this.ab50Dao.findByCodigoAndEAN(null, codigoEan);
							
							if (item == null)
							{
								if (!ignorarItemNaoEncontrado)
									throw new ValidacaoException("Não foi encontrado o item com cód. EAN " + codigoEan + ".");
								
								numeroItensPedido--;
								
								continue;
							}
						}
						else if (tipoCodProduto.equals("DUN"))
						{
							// A DUN code is read from columns 20-33. tipoCodigoDun 0 uses
							// findByCodigoAndLivre and values 1 to 5 use findByCodigo with 3 to 7.
							// Any other value finds no item, so the line is either skipped or
							// treated as an error.
							String codigoDun = txt.getSubString(20, 34);
							
							if (tipoCodigoDun == 0)
								item = this.ab50Dao.findByCodigoAndLivre(null, codigoDun);
							else if (tipoCodigoDun == 1)
								item = this.ab50Dao.findByCodigo(codigoDun, 3);
							else if (tipoCodigoDun == 2)
								item = this.ab50Dao.findByCodigo(codigoDun, 4);
							else if (tipoCodigoDun == 3)
								item = this.ab50Dao.findByCodigo(codigoDun, 5);
							else if (tipoCodigoDun == 4)
								item = this.ab50Dao.findByCodigo(codigoDun, 6);
							else if (tipoCodigoDun == 5)
								item = this.ab50Dao.findByCodigo(codigoDun, 7);
							
							if (item == null)
							{
								if (!ignorarItemNaoEncontrado)
									throw new ValidacaoException("Não foi encontrado o item com cód. DUN " + codigoDun + ".");
								
								numeroItensPedido--;
								
								continue;
							}
						}
						else
						{
							// An unknown code type is an error unless ignorarItemNaoEncontrado is
							// true, in which case the line is skipped.
							if (!ignorarItemNaoEncontrado)
								throw new ValidacaoException("Não foi encontrado o TIPO COD PRODUTO - EAN ou DUN.");
							
							numeroItensPedido--;
							continue;
						}
						
						Aa50 dadosItem = item.getAa50();
						
						Ea011 itemDoc = new Ea011();
						documento.addToEa011s(itemDoc);
						itemDoc.setEa011seq(numeroItensPedido);
						itemDoc.setAb50(item);
						itemDoc.setEa011descr(dadosItem.getAa50descr());
						itemDoc.setEa011complem(dadosItem.getAa50complem());
						itemDoc.setEa011espec(dadosItem.getAa50espec());
						itemDoc.setAb54(item.getAb54());
						itemDoc.setAb19ByEa011local(item.getAb19ByAb50local()); // Local
						itemDoc.setEa011lote(parametroAtual.getAb18lote()); // Lote
						itemDoc.setEa011serie(parametroAtual.getAb18serie()); // Série
						itemDoc.setAb80(parametroAtual.getAb80ByAb18entfixa()); // Entidade fixa
						// The formula is 0 when the item's mps flag is 0, and the parameter's
						// formula otherwise.
						itemDoc.setEa011formula(item.getAb50mps().equals(0) ? 0 : parametroAtual.getAb18formula());
						itemDoc.setEa011ci(parametroAtual.getAb18ci());
						// The cost center prefers the item's own and falls back to the configured
						// sales cost center. The substitute nature prefers the parameter's and
						// falls back to the item's.
						itemDoc.setAb20((item.getAb20ByAb50ccs() != null) ? item.getAb20ByAb50ccs() : centroCustoVenda); // Centro de custo
						itemDoc.setAb40((parametroAtual.getAb40ByAb18natitem() != null) ? parametroAtual.getAb40ByAb18natitem() : item.getAb40ByAb50nats()); // Natureza subst
						itemDoc.setAb16(parametroAtual.getAb16ByAb18pccd()); // PC Crédito
						itemDoc.setAb17(parametroAtual.getAb17ByAb18pfcd()); // PF Crédito
						itemDoc.setAb19ByEa011natoper(parametroAtual.getAb19ByAb18natoper());
						itemDoc.setAb10(item.getAb10()); // Seção
						// The legal code is taken from the first source that has one: the
						// parameter, then the item, then the item's section. If none has it, the
						// field is null.
						itemDoc.setEa011codenqlegal(parametroAtual.getAb18codenqlegal() != null ? parametroAtual.getAb18codenqlegal() : (item.getAb50codenqlegal() != null ? item.getAb50codenqlegal() : (item.getAb10() != null ? item.getAb10().getAb10codenqlegal() : null)));
						itemDoc.setAb13(parametroAtual.getAb13ByAb18cfop()); 
						itemDoc.setEa011umc(null);
						itemDoc.setEa011umf(item.getAb50umf());
						itemDoc.setEa011umv(item.getAb50umv());
						itemDoc.setEa011umu(item.getAb50umu());
						itemDoc.setEa011umt(item.getAb50umt());
						
						// Looks up the record keyed by 7 and the text of the item's csta followed
						// by the parameter's cstb code; "0" and "00" give "000". If either part is
						// missing the key is null, and the item's own CST ICMS is used whenever
						// the lookup returns nothing.
						Ab19 csIcms = this.ab19Dao.findByUniqueKey(7, (item.getAb50csta() != null && parametroAtual.getAb19ByAb18cstb() != null) ? item.getAb50csta().toString() + parametroAtual.getAb19ByAb18cstb().getAb19codigo() : null);
						
						if (csIcms == null)
							csIcms = item.getAb19ByAb50csticms();
						
						itemDoc.setAb19ByEa011csticms(csIcms);
						
						// IPI, PIS and COFINS all follow one rule. The parameter's value wins.
						// Otherwise the item's "...e" variant is used when the parameter's oper is
						// 0, and its "...s" variant when it is not.
						Ab19 cstIpi = parametroAtual.getAb19ByAb18cstipi();
						
						if (cstIpi == null)
							cstIpi = (parametroAtual.getAb18oper().equals(0)) ? item.getAb19ByAb50cstipie() : item.getAb19ByAb50cstipis();
						
						itemDoc.setAb19ByEa011cstipi(cstIpi);
						
						Ab19 cstPis = parametroAtual.getAb19ByAb18cstpis();
						
						if (cstPis == null)
							cstPis = (parametroAtual.getAb18oper().equals(0)) ? item.getAb19ByAb50cstpise() : item.getAb19ByAb50cstpiss();
						
						itemDoc.setAb19ByEa011cstpis(cstPis);
						
						Ab19 cstCofins = parametroAtual.getAb19ByAb18cstcofins();
						
						if (cstCofins == null)
							cstCofins = (parametroAtual.getAb18oper().equals(0)) ? item.getAb19ByAb50cstcofinse() : item.getAb19ByAb50cstcofinss();
						
						itemDoc.setAb19ByEa011cstcofins(cstCofins);
						
						// CSOSN uses the same composed-key lookup as CST ICMS, keyed by 41 and the
						// parameter's csosnb code, and falls back to the item's own CSOSN.
						Ab19 csosn = this.ab19Dao.findByUniqueKey(41, (item.getAb50csta() != null && parametroAtual.getAb19ByAb18csosnb() != null) ? item.getAb50csta().toString() + parametroAtual.getAb19ByAb18csosnb().getAb19codigo() : null);
						
						if (csosn == null)
							csosn = item.getAb19ByAb50csosn();
						
						itemDoc.setAb19ByEa011csosn(csosn);
						
						Ab19 codBcCred = parametroAtual.getAb19ByAb18codbccred();
						
						if (codBcCred == null)
							codBcCred = item.getAb19ByAb50codbccred();
						
						itemDoc.setAb19ByEa011codbccred(codBcCred);
						
						Integer origemCred = 0;
						
						// A parameter value of 9 for credit origin, and likewise for revenue
						// class, means the item's own value is used instead.
						if (parametroAtual.getAb18origemcred().equals(9))
							origemCred = item.getAb50origemcred();
						else
							origemCred = parametroAtual.getAb18origemcred();
						
						itemDoc.setEa011origemcred(origemCred);
						
						Integer clasReceita = 0;
						
						if (parametroAtual.getAb18clasreceita().equals(9))
							clasReceita = item.getAb50clasreceita();
						else
							clasReceita = parametroAtual.getAb18clasreceita();
						
						itemDoc.setEa011clasreceita(clasReceita);
						
						itemDoc.setEa011motdeso(parametroAtual.getAb18motdeso());
						itemDoc.setAb55(item.getAb55());
						itemDoc.setEa011codtribiss(item.getAb50codtribiss());
						itemDoc.setEa011incentivo(item.getAb50incentivo());
						itemDoc.setEa011indiciss(item.getAb50indiciss());
						itemDoc.setEa011soma(1);
						itemDoc.setEa011ti(0);
						itemDoc.setEa011num(0);
						// Overwrites the value set from the parameter a few lines above, so the
						// item's ci ends up as 0.
						itemDoc.setEa011ci(0);
						itemDoc.setEa011txcomis0(new Decimal(0));
						itemDoc.setEa011txcomis1(new Decimal(0));
						itemDoc.setEa011txcomis2(new Decimal(0));
						itemDoc.setEa011txcomis3(new Decimal(0));
						itemDoc.setEa011txcomis4(new Decimal(0));
						itemDoc.setEa011precomin(new Decimal(0));
						itemDoc.setEa011precomax(new Decimal(0));
						itemDoc.setEa011itematend(0);
						itemDoc.setEa011indescala(0);
						// Every item takes the header's delivery date and carries the customer
						// order number read from this line.
						itemDoc.setEa011dtentrega(dataEntrega); // dt entrega do cabeçalho
						itemDoc.setEa011pedcli(numeroPedido);
						itemDoc.setEa011seqpedcli(0);
						
						// Valores
						for (int i = 0; i < 130; i++)
							itemDoc.setValor(i, new Decimal(0));
						
						// Quantidade de unidades na embalagem
						Decimal quantidadeEmbalagem = new Decimal(txt.getSubString(34, 40));
						itemDoc.setValor((Integer) cposValores.get("03-UNIDADES-NA-EMBALAGEM"), quantidadeEmbalagem);
						
						// Quantidade solicitada
						Decimal quantidade = new Decimal(txt.getSubString(78, 87)).divide(new Decimal(1000), Scale.ROUND_6);
						itemDoc.setValor((Integer) cposValores.get("03-QTDE-SOLICITADA"), quantidade);
						
						// Valor bruto unitário
						Decimal precoBruto = new Decimal(0);
						
						if (tipoPreco == 0) // Obter preço do registro
						{
							// The unit price in columns 87-103 has six implied decimals;
							// "00000000012345000" becomes 12.345.
							precoBruto = new Decimal(txt.getSubString(87, 104)).divide(new Decimal(1000000), Scale.ROUND_6);
						}
						else if (tipoPreco == 1 && tabelaPreco != null) // Obter preço pela tabela de preço
						{
							MultiMap precos = this.ea01Bo.obterPrecoUnitarioTaxaComissao(
								parametroAtual.getAb18oper(), parametroAtual.getAb18tipooper(), dataEmissao, null, item.getAb50id(), new Decimal(0), tabelaPreco.getAb60id(),
								(condicaoPagto != null ? condicaoPagto.getAb31id() : null), new Decimal(0), quantidade
								, (entidade.getAb80id()), (parametroAtual != null ? parametroAtual.getAb18txcomis().intValue() : 0)
								, (parametroAtual != null ? parametroAtual.getAb18convmonet().intValue() : 0)
								, (parametroAtual != null ? parametroAtual.getAb18ultpreco().intValue() : 0));
							
							if (precos != null && precos.size() > 0)
								precoBruto = precos.getValorDecimal(0, "precoUnit");
						}
						
						itemDoc.setValor((Integer) cposValores.get("03-VALOR-BRUTO-UNITÁRIO"), precoBruto);
						
						// Percentual bonificação
						Decimal percBonificacao = new Decimal(txt.getSubString(104, 110)).divide(new Decimal(10000), Scale.ROUND_6);
						itemDoc.setValor((Integer) cposValores.get("03-PERCENTUAL-BONIFICAÇÃO"), percBonificacao);
						
						// Valor IPI
						Decimal valorIpi = new Decimal(txt.getSubString(110, 123)).divide(new Decimal(100), Scale.ROUND_6);
						itemDoc.setValor((Integer) cposValores.get("03-VALOR-IPI"), valorIpi);
						
						// Valor despesas acessórias tributadas
						Decimal valorDespAcesTrib = new Decimal(txt.getSubString(123, 136)).divide(new Decimal(100), Scale.ROUND_6);
						itemDoc.setValor((Integer) cposValores.get("03-VALOR-DESP-ACES-TRIBUTADAS"), valorDespAcesTrib);
						
						// Valor despesas acessórias não tributadas
						Decimal valorDespAcesNaoTrib = new Decimal(txt.getSubString(136, 149)).divide(new Decimal(100), Scale.ROUND_6);
						itemDoc.setValor((Integer) cposValores.get("03-VALOR-DESP-ACES-NÃO-TRIBUTADAS"), valorDespAcesNaoTrib);
						
						// Valor ICM fonte
						Decimal valorIcmsFonte = new Decimal(txt.getSubString(149, 162)).divide(new Decimal(100), Scale.ROUND_6);
						itemDoc.setValor((Integer) cposValores.get("03-VALOR-ICM-FONTE"), valorIcmsFonte);
						
						// Valor frete
						Decimal valorFrete = new Decimal(txt.getSubString(162, 175)).divide(new Decimal(100), Scale.ROUND_6);
						itemDoc.setValor((Integer) cposValores.get("03-VALOR-FRETE"), valorFrete);
						
						// Valor desconto negociado
						Decimal valorDescontoNegociado = new Decimal(txt.getSubString(196, 211)).divide(new Decimal(10000000), Scale.ROUND_6);
						itemDoc.setValor((Integer) cposValores.get("03-VALOR-DESCONTO-NEGOCIADO"), valorDescontoNegociado);
						
						// Desconto Comercial
						Decimal descontoComercial = new Decimal(txt.getSubString(213, 219)).divide(new Decimal(10000), Scale.ROUND_6);
						itemDoc.setValor((Integer) cposValores.get("03-DESCONTO-COMERCIAL"), descontoComercial);
						
						// Valor base calculo ressarc de ST
						Decimal baseCalcRessarcSt = new Decimal(txt.getSubString(300, 315)).divide(new Decimal(10000), Scale.ROUND_6);
						itemDoc.setValor((Integer) cposValores.get("03-VALOR-BASE-CALC-RESSARC-ST"), baseCalcRessarcSt);
						
						// Valor ICMS ressarc de ST
						Decimal icmsRessarcSt = new Decimal(txt.getSubString(315, 330)).divide(new Decimal(10000), Scale.ROUND_6);
						itemDoc.setValor((Integer) cposValores.get("03-VALOR-ICMS-RESSARC-ST"), icmsRessarcSt);
						
						// Calcular os itens
						this.ea01Bo.calcularItens(itemDoc, parametroAtual, entidade, null, null, null, null, dataEmissao, null, null, null, null, null, null, null, new Decimal(0)
								                 , new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, null, null, null, null, "SCV3040");
						
						// Gravar o pedido, se atingiu a quantidade de itens
						if (numeroItensPedido == itensPorPedido)
						{
							this.finalizarGravarPedido(documento, parametroAtual, docsGerados);
							numeroItensPedido = 0;
							
							Ea01 novoDocumento = this.ea01Dao.clonarHead(documento.getEa01id());
							novoDocumento.setEa01id(null);
							novoDocumento.setEa01versao(0);
							novoDocumento.setEa01num(0);
							
							Ea012 dadosAdicionaisEa012 = novoDocumento.getDadosAdicionaisEa012();
							dadosAdicionaisEa012.setEa012id(null);
							dadosAdicionaisEa012.setEa012versao(0);
							
							documento = novoDocumento;
						}
					}
					else
					{
						if (!ignorarItemNaoEncontrado)
							throw new ValidacaoException("Não foi encontrado o TIPO COD PRODUTO.");
						
						numeroItensPedido--;
					}
				}
			}
			
			// Saves the last order at end of file under the same conditions as a header change.
			if (documento != null && documento.getEa011s() != null && documento.getEa011s().size() > 0 && numeroItensPedido > 0)
			{
				this.finalizarGravarPedido(documento, parametroAtual, docsGerados);
			}
			
			// Fazer cópia para a pasta de backup
			try
			{
				// Any existing backup copy is deleted and the file is copied across by a channel
				// transfer. The reader is closed before the original is deleted, and the delete is
				// skipped when there is no backup folder.
				if (pastaBackupFile != null)
				{
					String caminhoBackup = pastaBackup + File.separator + nomeArquivo;
					File arquivoBackup = new File(caminhoBackup);
					
					if (arquivoBackup.exists())
						arquivoBackup.delete();
					
					FileInputStream stream = new FileInputStream(arquivo); 
					FileOutputStream stream1 = new FileOutputStream(arquivoBackup);
					FileChannel channel = stream.getChannel();
					FileChannel channel1 = stream1.getChannel();
					channel.transferTo(0, channel.size(), channel1);
					stream1.close();
					stream.close();
					
					if (txt != null)
						txt.close();
					
					// Excluir o arquivo original
					arquivo.delete();
				}
			}
			catch(Exception e)
			{
				// A copy failure is wrapped, and the outer catch wraps it again with the current
				// order number before rolling back.
				throw new Exception("Erro ao fazer cópia para a pasta de backup.", e);
			}
			
			// The commit comes after the backup step, so a failed copy also rolls back every order
			// created from the file.
			RootDAO.commit(transaction);
		}
		catch(ValidacaoException e)
		{
			// Keeps the validation type, appends the order number and file name to the message,
			// and chains the original as the cause.
			RootDAO.rollback(transaction);
			
			if (numeroPedidoAtual != null)
				throw new ValidacaoException(e.getMessage() + "\nProblema identificado no pedido de número " + numeroPedidoAtual + " do TXT.\nArquivo " + nomeArquivo, e);
			else
				throw e;
		}
		catch(Exception e)
		{
			// Other failures, cancellation included, are rethrown as a generic Exception carrying
			// the order number. The original message stays reachable through the cause.
			RootDAO.rollback(transaction);
			
			if (numeroPedidoAtual != null)
				throw new Exception("Problema identificado no pedido de número " + numeroPedidoAtual + " do TXT.\nArquivo " + nomeArquivo, e);
			else
				throw e;
		}
		finally
		{
			// Runs on every path. After a successful backup the file has already been closed once.
			if (txt != null)
				txt.close();
			
			RootDAO.closeSession(transaction);
		}
	}
	
	/**
	 * Completes one order and persists it. It must run after all of the order's items have been
	 * calculated, because every step reads totals or values filled in by earlier steps.
	 */
	private void finalizarGravarPedido(Ea01 documento, Ab18 parametro, List<String> docsGerados) throws ThreadCanceladaException, ValidacaoException, Exception
	{
		// Totals come first, because the breakdown and the installment values below read document
		// values.
		this.ea01Bo.totalizarItens(documento);
		
		// Comport. centros de resp. e naturezas subst.
		MultiKeyMap centros = this.ea01Bo.comporCentrosCustoNaturezas(documento.getEa011s(), parametro,
		                                documento.getDadosAdicionaisEa012().getEa012despfrete(), null, true);
		
		if (centros != null && centros.size() > 0)
		{
			Long codCentro;
			Ea015 centro;
			Long codNatureza;
			Ea0151 natureza;
			Map naturezas;
			
			for (Iterator it = centros.keySet().iterator(); it.hasNext();)
			{
				codCentro = (Long) it.next();
				centro = new Ea015();
				centro.setAb20(this.ab20Dao.get(codCentro, false));
				centro.setEa015valor(centros.getValorDecimal(codCentro, "valor"));
				
				naturezas = (Map) centros.getValueAt(codCentro, "mapNat");
				
				if (naturezas != null && naturezas.size() > 0)
				{
					for (Iterator it1 = naturezas.keySet().iterator(); it1.hasNext();)
					{
						codNatureza = (Long) it1.next();
						natureza = new Ea0151();
						natureza.setAb40(this.ab40Dao.get(codNatureza, false));
						natureza.setEa0151valor((Decimal) naturezas.get(codNatureza));
						centro.addToEa0151s(natureza);
					}
				}
				
				documento.addToEa015s(centro);
			}
		}
		
		// Atualizar o valor e desconto das parcelas
		if (documento.getEa013s() != null && documento.getEa013s().size() > 0)
		{
			Ea013 parcela;
			Decimal valor, novoDesconto;
			
			for (Iterator it = documento.getEa013s().iterator(); it.hasNext();)
			{
				parcela = (Ea013) it.next();
				// The installment value is the document value at the index named by the parameter.
				// The stored discount percentage becomes an amount rounded to 2 places; a value of
				// 1000.00 with 2.50 gives 25.00.
				valor = documento.getValor(parametro.getAb18cpovlrscf());
				novoDesconto = valor.multiply(parcela.getEa013desconto().divide(new Decimal(100), Scale.ROUND_34)).round(2);
				parcela.setEa013valor(valor);
				parcela.setEa013desconto(novoDesconto);
			}
		}
		
		// Runs the document through ea01Bo's manipulation step in inclusion mode "i" before it is
		// numbered.
		this.ea01Bo.manipularDocumento(documento, false, "SCV3040", 1, 0, "i", 0);
		
		super.setMensagem("Obtendo número para o pedido...");
		// Takes the lock on the document type's id before asking for the next number for that type
		// and series, and then saves the document under that number.
		this.ea01Bo.lock(documento.getAb15ByEa01tipo().getAb15id());
		documento.setEa01num(this.ea01Dao.findNextNumLctoByTipoDocAndEcfSerie(
		                documento.getAb15ByEa01tipo().getAb15id(), documento.getEa01ecfserie()));
		
		this.ea01Bo.gravarDadosSistemasIntegrados(documento, "i", null, null, null, new Decimal(0)
			, true, "SCV3040", true, true, true, true, true);
		// The summary joins the type code and name, the number padded to nine places, and the
		// entity's code and the na field of its record, separated by " - ".
		docsGerados.add(documento.getAb15ByEa01tipo().getAb15codigo() + " - " + documento.getAb15ByEa01tipo().getAb15nome() + " - " + StringUtils.ajustarCampo(documento.getEa01num(), 9)
			            + " - " + documento.getAb80ByEa01ent().getAb80codigo() + " - " + documento.getAb80ByEa01ent().getAa80().getAa80na());
	}
}
