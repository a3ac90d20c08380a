package sam.business.scv;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import sam.business.scf.Da40BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea016DAO;
import sam.dao.srf.Ea018DAO;
import sam.dao.srf.Ea019DAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Query;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.exception.UniqueConstraintException;
import sam.util.Custom;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa13;
import sam.vo.cadastro.Aa14;
import sam.vo.cadastro.Aa141;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab80;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea016;
import sam.vo.srf.Ea018;
import sam.vo.srf.Ea019;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.cgs.Ab501DAO;
import sam.kernel.Scale;
import sam.kernel.util.MultiKeyMap;
import cadastro.Ab02;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;
import sam.business.sce.Bc02BO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc05DAO;
import cadastro.Ab50;
import sam.vo.srf.Ea0114;
import java.util.Comparator;
import sam.business.cgs.Ab59BO;
import sam.business.cgs.Ab76BO;
import sam.dao.cgs.Ab50DAO;
import cadastro.Ab59;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.scv.Cb061DAO;
import cadastro.Ab54;
import sam.vo.scv.Cb06;
import sam.vo.scv.Cb061;
import sam.business.cgs.Ab01BO;
import sam.business.sce.Bc05BO;
import sam.business.sce.SCE0607BO;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab36;
import sam.vo.sce.Bc02;
import sam.business.srf.Ea10BO;
import sam.dao.srf.Ea0114DAO;
import sam.dao.srf.Ea1011DAO;
import sam.dao.srf.Ea101DAO;
import sam.vo.srf.Ea101;
import sam.vo.srf.Ea1011;
import sam.business.scf.Da02BO;
import sam.business.scf.SCFBO;
import sam.dao.scf.Da02DAO;
import cadastro.Ab183;
import cadastro.Ab31;
import cadastro.Ab40;
import cadastro.Ab45;
import cadastro.Ab49;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;
import sam.vo.srf.Ea06;
import sam.business.cgs.Ab39BO;
import sam.business.scc.Dc03BO;
import sam.dao.cgs.Ab39DAO;
import sam.dao.scc.Dc03DAO;
import sam.dao.scc.Dc04DAO;
import sam.dao.scf.Da022DAO;
import sam.dao.scf.Da201DAO;
import sam.dao.srf.Ea013DAO;
import sam.dao.srf.Ea06DAO;
import sam.dao.srf.Ea08DAO;
import sam.kernel.exceptions.MultitecRuntimeException;
import cadastro.Ab39;
import sam.vo.scc.Dc03;
import sam.vo.scc.Dc04;
import sam.vo.srf.Ea08;
import sam.business.scc.Dc04BO;
import sam.dao.scc.Dc041DAO;
import sam.vo.scc.Dc041;
import sam.business.sgc.Eb04BO;
import sam.business.sgt.Ed10BO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.scv.Cb05DAO;
import sam.dao.scv.Cb06DAO;
import sam.dao.sgc.Eb04DAO;
import sam.dao.sgt.Ed10DAO;
import sam.dao.srf.Ea0127DAO;
import sam.dao.srf.Ea03DAO;
import sam.vo.cadastro.Aa80;
import sam.vo.scv.Cb05;
import sam.vo.scv.Cb053;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb041;
import sam.vo.sgt.Ed10;
import sam.vo.sgt.Ed101;
import sam.vo.srf.Ea0127;
import sam.vo.srf.Ea03;
import sam.vo.srf.Ea031;
import sam.dao.cas.Aa701DAO;
import sam.dao.cgs.Ab311DAO;
import sam.dao.cgs.Ab31DAO;
import sam.dao.cgs.Ab601DAO;
import sam.dao.cgs.Ab60DAO;
import sam.vo.cadastro.Aa701;
import cadastro.Ab311;
import cadastro.Ab60;
import sam.dao.cgs.Ab314DAO;
import cadastro.Ab312;
import cadastro.Ab313;
import sam.business.srf.SRFBO;
import sam.dao.cgs.Ab041DAO;
import sam.dao.cgs.Ab331DAO;
import sam.dao.cgs.Ab502DAO;
import sam.dao.cgs.Ab505DAO;
import sam.dao.cgs.Ab506DAO;
import sam.kernel.exceptions.MultitecException;
import sam.types.ParametrosWhere;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa601;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa70;
import cadastro.Ab041;
import cadastro.Ab501;
import cadastro.Ab502;
import cadastro.Ab505;
import cadastro.Ab506;
import sam.vo.sge.Ga01;
import sam.vo.sge.Ga1021;
import sam.vo.srf.DocVar;
import sam.vo.srf.DocVarFrete;
import sam.vo.srf.DocVarManip;
import java.sql.Time;
import sam.dao.cas.Aa30DAO;
import sam.dao.cas.Aa601DAO;
import sam.dao.cgs.Ab13DAO;
import sam.dao.cgs.Ab18DAO;
import sam.dao.cgs.Ab21DAO;
import sam.dao.cgs.Ab36DAO;
import sam.dao.srf.Ea031DAO;
import sam.dao.srf.Ea05DAO;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa50;
import cadastro.Ab13;
import sam.vo.srf.Ea0111;
import sam.vo.srf.Ea0112;
import sam.vo.srf.Ea0113;
import sam.vo.srf.Ea017;
import sam.vo.srf.Ea05;
import sam.dao.cgs.Ab401DAO;
import sam.dao.cgs.Ab507DAO;
import sam.dao.cgs.Ab805DAO;
import cadastro.Ab16;
import cadastro.Ab161;
import cadastro.Ab21;
import cadastro.Ab23;
import cadastro.Ab401;
import cadastro.Ab507;
import cadastro.Ab805;
import cadastro.Ab17;
import cadastro.Ab171;
import sam.vo.srf.Ea04;
import sam.vo.srf.Ea014;
import java.text.DecimalFormat;
import sam.dao.cas.Aa60DAO;
import sam.dao.cgs.Ab11DAO;
import sam.dao.cgs.Ab17DAO;
import sam.dao.srf.Ea041DAO;
import sam.dao.srf.Ea042DAO;
import sam.dao.srf.Ea04DAO;
import cadastro.Ab11;
import cadastro.Ab182;
import cadastro.Ab801;
import sam.vo.srf.Ea041;
import sam.vo.srf.Ea042;
import sam.dao.cgs.Ab161DAO;
import sam.dao.cgs.Ab561DAO;
import sam.dao.cgs.Ab56DAO;
import cadastro.Ab22;
import cadastro.Ab221;
import cadastro.Ab56;
import cadastro.Ab561;
import sam.dao.srf.Ea017DAO;
import sam.dao.srf.Ea09DAO;
import cadastro.Ab44;
import cadastro.Ab441;
import cadastro.Ab4411;
import sam.vo.srf.Ea50;
import sam.vo.srf.Ea02;
import sam.dao.scf.Da304DAO;
import sam.dao.scv.Cb041DAO;
import sam.dao.scv.Cb04DAO;
import sam.kernel.util.ElementXML;
import sam.util.StringToken;
import sam.util.StringUtils;
import sam.vo.scf.Da304;
import sam.dao.cgs.Ab562DAO;
import sam.dao.cgs.Ab563DAO;
import sam.dao.cgs.Ab564DAO;
import sam.dao.cgs.Ab565DAO;
import cadastro.Ab562;
import cadastro.Ab563;
import cadastro.Ab564;
import cadastro.Ab565;
import java.io.FilenameFilter;

@SuppressWarnings("rawtypes")
public class Ea01BO extends ProcessoMultitec {

	private final Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
	private final Ea019DAO ea019Dao = RootDAO.factory.getEa019DAO();
	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private final Ea01DAO ea01Dao = RootDAO.factory.getEa01DAO();
	private final Ea016DAO ea016Dao = RootDAO.factory.getEa016DAO();
	private final Ea018DAO ea018Dao = RootDAO.factory.getEa018DAO();
	private final Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();

	@SuppressWarnings({ "unchecked" })
	@Custom(projeto = "Alfa, Beta")
	public void gravarDadosSistemasIntegrados(Ea01 documento, String operacao, List<Long> idsDocumentosAtrelados, MultiMap mapItensPedidos,
			MultiMap mapItensDocDevolvidos, Decimal valorDesconto, boolean validarDados, String formulario,
			boolean questionarMovEst, boolean questionarGerFin, boolean questionarGerComissao, boolean questionarGerFinContabil,
			boolean ibntAtendimentoTabelaEDI) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction trans = null;

		try {

	        Da40BO da40BO = ProcessoMultitec.factory.getDa40BO();

			trans = openTransaction();

			trans.beginTransaction();

			if (super.isCancelado())
				throw new ThreadCanceladaException();

			super.setMensagem("Gravando documento na base de dados");

	    	Decimal ab01ccpCAS_CampoTotalGeral = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
	    	if (ab01ccpCAS_CampoTotalGeral == null) {
	    		throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
	    	}

			Ea01 documentoAnterior = null;
			if (operacao.equals("a")) {
				documentoAnterior = this.ea01Dao.findDocumento(documento.getEa01id());
			}

			this.ea01Dao.saveOrUpdate(documento);

			super.setMensagem("Atualizando Referências e dados de Sistemas Integrados");

			Ab18 ab18 = documento.getAb18();

			if (ab18.getAb18requerped().equals(1) && (mapItensPedidos == null || mapItensPedidos.size() == 0) && validarDados)
				throw new ValidacaoException("Esta operação requer pedido.");

			Set pedidos = null, pedidosReferenciados = null;

			if (mapItensPedidos != null && mapItensPedidos.size() > 0) {

				super.setMensagem("Referenciando pedidos recebidos/faturados vinculados ao documento.\nCompondo Itens Atendidos.");

				if (operacao.equals("a"))
					this.ea018Dao.deleteItensAtendidosByIdDocAtendimento(documento.getEa01id());

				pedidos = new HashSet<>();

				for (int i = 0; i < mapItensPedidos.size(); i++) {

					Ea011 ea011Origem = (Ea011) mapItensPedidos.getValueAt(i, "ea011");

					Long ea011id = mapItensPedidos.getValorLong(i, "id");

					Ea011 ea011Pedido = this.ea011Dao.get(ea011id, false);
					if (ea011Pedido == null) {
						throw new ValidacaoException("Item de pedido recebido/faturado não encontrado.");
					}

					Ea01 documentoPedido = ea011Pedido.getEa01ByEa011doc();
					if (documentoPedido == null)
						throw new ValidacaoException("Pedido recebido/faturado não encontrado.");

					if (!pedidos.contains(documentoPedido))
						pedidos.add(documentoPedido);

					if (ab18.getAb18procitensatend().equals(1)) {
						Ea018 ea018 = new Ea018();
						ea018.setEa01ByEa018doc(documentoPedido);
						ea018.setEa011ByEa018seq(ea011Pedido);
						ea018.setEa01ByEa018doca(documento);
						ea018.setEa011ByEa018seqa(ea011Origem);
						this.ea018Dao.saveOrUpdate(ea018);
					}

				}

				if (operacao.equals("a")) {

					pedidosReferenciados = new HashSet<>();

					if (documento.getEa016s() != null && documento.getEa016s().size() > 0) {

						for (Ea016 ea016vinculo : documento.getEa016s()) {
							
							if (ea016vinculo == null)
								continue;

							Ea01 documentoReferenciado = this.ea01Dao.findByUniqueKey(ea016vinculo.getAb15().getAb15id(), ea016vinculo.getEa016num(), ea016vinculo.getAb80().getAb80id(), ea016vinculo.getEa016ecfserie());

							if (documentoReferenciado != null && !pedidos.contains(documentoReferenciado)) {

								determinarAtendimentoDocumento(documentoReferenciado, null, true);

								pedidosReferenciados.add(documentoReferenciado);

							}
						}

					}

				}

				if (pedidos != null && pedidos.size() > 0) {

					for (Iterator i = pedidos.iterator(); i.hasNext();) {

						Ea01 documentoPedido = (Ea01) i.next();
						
						if (documentoPedido == null)
							continue;

						Ea016 ea016Pedido = this.ea016Dao.findByUniqueKey(documento.getEa01id(),
								documentoPedido.getAb15ByEa01tipo().getAb15id(),
								documentoPedido.getEa01num(), documentoPedido.getAb80ByEa01ent().getAb80id());
						if (ea016Pedido == null)
							ea016Pedido = new Ea016();

						ea016Pedido.setAb15(documentoPedido.getAb15ByEa01tipo());
						ea016Pedido.setEa016num(documentoPedido.getEa01num());
						ea016Pedido.setEa016data(documentoPedido.getEa01dtemis());
						ea016Pedido.setAb80(documentoPedido.getAb80ByEa01ent());
						ea016Pedido.setEa016ecfserie(documentoPedido.getEa01ecfserie());

						documento.addToEa016s(ea016Pedido);

						if (ab18.getAb18procitensatend().equals(1)) {
							determinarAtendimentoDocumento(documentoPedido, ab18, true);
						}

						Ab15 ab15 = documento.getAb15ByEa01tipo();

			    		String obs = "Doc. Fat: " + ab15.getAb15codigo() + " - " + ab15.getAb15nome() + " - Núm: " + documento.getEa01num() + " - Emissão: " + new SimpleDateFormat("dd/MM/yyyy").format(documento.getEa01dtemis());

			    		String observacaoPedido = documentoPedido.getEa01obs3();
			    		
			    		if(observacaoPedido == null) {
			    			observacaoPedido = "";
			    		}
			    		
			    		if(!observacaoPedido.contains(obs)) {
				    		if(observacaoPedido.length() > 0) {
				    			observacaoPedido += "\n";
				    		}
				    		
				    		documentoPedido.setEa01obs3(observacaoPedido + obs);
							this.ea01Dao.saveOrUpdate(documentoPedido);
			    		}
					}

				}

			}

			Set set_ea01devolvidos = null;

			if (mapItensDocDevolvidos != null && mapItensDocDevolvidos.size() > 0) {

				super.setMensagem("Referenciando documento devolvido vinculado ao documento.\nCompondo Itens Devolvidos.");

				if (operacao.equals("a"))
					this.ea019Dao.deleteItensDevolvidosByIdDocDevolucao(documento.getEa01id());

				set_ea01devolvidos = new HashSet<>();

				for (int i = 0; i < mapItensDocDevolvidos.size(); i++) {

					Ea011 ea011Origem = (Ea011) mapItensDocDevolvidos.getValueAt(i, "ea011");

					Long ea011id = mapItensDocDevolvidos.getValorLong(i, "id");

					Ea011 ea011Devolvido = this.ea011Dao.get(ea011id, false);
					if (ea011Devolvido == null)
						throw new ValidacaoException("Item de documento devolvido não encontrado.");

					Ea01 documentoDevolvido = ea011Devolvido.getEa01ByEa011doc();
					if (documentoDevolvido == null)
						throw new ValidacaoException("Documento devolvido não encontrado.");

					if (!set_ea01devolvidos.contains(documentoDevolvido))
						set_ea01devolvidos.add(documentoDevolvido);

					Ea019 ea019 = new Ea019();
					ea019.setEa01ByEa019doc(documentoDevolvido);
					ea019.setEa011ByEa019seq(ea011Devolvido);
					ea019.setEa01ByEa019docd(documento);
					ea019.setEa011ByEa019seqd(ea011Origem);
					this.ea019Dao.saveOrUpdate(ea019);

				}

				if (set_ea01devolvidos != null && set_ea01devolvidos.size() > 0) {

					for (Iterator i = set_ea01devolvidos.iterator(); i.hasNext();) {

						Ea01 documentoDevolvido = (Ea01) i.next();
						
						if (documentoDevolvido == null)
							continue;

						Ea016 ea016Fatura = this.ea016Dao.findByUniqueKey(documento.getEa01id(), documentoDevolvido.getAb15ByEa01tipo().getAb15id(),
								documentoDevolvido.getEa01num(), documentoDevolvido.getAb80ByEa01ent().getAb80id());
						if (ea016Fatura == null)
							ea016Fatura = new Ea016();
						ea016Fatura.setAb15(documentoDevolvido.getAb15ByEa01tipo());
						ea016Fatura.setEa016num(documentoDevolvido.getEa01num());
						ea016Fatura.setEa016data(documentoDevolvido.getEa01dtemis());
						ea016Fatura.setAb80(documentoDevolvido.getAb80ByEa01ent());
						ea016Fatura.setEa016ecfserie(documentoDevolvido.getEa01ecfserie());

						documento.addToEa016s(ea016Fatura);

					}

				}

			}

			Set atrelado = null;

			if (documento.getEa01oper().equals(0)) {


				int ajudarMensagemAtualizarPedido = 0;

				HashSet<Ea01> set_Ea01_pedidoCompraAtrelado = null;

				if (pedidos != null) {

					if (pedidosReferenciados != null) {
						pedidos.addAll(pedidosReferenciados);
					}

					set_Ea01_pedidoCompraAtrelado = (HashSet<Ea01>) pedidos;

				} else {
					set_Ea01_pedidoCompraAtrelado = (HashSet<Ea01>) pedidosReferenciados;
				}

		        if (questionarGerFin) {

					gerarDocumentoFinanceiro(documento, operacao, documentoAnterior, set_Ea01_pedidoCompraAtrelado, new Decimal(1),
							validarDados, formulario);
				
		        }

		        if (questionarMovEst) {
		        	movimentarEstoque(documento, operacao, documentoAnterior, validarDados);
		        }


		        if (questionarGerFinContabil) {
		        	gerarLctoContabil(documento, operacao, documentoAnterior, validarDados);
		        }

		        if (ibntAtendimentoTabelaEDI) {
		        	gerarImpostoDeRenda(documento, operacao, documentoAnterior, validarDados);
		        }

				if (documento.getEa01tipooper().equals(0)) {

					Ab80 ab80 = documento.getAb80ByEa01ent();

					if (ab80.getAb80for().equals(1)) {

						if (ab80.getAb80fpcpra() == null)
							ab80.setAb80fpcpra(documento.getEa01dtemis());

						if (ab80.getAb80fucpra() == null) {
							ab80.setAb80fucpra(documento.getEa01dtemis());
						} else {
							Calendar dataEmissaoDocumato = new GregorianCalendar();
							dataEmissaoDocumato.setTime(documento.getEa01dtemis());
							MetodosDiversos.zerarTempoCalendar(dataEmissaoDocumato);

							Calendar ultimaCompra = new GregorianCalendar();
							ultimaCompra.setTime(ab80.getAb80fucpra());
							MetodosDiversos.zerarTempoCalendar(ultimaCompra);

							if (dataEmissaoDocumato.compareTo(ultimaCompra) > 0)
								ab80.setAb80fucpra(dataEmissaoDocumato.getTime());
						}

						ListResultSet rs = this.ea01Dao.findMaiorFaturaByEntidade(documento.getEa01oper(), documento.getEa01tipooper(),
								null, ab80.getAb80id(), ab01ccpCAS_CampoTotalGeral.intValue());

						if (rs != null && rs.size() > 0) {
							ab80.setAb80fmcpra(rs.getDecimal(0, "valor"));
							ab80.setAb80fnfcpra(rs.getInteger(0, "ea01num"));
							ab80.setAb80fdtcpra(rs.getDate(0, "ea01dtemis"));
						} else {
							ab80.setAb80fmcpra(new Decimal(0));
							ab80.setAb80fnfcpra(null);
							ab80.setAb80fdtcpra(null);
						}

						this.ab80Dao.saveOrUpdate(ab80);

					}

				}

				if (questionarGerComissao) {
					gerarEstornoComissao(documento, operacao, validarDados);
				}

			    ajustarPedidos(ab18, set_Ea01_pedidoCompraAtrelado, formulario);
	
				copiaXMLNFeParaPastaBackup(documento);


    			gerarPedidoPelaDevolucao(documento, operacao, validarDados, formulario);

			} else if (documento.getEa01oper().equals(1)) {

				HashSet<Ea01> set_Ea01_pedidoCompraAtrelado = null;

				int ajudarMensagemAtualizarPedido = 0;

					if (pedidos != null) {

						if (pedidosReferenciados != null) {
							pedidos.addAll(pedidosReferenciados);
						}

						set_Ea01_pedidoCompraAtrelado = (HashSet<Ea01>) pedidos;

					} else {
						set_Ea01_pedidoCompraAtrelado = (HashSet<Ea01>) pedidosReferenciados;
					}


	        	if (questionarGerFin) {

					gerarDocumentoFinanceiro(documento, operacao, documentoAnterior, set_Ea01_pedidoCompraAtrelado, new Decimal(1),
							validarDados, formulario);

				}

				baixarVales(documento, operacao, documentoAnterior);
				
				if (questionarMovEst) {
					movimentarEstoque(documento, operacao, documentoAnterior, validarDados);
				}


				if (questionarGerFinContabil) {
					gerarLctoContabil(documento, operacao, documentoAnterior, validarDados);
				}

				if (ibntAtendimentoTabelaEDI) {
					gerarImpostoDeRenda(documento, operacao, documentoAnterior, validarDados);
				}

				if (questionarGerComissao) {
					gerarComissao(documento, operacao, validarDados);
				}
				
				gravarDescontoContaCorrente(documento, valorDesconto, operacao);

				if (documento.getEa01tipooper().equals(1)) {
					Ab80 ab80 = documento.getAb80ByEa01ent();

					if (ab80.getAb80cli().equals(1)) {

						if (ab80.getAb80cpvda() == null)
							ab80.setAb80cpvda(documento.getEa01dtemis());

						if (ab80.getAb80cuvda() == null) {
							ab80.setAb80cuvda(documento.getEa01dtemis());
						} else {
							Calendar dataEmissaoDocumato = new GregorianCalendar();
							dataEmissaoDocumato.setTime(documento.getEa01dtemis());
							MetodosDiversos.zerarTempoCalendar(dataEmissaoDocumato);

							Calendar ultimaVenda = new GregorianCalendar();
							ultimaVenda.setTime(ab80.getAb80cuvda());
							MetodosDiversos.zerarTempoCalendar(ultimaVenda);

							if (dataEmissaoDocumato.compareTo(ultimaVenda) > 0)
								ab80.setAb80cuvda(dataEmissaoDocumato.getTime());
						}

						ListResultSet rs = this.ea01Dao.findMaiorFaturaByEntidade(documento.getEa01oper(), documento.getEa01tipooper(),
								null, ab80.getAb80id(), ab01ccpCAS_CampoTotalGeral.intValue());

						if (rs != null && rs.size() > 0) {
							ab80.setAb80cmvda(rs.getDecimal(0, "valor"));
							ab80.setAb80cnfvda(rs.getInteger(0, "ea01num"));
							ab80.setAb80cdtvda(rs.getDate(0, "ea01dtemis"));
						} else {
							ab80.setAb80cmvda(new Decimal(0));
							ab80.setAb80cnfvda(null);
							ab80.setAb80cdtvda(null);
						}

						this.ab80Dao.saveOrUpdate(ab80);

					}
				}


				ajustarPedidos(ab18, set_Ea01_pedidoCompraAtrelado, formulario);

				copiaXMLNFeParaPastaBackup(documento);

				gerarPedidoPelaDevolucao(documento, operacao, validarDados, formulario);

			} else if (documento.getEa01oper().equals(2)) {

				if (documento.getEa01aprovdata() != null)
					gerarDocumentoFinanceiro(documento, operacao, documentoAnterior, null, new Decimal(1), validarDados, formulario);

				if (operacao.equals("a"))
					determinarAtendimentoDocumento(documento, null, false);

				excluirXMLB2B(documento);

			} else if (documento.getEa01oper().equals(3)) {


	            if (questionarGerFin) {


					gerarDocumentoFinanceiro(documento, operacao, documentoAnterior, null, new Decimal(1), validarDados, formulario);

				}

				if (questionarMovEst) {
					movimentarEstoque(documento, operacao, documentoAnterior, validarDados);
				}

				ajustarLotePedidos(documento, operacao, formulario);

				if (operacao.equals("a"))
					determinarAtendimentoDocumento(documento, null, false);

				excluirXMLB2B(documento);

			}

			if (formulario != null && (formulario.equals("SCV3001") || formulario.equals("SRF0201") || formulario.equals("SRF2001")))
				manipularDocumento(documento, false, formulario, 2,
						1, operacao, 2);

			this.ea01Dao.saveOrUpdate(documento);

            if (validarDados && documento.getDa40() != null) {
            	
            	Decimal saldo = da40BO.calcularSaldo(documento.getDa40());

            	if (documento.getDa40().getDa40sdonegativo().equals(0) && saldo.compareTo(0.0) < 0) {
            		throw new ValidacaoException("O valor a amortizar excedeu o saldo disponível para o projeto " + documento.getDa40().getDa40codigo() + " de adiantamento para entrega futura.");
            	}
            	
            }

            if (idsDocumentosAtrelados != null && idsDocumentosAtrelados.size() > 0) {
            	
            	for (Iterator atre = idsDocumentosAtrelados.iterator(); atre.hasNext();) {
            		
            		Long id = (Long) atre.next();
            		
            		Ea01 doc = this.ea01Dao.get(id);
            		
            		doc.setEa01atreldata(new Date());
            		doc.setAb15ByEa01atreltipo(documento.getAb15ByEa01tipo());
            		doc.setEa01atrelnum(documento.getEa01num());
            		
            		this.ea01Dao.saveOrUpdate(doc);
            		
            	}
            	
            }

			RootDAO.commit(trans);

		} catch (UniqueConstraintException e) {

			RootDAO.rollback(trans);

			if (e.getConstraintName().substring(0, 4).equalsIgnoreCase("Eb04")) {
				throw e;
			} else {

				String constraintName = e.getConstraintName();

		    	String auxiliarTabela = null, auxiliarCampos = null;

				// Detalha a mensagem com a tabela e os campos do índice violado
				Aa14 aa14 = RootDAO.factory.getAa14DAO().findByUniqueKey(constraintName);
				if (aa14 != null) {

					Aa12 aa12 = aa14.getAa12();
					if (aa12 != null) {
						auxiliarTabela = "\nTabela: " + aa12.getAa12nome() + " - " + aa12.getAa12descr();
					}

					if (aa14.getAa141s() != null && aa14.getAa141s().size() > 0) {

						auxiliarCampos = "\nCampos que não podem se repetir:";

						for (Aa141 aa141 : aa14.getAa141s()) {
							Aa13 aa13 = aa141.getAa13ByAa141campo();
							if (aa13 != null)
								auxiliarCampos += "\n" + aa13.getAa13nome() + " - " + aa13.getAa13descr();
						}

					}

				}

				if (auxiliarTabela == null && auxiliarCampos == null && constraintName.indexOf("pkey") >= 0) {
					int w = constraintName.indexOf("_");
					if (w >= 0) {
						String ecchema = constraintName.substring(0, w);
						if (ecchema != null && ecchema.length() > 0) {
							auxiliarTabela = "\nChave primária da tabela " + ecchema.toUpperCase() + " está se repetindo.";
						}
					}
				}

				throw new ValidacaoException("Registro já existe." + (auxiliarTabela != null ? auxiliarTabela : "") + (auxiliarCampos != null ? auxiliarCampos : ""), e);

			}

		} catch (Exception e) {
			RootDAO.rollback(trans);
			throw e;
		} finally {
			RootDAO.closeSession(trans);
		}
	}

	public void habilitaClearIdsINRollback(boolean b) {
		Query.isClearVOInRollbackConnection = b;
	}

	private void copiaXMLNFeParaPastaBackup(Ea01 documento) throws Exception, ValidacaoException {

		try {

			if (documento == null)
				return;

			String pathOrigem = documento.getPathNFe();
			if (pathOrigem == null)
				return;

			String pathDestino = documento.getPathNFeBackup();
			if (pathDestino == null)
				return;

			super.setMensagem("Copiando arquivo XML de NFe/CTe para a pasta de backup.");

			File fileOrigem = new File(pathOrigem);
			if (!fileOrigem.exists())
				throw new ValidacaoException("Arquivo: " + pathOrigem + "\nnão encontrado ou já processado.");
			if (!fileOrigem.canWrite())
				throw new ValidacaoException("Arquivo: " + pathOrigem + "\nnão pode ser lido, pois está sendo processado em outro terminal.");

			File fileDestino = new File(pathDestino);
			if (!fileDestino.exists())
				throw new ValidacaoException("Não foi encontrado o diretório ou parâmetro\nonde serão armazenados os backups dos XMLs das NFe/CTe.");

			File file_Backup_NFeCTeMonitoramento = new File(pathDestino + File.separator + fileOrigem.getName());

			if (file_Backup_NFeCTeMonitoramento.exists()) {
				file_Backup_NFeCTeMonitoramento.delete();
			}

			FileInputStream fileInputStream = new FileInputStream(fileOrigem);
			FileOutputStream fileOutputStream = new FileOutputStream(file_Backup_NFeCTeMonitoramento);
			FileChannel originChannel = fileInputStream.getChannel();
			FileChannel destinationChannel = fileOutputStream.getChannel();
			originChannel.transferTo(0, originChannel.size(), destinationChannel);

			fileOutputStream.close();
			fileInputStream.close();

			fileOrigem.delete();

		} catch (ValidacaoException e) {
			throw e;
		} catch (Exception e) {
			throw new Exception("Erro ao copiar XML de NFe/CTe para pasta backup.\nVerifique os caminhos de origem e destino.", e);
		}

	}
	
	private void excluirXMLB2B(Ea01 documento) throws Exception, ValidacaoException {

		try {

			if (documento == null)
				return;

			String pathNFeB2B = documento.getPathB2B();
			if (pathNFeB2B == null)
				return;

			super.setMensagem("Excluindo arquivo XML B2B.");

			File fileOrigem = new File(pathNFeB2B);
			if (!fileOrigem.exists())
				throw new ValidacaoException("Arquivo: " + pathNFeB2B + "\nnão encontrado ou já processado.");
			if (!fileOrigem.canWrite())
				throw new ValidacaoException("Arquivo: " + pathNFeB2B + "\nnão pode ser lido, pois está sendo processado em outro terminal.");

			fileOrigem.delete();

		} catch (ValidacaoException e) {
			throw e;
		} catch (Exception e) {
			throw new Exception("Erro ao excluir XML B2B.\nVerifique o caminho de origem.", e);
		}

	}

	private final Ab20DAO    ab20Dao    = RootDAO.factory.getAb20DAO();
	private final Ab40DAO    ab40Dao    = RootDAO.factory.getAb40DAO();
	private final Ab501DAO	 ab501Dao   = RootDAO.factory.getAb501DAO();

	/**
	 * Determina o atendimento do documento.
	 * 0	 nenhum item foi atendido;
	 * 1	 existem itens que não foram atendidos;
	 * 2	 todos os itens foram atendidos.
	 */
	public void determinarAtendimentoDocumento(Ea01 e, Ab18 regra, boolean atualizar)
	throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;

		try {
			if (e == null) {
				throw new ValidacaoException("Não foi encontrado o pedido para determinar o atendimento.");
			}

			Decimal ccpCampoqtdesce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (ccpCampoqtdesce == null) {
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
			}

			if (atualizar) {
				transaction = openTransaction();
				transaction.beginTransaction();
			}

			Decimal percPedAtend	 = e.getAb18().getAb18percpedatend();
			MultiKeyMap mapaProdutos = new MultiKeyMap("qtdePedido, qtdeAtendida");
			Integer		contZero	 = 0;
			Integer		contParcial	 = 0;
			Integer		contTotal	 = 0;
			Integer		qtdItemPedido = 0;

			if (e.getEa011s() != null && e.getEa011s().size() > 0) {
				qtdItemPedido = e.getEa011s().size();

				for (Ea011 item : e.getEa011s()) {
					Decimal qtdePedido	 = item.getValor(ccpCampoqtdesce.intValue());
					Decimal qtdeAtendida = ea018Dao.findSomaAtendimentosByItem(item.getEa011id(), ccpCampoqtdesce.intValue());

					Long ab50id = item.getAb50().getValorId();

					if (!mapaProdutos.containsKey(ab50id)) {
						mapaProdutos.put(ab50id, "qtdePedido",  qtdePedido);
						mapaProdutos.put(ab50id, "qtdeAtendida", qtdeAtendida);
					} else {
						mapaProdutos.put(ab50id, "qtdePedido",  mapaProdutos.getValorDecimal(ab50id, "qtdePedido").sum(qtdePedido));
						mapaProdutos.put(ab50id, "qtdeAtendida", mapaProdutos.getValorDecimal(ab50id, "qtdeAtendida").sum(qtdeAtendida));
					}

					Decimal perc   = new Decimal(0);

					if (qtdePedido.compareTo(0d) > 0) {
						perc = qtdeAtendida.divide(qtdePedido, Scale.ROUND_34).multiply(new Decimal(100)).round(2);
					} else {
						perc = qtdeAtendida.multiply(new Decimal(100)).round(2);
					}

					if (perc.compareTo(0d) == 0) {
						item.setEa011itematend(0);//não atendido
						contZero++;
					} else if (perc.compareTo(percPedAtend) < 0) {
						item.setEa011itematend(1);//parcial
						contParcial++;
					} else if (perc.compareTo(percPedAtend) >= 0) {
						item.setEa011itematend(2);//total
						contTotal++;
					}
				}
			}

			if (qtdItemPedido > 0) {
				if (contZero.equals(qtdItemPedido)) {
					e.setEa01pedatend(0);//Não atendido
				} else if (contTotal.equals(qtdItemPedido)) {
					e.setEa01pedatend(2);//Atendido totalmente
				} else {
					e.setEa01pedatend(1);//Atendido parcialmente
				}
			} else {
				e.setEa01pedatend(2);//Atendido totalmente
			}

			if (regra != null && regra.getAb18quitarped().equals(1) && (e.getEa01pedatend().equals(1) || e.getEa01pedatend().equals(2))) {
				e.setEa01pedatend(2);

				if (e.getEa011s() != null && e.getEa011s().size() > 0) {
					for (Ea011 item : e.getEa011s()) {
						if (item.getEa011itematend().equals(1) || item.getEa011itematend().equals(2)) {
							item.setEa011itematend(2);
						}
					}
				}
			}

			boolean atend = true;

			for (Object key : mapaProdutos.keySet()) {
				if (mapaProdutos.getValorDecimal(key, "qtdePedido").compareTo(mapaProdutos.getValorDecimal(key, "qtdeAtendida")) > 0) {
					atend = false;
					break;
				}
			}

			if (atend) {
				e.setEa01pedatend(2);
			}

			if (atualizar) {
				ea01Dao.saveOrUpdate(e);

				transaction.commit();
			}
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Este método irá estornar a Obs. 3 do Pedido.
	 */
	public void estornarObsSistemaPedidoDoc(Ea01 e) {
		Transaction transaction = null;

		try {
			transaction = openTransaction();
			transaction.beginTransaction();

			Ab15 tipo  = e.getAb15ByEa01tipo();
			String textoOrigem = "Doc. Fat: " + tipo.getAb15codigo() + " - " + tipo.getAb15nome() + " - Núm: " + e.getEa01num() + " - Emissão: " + new SimpleDateFormat("dd/MM/yyyy").format(e.getEa01dtemis());

			ListResultSet resultadoPedidos = ea01Dao.findPedidosObs3(e.getEa01id(), textoOrigem);

			if (resultadoPedidos == null || resultadoPedidos.size() == 0) {
				return;
			}

			for (int i = 0; i < resultadoPedidos.size(); i++) {
				Long id   = resultadoPedidos.getLong(i, "ea01id");
				String obs3 = resultadoPedidos.getString(i, "ea01obs3");

				obs3 = obs3.replace(textoOrigem, "");

				ea01Dao.updateObs3ById(id, obs3);
			}

			transaction.commit();
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Este método é responsável pela geração do pedido a partir da devolução.
	 */
	private void gerarPedidoPelaDevolucao(Ea01 e, String operacao, boolean excecaoItem, String chaveMDC_ECF) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;

		try {
			if (e == null) {
				return;
			}

			if (!operacao.equals("i")) {
				return;
			}

			if (!excecaoItem) {
				return;
			}

			if (!e.getEa01tipooper().equals(3) && !e.getEa01tipooper().equals(4)) {
				return;
			}

			if (e.getGerarPedDev() == null || e.getGerarPedDev().equals(0)) {
				return;
			}

			Decimal ccpCampoqtdefat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
			if (ccpCampoqtdefat == null) {
				throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
			}

			Decimal ccpCampototalgeral = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
			if (ccpCampototalgeral == null) {
				throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
			}

			Decimal ccpCampoipi = ab01Dao.findOneDecimalByCcp("CAMPOIPI", "CAS");
			if (ccpCampoipi == null) {
				throw new ValidacaoException("Parâmetro CAMPOIPI - CAS não encontrado.");
			}

			Decimal ccpCampoicmsst = ab01Dao.findOneDecimalByCcp("CAMPOICMSST", "CAS");
			if (ccpCampoicmsst == null) {
				throw new ValidacaoException("Parâmetro CAMPOICMSST - CAS não encontrado.");
			}

			Decimal ccpCampofrete = ab01Dao.findOneDecimalByCcp("CAMPOFRETE", "CAS");
			if (ccpCampofrete == null) {
				throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");
			}

			Decimal ccpCampoferetered = ab01Dao.findOneDecimalByCcp("CAMPOFRETERED", "CAS");
			if (ccpCampoferetered == null) {
				throw new ValidacaoException("Parâmetro CAMPOFRETERED - CAS não encontrado.");
			}

			ListResultSet resultado = ea019Dao.findPedidoAndItemByItemDevolvido(e.getEa01id(), ccpCampoqtdefat.intValue());

			if (resultado == null || resultado.size() == 0) {
				return;
			}

			super.setMensagem("Gerando Pedido a partir da devolução.");

			transaction = openTransaction();
			transaction.beginTransaction();

			//HashMap de chave: ea011docOrigem, valor: HashMap de chave: ea011id (item de origem da devolução), valor: Decimal quantidade
			Map<Long, Map<Long, Decimal>> mapPedidos = new HashMap<Long, Map<Long, Decimal>>();

			for (int i = 0; i < resultado.size(); i++) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				Long ea011docOrigem = resultado.getLong(i, "ea011doc");
				Long ea011Origem	= resultado.getLong(i, "ea011id");
				Decimal quantidade	= resultado.getDecimal(i,"valor");

				Map<Long, Decimal> mapItens;

				if (!mapPedidos.containsKey(ea011docOrigem)) {
					mapItens = new HashMap<Long, Decimal>();
				} else {
					mapItens = mapPedidos.get(ea011docOrigem);
				}

				mapItens.put(ea011Origem, quantidade);

				mapPedidos.put(ea011docOrigem, mapItens);
			}

			TreeSet<Long> listaOrdenadaPedidos = new TreeSet<Long>();
			listaOrdenadaPedidos.addAll(mapPedidos.keySet());

			for (Long key : listaOrdenadaPedidos) {//Para cada pedido
				Ea01 pedido = ea01Dao.clonarHead(key);

				pedido.setEa01id(null);
				pedido.setEa01versao(0);
				pedido.setEa01pedatend(0);
				pedido.setEa01obs3("Pedido gerado a partir da inclusão da devolução.");

				Ea012 ea012 = pedido.getDadosAdicionaisEa012();

				Map<Long, Decimal> mapItens = mapPedidos.get(key);
				TreeSet<Long> listaItens = new TreeSet<Long>();
				listaItens.addAll(mapItens.keySet());

				int cont = 1;

				for (Long ea011Origem : listaItens) {//Para cada item
					Decimal quantidade = mapItens.get(ea011Origem);

					Ea011 item = ea011Dao.clonar(ea011Origem);

					item.setEa011id(null);
					item.setEa011versao(0);
					item.setEa011seq(cont);
					item.setEa011itematend(0);
					item.setBa011(null);

					item.setValor(ccpCampoqtdefat.intValue(), quantidade);

					calcularItens(item, pedido, ea012, chaveMDC_ECF);

					pedido.addToEa011s(item);

					cont++;
				}

				totalizarItens(pedido);

				Ab18 ab18 = pedido.getAb18();

				if (pedido.getAb31() != null) {
					Decimal valorTotalGeral = pedido.getValor(ccpCampototalgeral.intValue());

					Decimal ipi        = pedido.getValor(ccpCampoipi.intValue());
					Decimal icmsSubst  = pedido.getValor(ccpCampoicmsst.intValue());
					Decimal frete      = pedido.getValor(ccpCampofrete.intValue());
					Decimal freteRed   = pedido.getValor(ccpCampoferetered.intValue());

					MultiMap dtEntrega = new MultiMap("dataEntrega, valorTotalGeral");

					int cont2 = 0;

					if (pedido.getEa011s() != null && pedido.getEa011s().size() > 0) {
						for (Ea011 item : pedido.getEa011s()) {
							dtEntrega.addRow();

							dtEntrega.setValueAt(item.getEa011dtentrega(), cont2, "dataEntrega");
							dtEntrega.setValueAt(item.getValor(ccpCampototalgeral.intValue()), cont2, "valorTotalGeral");

							cont2++;
						}
					}

					Ab80 c = pedido.getAb80ByEa01ent();

					Decimal taxaDesc     = new Decimal(0);
					Integer diasDesc     = 0;
					Integer baseDesconto = 0;
					Ab02 porta          = null;

					if (pedido.getEa01tipoent().equals(1)) {
						taxaDesc     = c.getAb80fdesctxcond();
						diasDesc     = c.getAb80fdescdias();
						baseDesconto = c.getAb80fdescdtbase();
						porta        = c.getAb02ByAb80fport();
					} else {
						taxaDesc     = obterTaxaDescontoCondicional(c, pedido.getEa01dtemis());
						diasDesc     = c.getAb80cdescdias();
						baseDesconto = c.getAb80cdescdtbase();
						porta        = c.getAb02ByAb80cport();
					}

					if (porta == null) {//sem porta na entidade, usa a porta do Ab18
						porta = ab18.getAb02();
					}

					MultiMap m = parcelamento(pedido.getAb31().getAb31id(), pedido.getEa01oper(), ab18.getAb18gerarprev().equals(1),
							pedido.getEa01dtemis(), pedido.getEa01dtemis(), ea012.getEa012database(),
							valorTotalGeral, valorTotalGeral, taxaDesc, diasDesc, baseDesconto,
							(porta != null ? porta.getAb02diasvctoreal().intValue() : 0), (ab18 != null ? ab18.getAb18ipi1parc().intValue() : 0),
							ipi, (ab18 != null ? ab18.getAb18icmsst1parc().intValue() : 0), icmsSubst,
							(ab18 != null ? ab18.getAb18frete1parc().intValue() : 0), frete, freteRed,
							dtEntrega, 0, pedido.getEa01scf());

					if (m != null && m.size() > 0) {
						for (int i = 0; i < m.size(); i++) {
							Ea013 ea013 = new Ea013();

							ea013.setEa013parcela(m.getValorInteger(i, "numero"));
							ea013.setEa013dtvcton(m.getValorDate(i, "dtVctoNominal"));
							ea013.setEa013dtvctor(m.getValorDate(i, "dtVctoReal"));
							ea013.setEa013valor(m.getValorDecimal(i, "vlrParcela"));
							ea013.setEa013multa(m.getValorDecimal(i, "multa"));
							ea013.setEa013juros(m.getValorDecimal(i, "juros"));
							ea013.setEa013encargos(m.getValorDecimal(i, "encargos"));
							ea013.setEa013desconto(m.getValorDecimal(i, "desconto"));
							ea013.setEa013dtlimdesc(m.getValorDate(i, "dtLimiteConcDesc"));
							ea013.setEa013nomevcton(m.getValorString(i, "nomeVctoNominal"));
							ea013.setEa013docfinanc(m.getValorInteger(i, "criacaoDocFin"));
							ea013.setAb80(ab80Dao.load(m.getValorLong(i, "ab80id")));

							pedido.addToEa013s(ea013);
						}
					}

					definirNomeParcela(pedido);
				}

				MultiKeyMap m = comporCentrosCustoNaturezas(pedido.getEa011s(), ab18, ea012.getEa012despfrete(), ccpCampototalgeral.intValue(), true);

				if (m != null && m.size() > 0) {
					for (Object key2 : m.keySet()) {
						Ea015 ea015 = new Ea015();

						ea015.setAb20(ab20Dao.get((Long) key2, false));
						ea015.setEa015valor(m.getValorDecimal(key2, "valor"));

						Map<Long, Decimal> mapNat = (Map<Long, Decimal>) m.getValueAt(key2, "mapNat");

						if (mapNat != null && mapNat.size() > 0) {
							for (Long chave : mapNat.keySet()) {
								Ea0151 ea0151 = new Ea0151();

								ea0151.setAb40(ab40Dao.get(chave, false));
								ea0151.setEa0151valor(mapNat.get(chave));

								ea015.addToEa0151s(ea0151);
							}
						}

						pedido.addToEa015s(ea015);
					}
				}

				Ea016 ea016_1 = new Ea016();

				ea016_1.setAb15(e.getAb15ByEa01tipo());
				ea016_1.setEa016num(e.getEa01num());
				ea016_1.setEa016data(e.getEa01dtemis());
				ea016_1.setAb80(e.getAb80ByEa01ent());
				ea016_1.setEa016ecfserie(e.getEa01ecfserie());

				pedido.addToEa016s(ea016_1);

				Ea016 ea016_2 = new Ea016();

				ea016_2.setAb15(pedido.getAb15ByEa01tipo());
				ea016_2.setEa016num(pedido.getEa01num());
				ea016_2.setEa016data(pedido.getEa01dtemis());
				ea016_2.setAb80(pedido.getAb80ByEa01ent());
				ea016_2.setEa016ecfserie(pedido.getEa01ecfserie());

				pedido.addToEa016s(ea016_2);

				List<Long> ea011docsOrigem = null;

				if (e.getGerarPedDev().equals(2)) {
					ea011docsOrigem = new ArrayList<Long>();
					ea011docsOrigem.add(key);
				}

				lock(pedido.getAb15ByEa01tipo().getAb15id());

				pedido.setEa01num(ea01Dao.findNextNumLctoByTipoDocAndEcfSerie(pedido.getAb15ByEa01tipo().getAb15id(), pedido.getEa01ecfserie()));

				gravarDadosSistemasIntegrados(pedido, operacao, ea011docsOrigem,
						null, null, new Decimal(0), excecaoItem, null, true, true, true, true, true);
			}

			transaction.commit();
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw new Exception("Erro ao gerar Pedido pela Devolução.", ex);
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	public void ajustarPedidos(Ab18 regra, Set<Ea01> eas, String chaveMDC_ECF)
	throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;

		try {
			if (eas == null || eas.size() == 0) {
				return;
			}

			if (regra.getAb18ajustpedentparc().equals(0)) {
				return;
			}

			transaction = openTransaction();
			transaction.beginTransaction();

			Decimal ccpCampoqtdesce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (ccpCampoqtdesce == null) {
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
			}

			Decimal ccpCampoqtdefat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
			if (ccpCampoqtdefat == null) {
				throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
			}

			if (super.isCancelado()) {
				throw new ThreadCanceladaException();
			}

			super.setMensagem("Efetuando o ajuste dos pedidos");

			for (Ea01 e : eas) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				if (!e.getEa01pedatend().equals(2)) {
					continue;
				}

				if (e.getEa011s() == null || e.getEa011s().size() <= 0) {
					continue;
				}

				List<Ea011> ajustar = new ArrayList<Ea011>();

				Ea012 ea012 = e.getDadosAdicionaisEa012();

				for (Ea011 item : e.getEa011s()) {
					Decimal saldo = obterSaldoDoItem(item.getEa011id(), Integer.valueOf(ccpCampoqtdesce.intValue()));

					if (saldo.compareTo(0d) > 0) {
						Decimal vlAtual 	= item.getValor(ccpCampoqtdefat.intValue());
						Decimal vlSubtrair	= new Decimal(0);

						if (e.getEa01oper().equals(3)) {
							vlSubtrair = saldo.divide(item.getAb50().getAb50fcvu(), Scale.ROUND_6);
						} else {
							vlSubtrair = saldo.divide(ab501Dao.findFatorByUMC(item.getAb50().getAb50id(), item.getEa011umc()), Scale.ROUND_6);
						}

						Decimal vlNovo	= vlAtual.subtract(vlSubtrair);

						item.setValor(ccpCampoqtdefat.intValue(), vlNovo);

						calcularItens(item, e, ea012, chaveMDC_ECF);

						//zera os valores negativos do item
						for (int i = 0; i < 130; i++) {
							Decimal valor = item.getValor(i);

							if (valor.compareTo(-1d) <= 0) {
								valor = new Decimal(0);
							}

							item.setValor(i, valor);
						}

						ajustar.add(item);
					}
				}

				if (ajustar != null && ajustar.size() > 0) {
					for (Ea011 item: ajustar) {
						e.addToEa011s(item);
					}

					totalizarItens(e);

					ea01Dao.saveOrUpdate(e);
				}
			}

			transaction.commit();
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
	private final Bc05DAO bc05Dao = RootDAO.factory.getBc05DAO();

	public void movimentarEstoque(Ea01 ea,
								  String paramEstoq,
    					  		  Ea01 eaAux,
    					  		  boolean btnConfirmar) throws ThreadCanceladaException, Exception, ValidacaoException {
			
	    Transaction tx = null;
	    try {
		// BOs
		Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
		bc02BO.setControleThread(this.getControleThread());
		// DAOs
		Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
	    tx = openTransaction();
	    tx.beginTransaction();
		// ----		
		if (ea == null) throw new ValidacaoException("Não há documento para movimentar estoque."); 
		Ab18 calculo = ea.getAb18();
		if (calculo == null) throw new ValidacaoException("Necessário informar o parâmetro de cálculo.");
		// Indicador de movimentação de estoque
		Integer ea01sce = ea.getEa01sce();
		// Operacão
		Integer ea01oper = ea.getEa01oper();
		// Tipo Operação
		Integer ea01tipooper = ea.getEa01tipooper();
		// Estornar
		Date dataLancamento = null;
		if (paramEstoq.equals("a")) {
			dataLancamento = new Date();
			if (ea01oper.equals(0)) {
				if (ea01tipooper.equals(6)) {
					// Estornar a sua movimentação
					this.estornarMovimentacaoEstoque(eaAux, dataLancamento);
				} else {
					// Não há movimentação de estoque
					if (ea01sce.equals(0)) {
						// Estornar a sua movimentação
						this.estornarMovimentacaoEstoque(eaAux, dataLancamento);
					}
				}
			} else {
				// Estornar a sua movimentação
				this.estornarMovimentacaoEstoque(eaAux, dataLancamento);
			}
		} else {
			// Nova
			if (ea01oper.equals(Integer.valueOf(0))) {
				dataLancamento = ea.getEa01dtes();
			} else {
				dataLancamento = ea.getEa01dtemis();
			}
		}
		// --
		if (ea01sce.compareTo(Integer.valueOf(0)) > 0) {
			// --
			if (super.isCancelado())
				throw new ThreadCanceladaException();
			super.setMensagem("Efetuando a Movimentação do Estoque...");
			// --
			Decimal campoqtdesce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
			if (campoqtdesce == null)
				throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
			Decimal movscecomp = ab01Dao.findOneDecimalByCcp("MOVSCECOMP", "SRF");
			// efetuar reserva ou baixa ou entrada no estoque
			// a data de lançamento
			Date datalcto[] = bc02BO.confirmarDataLancamento(dataLancamento);
			// ----
			if (ea01oper.equals(0)) {
				if ((ea01tipooper.equals(0)) ||
					(ea01tipooper.equals(4)) ||
					(ea01tipooper.equals(5)) ||
					(ea01tipooper.equals(6)) ||
					(ea01tipooper.equals(7))) {
					// Não pode reservar itens no estoque.
					if (ea01sce.equals(1)) {
						throw new ValidacaoException(
								"Documento de Entrada não pode reservar itens no estoque.\nReconfigure o parâmetro de cálculo.");
					}
					// Atualizar documento de entrada neste caso obrigatoriamente 
					// efetuar entrada no estoque, mesmo que o parâmetro não seja
					// para atualizar documento.
					if (((ea01sce.equals(2)) && (btnConfirmar)) ||
						((ea01sce.equals(3)) && (!btnConfirmar)) ||
						((ea01sce.equals(4)) && (btnConfirmar) && (paramEstoq.equals("a")))) {
						if (ea01tipooper.equals(6)) {
							// Baixar do Shopping do consignante e efetuar entrada no 
							// estoque do consignatário.
							this.efetuarTransferencia(ea,calculo,datalcto,campoqtdesce,movscecomp);
						} else {
							// efetuar entrada no estoque.
							Map mapxaux = null;
							if (paramEstoq.equals("a")) {
								mapxaux = new HashMap();	
							}
							this.efetuarEntrada(ea, calculo, paramEstoq, mapxaux,btnConfirmar);
							// Se atualizar documento e estiver alterando
							if (paramEstoq.equals("a")) {
								// Do antigo devo excluir a movimentação de estoque pois estou re-inserindo
								this.estornarMovimentacaoEstoque(eaAux,ea.getEa01dtes());
								// Se encontrou mapxaux então faça os updates
								if ((mapxaux != null) && (mapxaux.size() > 0)) {
					                 Iterator it = mapxaux.keySet().iterator();
									 for (Long bc02lctmove=0L;it.hasNext();) {
										 bc02lctmove = (Long) it.next();
										 // Obtenho o lcto principal da saída 
										 Integer principal = (Integer) mapxaux.get(bc02lctmove);
										 // Atualizo o principal para o novo lcto da entrada
										 bc02DAO.updateLctPrincipalById(bc02lctmove,principal);
									 }
								}
							}
						}
						// Se for a opção não atualizar documento então muda a opção do SCE
						// para 4-baixa/atualiza para evitar atualização futura
						// do documento no estoque. O caso de pedido nunca vai entrar aqui
						if (!btnConfirmar) {
							ea.setEa01sce(4);
						}
					}
				}
			} else {
				if (ea01oper.equals(1)) {
					if ((ea01tipooper.equals(1)) ||
						(ea01tipooper.equals(3)) ||
						(ea01tipooper.equals(5)) ||
						(ea01tipooper.equals(6)) ||
						(ea01tipooper.equals(7))) {
						// Não pode reservar itens no estoque.
						if (ea01sce.equals(1)) {
							throw new ValidacaoException(
									"Documento de Saída não pode reservar itens no estoque.\nReconfigure o parâmetro de cálculo.");
						}
						// Atualizar documento de saída neste caso obrigatoriamente
						// efetuar baixa no estoque, mesmo que o parâmetro não seja
						// para atualizar documento.
						if (((ea01sce.equals(2)) && (btnConfirmar)) ||
							((ea01sce.equals(3)) && (!btnConfirmar)) ||
							((ea01sce.equals(4)) && (btnConfirmar) && (paramEstoq.equals("a")))) {
							if (ea01tipooper.equals(3)) {
								// efetuar saida do estoque.
								this.efetuarSaida(ea,calculo,datalcto,campoqtdesce,movscecomp);
							} else if (ea01tipooper.equals(5)) {
								// Baixar do estoque/transferir para o Shopping do consignante.
								this.efetuarTransferencia(ea,calculo,datalcto,campoqtdesce,movscecomp);
							} else  {
								// efetuar baixa do estoque atualizando neste caso o Shopping
								this.efetuarBaixa(ea,calculo,datalcto,campoqtdesce,movscecomp);
							}
							// Se for a opção não atualizar documento então muda a opção do SCE
							// para 4-baixa com entrada/atualiza para evitar atualização futura
							// do documento no estoque. O caso de pedido nunca vai entrar aqui
							if (!btnConfirmar) {
								ea.setEa01sce(4);
							}
						}
					}
				} else {
					// Se for um pedido de compra não faz nada
					if (ea01oper.equals(2)) {
						throw new ValidacaoException(
							"Pedido de Compra não movimenta estoque.\nReconfigure o parâmetro de cálculo.");
					} else if (ea01oper.equals(3)) {
						// Só é possível reservar quando na atualização de doc
						if (((ea01tipooper.equals(2)) || (ea01tipooper.equals(7))) && 
							(ea01oper.equals(3))) {
							if (!btnConfirmar) {
								throw new ValidacaoException(
									"Pedido de Venda não movimenta estoque na atualização e não baixa reserva.\nReconfigure o parâmetro de cálculo.");
							}
							if (ea01sce.equals(1)) {
								// efetuar tranferencia do Shopping para o Estoque.
								this.efetuarTransferencia(ea,calculo,datalcto,campoqtdesce,movscecomp);
							} else if (ea01sce.equals(2)) {
								// efetuar baixa da reserva do Shopping
								this.efetuarBaixa(ea,calculo,datalcto,campoqtdesce,movscecomp);
							} else {
								throw new ValidacaoException(
										"Pedido de Venda não movimenta estoque na atualização e não baixa reserva.\nReconfigure o parâmetro de cálculo.");
							}
						}
					}
				}
			}
		}

		// Comita o Tx
    	RootDAO.commit(tx);
    	
    } catch(Exception e) {
        RootDAO.rollback(tx); 
    	throw e;
	} finally {
		RootDAO.closeSession(tx);
    }
	}	

	/**
	 * Estorna a movimentação de estoque do documento.
	 * 
	 * @param ea
	 * @param dataLancamento
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void estornarMovimentacaoEstoque(Ea01 ea,Date dataLancamento) throws ThreadCanceladaException, Exception,
		ValidacaoException {
	    Transaction tx = null;
	    try {
		// BOs
		Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
		bc02BO.setControleThread(this.getControleThread());
		// ----
		if (ea == null) throw new ValidacaoException("Não há documento para movimentar estoque."); 
		Ab18 calculo = ea.getAb18();
		if (calculo == null) throw new ValidacaoException("Necessário informar o parâmetro de cálculo.");
		// Indicador de movimentação de estoque
		Integer ea01sce = ea.getEa01sce();
		// Não há movimentação do estoque
		if (ea01sce.equals(0))
			return;
		// ----
	    tx = openTransaction();
	    tx.beginTransaction();
		// --
		if (super.isCancelado())
			throw new ThreadCanceladaException();
		super.setMensagem("Efetuando o Estorno da Movimentação do Estoque...");
		// --
		Decimal campoqtdesce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
		if (campoqtdesce == null) throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
		
		// Operação
		Integer ea01oper = ea.getEa01oper();
		// Tipo de Operação
		Integer ea01tipooper = ea.getEa01tipooper();

		if (ea01oper.equals(0)) {
			if ((ea01tipooper.equals(0)) ||
				(ea01tipooper.equals(4)) ||
				(ea01tipooper.equals(5)) ||
				(ea01tipooper.equals(6)) ||
				(ea01tipooper.equals(7))) {
				if ((ea01sce.equals(2)) || 
					(ea01sce.equals(4))) {
					// Retorno. Buscar e Deletar saída e buscar e deletar a entrada
					if (ea01tipooper.equals(6)) {
						bc02BO.estornarTransferencia(
								calculo.getAb59ByAb18codmove() != null ? calculo.getAb59ByAb18codmove().getAb59id()
										: null, // Cálculo-Saída-> já vem em new Object()[]
								calculo.getAb54ByAb18state() != null ? calculo.getAb54ByAb18state().getAb54id()
										: null, // Cálculo-Saida->já vem em new Object()[]
								ea.getAb15ByEa01tipo() != null ? ea.getAb15ByEa01tipo().getAb15id() : null, // Doc-Tipo
								ea.getEa01num(), // Doc-Número
								ea.getAb80ByEa01ent() != null ? ea.getAb80ByEa01ent().getAb80id() : null, // Doc-Entidade
								ea.getEa01ecfserie(), // Doc ea01ecfserie
								calculo.getAb59ByAb18codmovs() != null ? calculo.getAb59ByAb18codmovs().getAb59id()
										: null, // Cálculo-Entrada
								calculo.getAb54ByAb18stater() != null ? calculo.getAb54ByAb18stater().getAb54id()
										: null, // Cálculo-Entrada
								calculo.getAb19ByAb18localer() != null ? calculo.getAb19ByAb18localer().getValorId()
										: null, // Cálculo-Saida->já vem em new Object()[]
								1, // Foi calculadora
								dataLancamento); // data de lançamento
					}  
					// Venda, Transferencia ou Consignacao
					else { 
						bc02BO.estornarEntradaSaida(
								calculo.getAb59ByAb18codmovent() != null ? calculo.getAb59ByAb18codmovent().getAb59id()
										: null, // Cálculo-Entrada-> já vem em new Object()[]
								ea.getAb15ByEa01tipo() != null ? ea.getAb15ByEa01tipo().getAb15id() : null, // Doc-Tipo
								ea.getEa01num(), // Doc-Número
								ea.getAb80ByEa01ent() != null ? ea.getAb80ByEa01ent().getAb80id() : null, // Doc-Entidade
								ea.getEa01ecfserie(), // Doc ea01ecfserie										
								calculo.getAb59ByAb18codmoveent() != null ? calculo.getAb59ByAb18codmoveent().getAb59id()
										: null, // Cálculo-Saida-> já vem em new Object()[]
								dataLancamento, false);
					}
				}
			}
		} 
		else {
			if (ea01oper.equals(1)) {
				if ((ea01tipooper.equals(1)) ||
					(ea01tipooper.equals(3)) ||
					(ea01tipooper.equals(5)) ||
					(ea01tipooper.equals(6)) ||
					(ea01tipooper.equals(7))) {
					if ((ea01sce.equals(2)) || 
						(ea01sce.equals(4))) {
						// Estorno
						if (ea01tipooper.equals(3)) {
							// Efetuar a entrada do documento original
							bc02BO.estornarEntradaSaida(
									calculo.getAb59ByAb18codmovb() != null ? calculo.getAb59ByAb18codmovb().getAb59id()
											: null, // Cálculo-Saída -> já vem em new Object()[]
									ea.getAb15ByEa01tipo() != null ? ea.getAb15ByEa01tipo().getAb15id() : null, // Doc-Tipo
									ea.getEa01num(), // Doc-Número
									ea.getAb80ByEa01ent() != null ? ea.getAb80ByEa01ent().getAb80id() : null, // Doc-Entidade
									ea.getEa01ecfserie(), // Doc ea01ecfserie
									calculo.getAb59ByAb18codmoveb() != null ? calculo.getAb59ByAb18codmoveb().getAb59id()
											: null, // Cálculo-Entrada
									dataLancamento,true);
						}
						// Remessa
						else if (ea01tipooper.equals(5)) {
							// Efetuar o estorno das movimentações do cálculo e do documento original 
							bc02BO.estornarTransferencia(
									calculo.getAb59ByAb18codmove() != null ? calculo.getAb59ByAb18codmove().getAb59id()
											: null, // Cálculo-Saída
									calculo.getAb54ByAb18state() != null ? calculo.getAb54ByAb18state().getAb54id()
											: null, // Cálculo-Saida
									ea.getAb15ByEa01tipo() != null ? ea.getAb15ByEa01tipo().getAb15id() : null, // Doc-Tipo
									ea.getEa01num(), // Doc-Número
									ea.getAb80ByEa01ent() != null ? ea.getAb80ByEa01ent().getAb80id() : null, // Doc-Entidade
									ea.getEa01ecfserie(), // Doc ea01ecfserie										
									calculo.getAb59ByAb18codmovs() != null ? calculo.getAb59ByAb18codmovs().getAb59id()
											: null, // Cálculo-Entrada -> já vem em new Object()[]
									calculo.getAb54ByAb18stater() != null ? calculo.getAb54ByAb18stater().getAb54id()
											: null, // Cálculo-Entrada
									calculo.getAb19ByAb18localer() != null ? calculo.getAb19ByAb18localer().getValorId()
											: null, // Cálculo-Saida->já vem em new Object()[]
									0, // não foi calculadora
									dataLancamento);
						}
						// Retorno de consignação
						else { 
							// Efetuar o estorno da saida do documento original o cálculo está correto
							bc02BO.estornarBaixa(
									calculo.getAb59ByAb18codmovb() != null ? calculo.getAb59ByAb18codmovb().getAb59id()
											: null, //  Doc-Código do movimento
									ea.getAb15ByEa01tipo() != null ? ea.getAb15ByEa01tipo().getAb15id() : null, // Doc-Tipo
									ea.getEa01num(), // Doc-Número
									ea.getAb80ByEa01ent() != null ? ea.getAb80ByEa01ent().getAb80id() : null, // Doc-Entidade
									ea.getEa01ecfserie(), // Doc ea01ecfserie										
									calculo.getAb59ByAb18codmoveb() != null ? calculo.getAb59ByAb18codmoveb().getAb59id()
											: null, // Cálculo-Entrada -> já vem em new Object()[]
									dataLancamento);
							// Comparar a 4 se no mesmo movimento de estoque
							if ((calculo.getAb59ByAb18codmove() != null) &&
								(calculo.getAb54ByAb18state() != null) &&
								(calculo.getAb59ByAb18codmovs() != null) &&
								(calculo.getAb54ByAb18stater() != null)) {
								// Efetuar a entrada custódia do consignatario sem afetar a data expedição
								bc02BO.estornarTransferencia(
										calculo.getAb59ByAb18codmove().getAb59id(), // Cálculo-Saída 
										calculo.getAb54ByAb18state().getAb54id(), // Cálculo-Saida
										ea.getAb15ByEa01tipo() != null ? ea.getAb15ByEa01tipo().getAb15id() : null, // Doc-Tipo
										ea.getEa01num(), // Doc-Número
										ea.getAb80ByEa01ent() != null ? ea.getAb80ByEa01ent().getAb80id() : null, // Doc-Entidade
										ea.getEa01ecfserie(), // Doc ea01ecfserie										
										calculo.getAb59ByAb18codmovs().getAb59id(),  // Cálculo-Entrada
										calculo.getAb54ByAb18stater().getAb54id(),  // Cálculo-Entrada
										calculo.getAb19ByAb18localer() != null ? calculo.getAb19ByAb18localer().getValorId() : null,
										0,
										dataLancamento);
							}
						}
					}
				}
			} else {
				if (ea01oper.equals(3)) {
					// Só é possível reservar quando na atualização de doc
					if (((ea01tipooper.equals(2)) || (ea01tipooper.equals(7))) && 
						(ea01oper.equals(3))) {
						if (ea01sce.equals(1)) {
							// Efetuar a entrada custódia com estorno do cálculo sem afetar a data expedição
							bc02BO.estornarTransferencia(
									calculo.getAb59ByAb18codmove() != null ? calculo.getAb59ByAb18codmove().getAb59id()
											: null, // Cálculo-Saída 
									calculo.getAb54ByAb18state() != null ? calculo.getAb54ByAb18state().getAb54id()
											: null, // Cálculo-Saida
									ea.getAb15ByEa01tipo() != null ? ea.getAb15ByEa01tipo().getAb15id() : null, // Doc-Tipo
									ea.getEa01num(), // Doc-Número
									ea.getAb80ByEa01ent() != null ? ea.getAb80ByEa01ent().getAb80id() : null, // Doc-Entidade
									ea.getEa01ecfserie(), // Doc ea01ecfserie										
									calculo.getAb59ByAb18codmovs() != null ? calculo.getAb59ByAb18codmovs().getAb59id()
											: null, // Cálculo-Entrada -> já vem em new Object()[]
									calculo.getAb54ByAb18stater() != null ? calculo.getAb54ByAb18stater().getAb54id()
											: null, // Cálculo-Entrada -> já vem em new Object()[]
									calculo.getAb19ByAb18localer() != null ? calculo.getAb19ByAb18localer().getValorId()
											: null, // Cálculo-Saida->já vem em new Object()[]
									0, // Não utiliza quantidade pois está sendo utilizado o Documento e suas quantidades									
									dataLancamento);

							// Apagar na tabela intermediária o registro
							bc05Dao.deleteByTipoAndNum(
									ea.getAb15ByEa01tipo().getAb15id(), 
									ea.getEa01num());
						}
						// Efetuar a baixa sem afetar a data expedição
						else if (ea01sce.equals(2)) {
							// Efetuar o estorno da saida custódia reservando do PV																	
							bc02BO.estornarBaixa(
									calculo.getAb59ByAb18codmovb() != null ? calculo.getAb59ByAb18codmovb().getAb59id()
											: null, //  Doc-Código do movimento
									ea.getAb15ByEa01tipo() != null ? ea.getAb15ByEa01tipo().getAb15id() : null, // Doc-Tipo
									ea.getEa01num(), // Doc-Número
									ea.getAb80ByEa01ent() != null ? ea.getAb80ByEa01ent().getAb80id() : null, // Doc-Entidade
									ea.getEa01ecfserie(), // Doc ea01ecfserie										
									calculo.getAb59ByAb18codmoveb() != null ? calculo.getAb59ByAb18codmoveb().getAb59id()
											: null, // Cálculo-Entrada -> já vem em new Object()[]
									dataLancamento);
						}
					}
				}
			}
		} 
		// Comita o tx
		RootDAO.commit(tx);
	    } catch(Exception e) {
	        RootDAO.rollback(tx); 
	    	throw e;
		} finally {
			RootDAO.closeSession(tx);
	    }

	}

	/**
	 * 
	 * @param ab3 - Item
	 * @param qtdp - padrão
	 * @param datalcto - data lcto padrão
	 * @param ea - Documento
	 * @param ea011 - Item Documento
	 * @param ea0114 - Grade Item Documento
	 * @param calculo - Cálculo
	 * @param mapx - Multimap
	 * @exception Exception
	 */
	public void transferirItem(Ab50 ab3, Decimal qtdp, Date datalcto[], 
							   Ea01 ea, 
							   Ea011 ea011, Ea0114 ea0114,
							   Ab18 calculo,
							   MultiMap mapx) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
	    	// Controle do Map
		    int vmaxindex = mapx.size();
		    // Define os parâmetros para cada chave
		    super.setMensagem("Transferindo item "+ab3.getAb50codigo());
			// ---------------------------------------------------------------------------
			// Obtendo dados
			// ---------------------------------------------------------------------------
			// Cria uma nova linha
		    mapx.addRow();					 
			// --
			// Data lançamento
			// --	
			mapx.setValueAt((ab3.getAb50mps().equals(Integer.valueOf(0)))?datalcto[0]:datalcto[1], vmaxindex, "dataLancamento");
			// Controle sobre movimentação de estoque
			mapx.setValueAt(ab3, vmaxindex, "bc02Item");
			// Doc-Data 
			mapx.setValueAt(ea.getEa01dtemis(), vmaxindex, "dataEmissao");
			// Doc-Tipo 
			mapx.setValueAt(ea.getAb15ByEa01tipo().getAb15id(), vmaxindex, "bc02tipoDoc");
			// Doc-Número 
			mapx.setValueAt(ea.getEa01num(), vmaxindex, "bc02numDoc");
			// Entidade
			mapx.setValueAt(ea.getAb80ByEa01ent().getAb80id(), vmaxindex, "bc02ent");
			// Centro de Custo
			Long abc20id = (ea0114 == null)?
					((ea011 != null)?
							((ea011.getAb20() != null) ? ea011.getAb20().getAb20id() : null):
							null):
					((ea0114.getAb20() != null) ? ea0114.getAb20().getAb20id() : null);	
			// Unidade Negocial do Item do Documento
			Long abc36id = (ea0114 == null)?
					((ea011 != null)?
							((ea011.getAb36() != null) ? ea011.getAb36().getAb36id() : null):
							null):
					((ea0114.getAb36() != null) ? ea0114.getAb36().getAb36id() : null);	
			// Ecf Série
			mapx.setValueAt(ea.getEa01ecfserie(), vmaxindex, "bc02ecfserie");
			// Centro de Custo 
			mapx.setValueAt(abc20id, vmaxindex, "bc02cc");
			// Unidade Negocial
			mapx.setValueAt(abc36id, vmaxindex, "bc02un");
			// Tipo Pedido 
			mapx.setValueAt(null, vmaxindex, "bc02tipoped");
			// Número Pedido 
			mapx.setValueAt(new Integer(0), vmaxindex, "bc02numped");
			// ItemDoc-STAT
			Long abc54id = (ea0114 == null)?
					((ea011 != null)?
							((ea011.getAb54() != null) ? ea011.getAb54().getAb54id() : null):
							null):
					((ea0114.getAb54() != null) ? ea0114.getAb54().getAb54id() : null);	
			// ItemDoc-Local
			Long abc19id = (ea0114 == null)?
					((ea011 != null)?
							((ea011.getAb19ByEa011local() != null) ? ea011.getAb19ByEa011local().getAb19id() : null):
							null):
					((ea0114.getAb19() != null) ? ea0114.getAb19().getAb19id() : null);	
			// ItemDoc-Lote
			String loteitemdoc = (ea0114 == null)?
					((ea011 != null) ? ea011.getEa011lote() : null):
					ea0114.getEa0114lote();
			// ItemDoc-Série
			String serieitemdoc = (ea0114 == null)?
					((ea011 != null) ? ea011.getEa011serie() : null):
					ea0114.getEa0114serie();
			// Item Cálculo-Local-Padrão
			Long abc19idp = (calculo.getAb19ByAb18locale() != null) ? calculo.getAb19ByAb18locale().getValorId() : null;
			// --
			// Dados da saída
			// --
			// Cálculo-Saida-Código do movimento - do cálculo
			mapx.setValueAt(calculo.getAb59ByAb18codmovs().getAb59id(), vmaxindex, "bc02CodMovSaida");
			// ItemDoc-STAT 
			mapx.setValueAt(abc54id, vmaxindex, "bc02statSaida");
			// ItemDoc-Local
			mapx.setValueAt(abc19id, vmaxindex, "bc02LocalSaida");
			// ItemDoc-Lote
			mapx.setValueAt(loteitemdoc, vmaxindex, "bc02loteSaida");
			// ItemDoc-Série
			mapx.setValueAt(serieitemdoc, vmaxindex, "bc02serieSaida");
			if (ea.getEa01tipooper().equals(6)) {
				if (!calculo.getAb59ByAb18codmovs().getAb59saldodoc().equals(1)) {
					throw new ValidacaoException(
						"Operação de Retorno. O código de movimentação de saída deve estar\n"+
						"configurado como Requer saldo por Documento.");
				}
				// Se for retorno pegar o Documento original no item do doc. se não o
				// próprio documento
				Long bc22tipo = (ea0114 == null)?
						((ea011 != null)? (ea011.getAb15() != null) ? ea011.getAb15().getAb15id() : null: null):
						(ea0114.getAb15() != null) ? ea0114.getAb15().getAb15id() : null;	
				Integer bc22num = (ea0114 == null)?
						((ea011 != null)?(ea011.getEa011num().intValue()):0):
						ea0114.getEa0114num().intValue();
				Long bc22ent = (ea0114 == null)?
						((ea011 != null)? (ea011.getAb80() != null) ? ea011.getAb80().getAb80id() : null: null):
						(ea0114.getAb80() != null) ? ea0114.getAb80().getAb80id() : null;	
				if (ea.getEa01oper().equals(0)) {
					// Doc-Entidade 
					if (bc22ent == null) {
						throw new ValidacaoException(
							"Operação de Retorno. Necessário informar no item pelo menos a entidade.");
					}
				} else {
					// Doc-Tipo, Número, Entidade
					if ((bc22tipo == null) || (bc22num.equals(0)) || (bc22ent == null)) {
						throw new ValidacaoException(
							"Operação de Retorno. Necessário informar no item o documento, número e entidade.");
					}
				}
				// Doc-Tipo 
				mapx.setValueAt(bc22tipo, vmaxindex, "bc02tipoDoc3Saida");
				// Doc-Número 
				mapx.setValueAt(bc22num, vmaxindex, "bc02numDoc3Saida");
				// Entidade
				mapx.setValueAt(bc22ent, vmaxindex, "bc02ent3Saida");
			} else {
				// Atualiar nulo
				// Doc-Tipo 
				mapx.setValueAt(null, vmaxindex, "bc02tipoDoc3Saida");
				// Doc-Número 
				mapx.setValueAt(0, vmaxindex, "bc02numDoc3Saida");
				// Entidade
				mapx.setValueAt(null, vmaxindex, "bc02ent3Saida");
			}
			// --
			// Dados da entrada
			// --
			// Cálculo-Entrada-Código de Movimento - do cálculo
			mapx.setValueAt(calculo.getAb59ByAb18codmove().getAb59id(), vmaxindex, "bc02CodMovEntrada");
			// Cálculo-Item-Stat
			mapx.setValueAt(calculo.getAb54ByAb18state().getAb54id(),  vmaxindex, "bc02statEntrada");
			// Cálculo-Item-Local (se nulo colocar o do item)
			mapx.setValueAt((abc19idp != null) ? abc19idp : abc19id,  vmaxindex, "bc02LocalEntrada");
			// ItemDoc-Lote
			mapx.setValueAt(loteitemdoc, vmaxindex, "bc02loteEntrada");
			// ItemDoc-Série
			mapx.setValueAt(serieitemdoc, vmaxindex, "bc02serieEntrada");
			// Se ea01tipooper for remessa então não coloca valor nulo, coloca o próprio documento
			if (ea.getEa01tipooper().equals(5)) {
				if (!calculo.getAb59ByAb18codmove().getAb59saldodoc().equals(1)) {
					throw new ValidacaoException(
						"Operação de Remessa. O código de movimentação de entrada deve estar\n"+
						"configurado como Requer saldo por Documento.");
				}
				// Doc-Tipo 
				mapx.setValueAt(ea.getAb15ByEa01tipo().getAb15id(), vmaxindex, "bc02tipoDoc3Entrada");
				// Doc-Número 
				mapx.setValueAt(ea.getEa01num(), vmaxindex, "bc02numDoc3Entrada");
				// Entidade
				mapx.setValueAt(ea.getAb80ByEa01ent().getAb80id(), vmaxindex, "bc02ent3Entrada");
			} else {
				// Atualiar nulo
				// Doc-Tipo 
				mapx.setValueAt(null, vmaxindex, "bc02tipoDoc3Entrada");
				// Doc-Número 
				mapx.setValueAt(0, vmaxindex, "bc02numDoc3Entrada");
				// Entidade
				mapx.setValueAt(null, vmaxindex, "bc02ent3Entrada");
			}	
			// --
			mapx.setValueAt(qtdp, vmaxindex, "quantidade");
		} catch(Exception e) {
			throw e;
		}
	}
	private final Ab50DAO ab50Dao = RootDAO.factory.getAb50DAO();
	
	private void efetuarTransferencia(Ea01 ea01, Ab18 parametro, Date[] parDatas, Decimal qtBaixada, Decimal vlBaixado)
																		throws ThreadCanceladaException, Exception, ValidacaoException{
		try {
			Ab59BO bo59 = ProcessoMultitec.factory.getAb59BO();
			Bc02BO boBc02 = ProcessoMultitec.factory.getBc02BO();
			boBc02.setControleThread(this.getControleThread());
			
			Ab76BO boCompo = ProcessoMultitec.factory.getAb76BO();
			boCompo.setControleThread(this.getControleThread());
		
			MultiMap mmItensLctoEstoque = new MultiMap("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, " +
					"bc02cc, bc02un, bc02tipoped, bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, "+
					"bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, "+
					"bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, "+
					"bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, quantidade");
		
			Ab59 ab59Baixa = parametro.getAb59ByAb18codmovs();
			if (ab59Baixa == null)
				throw new ValidacaoException("Necessário informar no parâmetro de cálculo o código de movimentação de saída para transferência/reserva.");
			
			bo59.validarCodigoMovimentacao(ab59Baixa, Integer.valueOf(1));
			
			Ab59 ab59Lanc = parametro.getAb59ByAb18codmove();
			if (ab59Lanc == null)
				throw new ValidacaoException("Necessário informar no parâmetro de cálculo o código de movimentação de entrada para transferência/reserva.");
			
			bo59.validarCodigoMovimentacao(ab59Lanc, Integer.valueOf(0));
			
			if (parametro.getAb54ByAb18state() == null)
				throw new ValidacaoException("Necessário informar no parâmetro de cálculo o status para transferência/reserva.");
			
			if (ea01.getEa011s() != null && ea01.getEa011s().size() > 0){
				TreeSet<Ea011> lista011 = new TreeSet<Ea011>(new Comparator<Ea011>() {
					public int compare(Ea011 o1, Ea011 o2) {
						return o1.getEa011seq().compareTo(o2.getEa011seq());
					}
				});
			
				lista011.addAll(ea01.getEa011s());
			
				for (Ea011 ea011 : lista011){
					if (super.isCancelado()) throw new ThreadCanceladaException();
					if (!ea011.getEa011ti().equals(0)) continue;
				
					Ab50 ab50Orig = ea011.getAb50();
					if (ab50Orig.getAb50movest().equals(0)) continue;
				
					if (ea011.getEa0114s() != null && ea011.getEa0114s().size() > 0){
						TreeSet<Ea0114> lista0114 = new TreeSet<Ea0114>(new Comparator<Ea0114>() {
							public int compare(Ea0114 o1, Ea0114 o2) {
								return o1.getEa0114seq().compareTo(o2.getEa0114seq());
							}
						});
					
						lista0114.addAll(ea011.getEa0114s());
					
						for (Ea0114 ea0114 : lista0114){
							transferirItem(ab50Orig, ea0114.getEa0114qt(), parDatas, ea01, ea011, ea0114, parametro, mmItensLctoEstoque);
						}
					}
					else if (ea011.getEa011formula().equals(0) || (ea011.getEa011formula().compareTo(0) > 0 && vlBaixado != null && vlBaixado.intValue() == 0)){
						// Sem fórmula de composição: transfere o próprio item
						Decimal qt = ea011.getValor(qtBaixada.intValue());
							
						transferirItem(ab50Orig, qt, parDatas, ea01, ea011, null, parametro, mmItensLctoEstoque);
					}
					else{
						// Com fórmula: transfere cada componente da composição
						Map<Long, Decimal> lstAb76 = boCompo.explodirComposicaoListaComponentes(ea011.getAb50().getAb50id(), 
																								ea011.getEa011formula(), 
																								ea011.getValor(Integer.valueOf(qtBaixada.intValue())), false, true);
						if (lstAb76 != null && lstAb76.size() > 0){
							for (Long idAb50 : lstAb76.keySet()){
								Decimal qtComponente = lstAb76.get(idAb50);
								
								Ab50 ab50Comp = ab50Dao.get(idAb50);
								
								transferirItem(ab50Comp, qtComponente, parDatas, ea01, null, null, parametro, mmItensLctoEstoque);
							}
						}
					}
				}
			}
			
			boolean baixaSCE = ea01.getEa01oper().equals(3) && ea01.getEa01sce().equals(1);
			boolean invalidarItense = ea01.getEa01oper().equals(0) && ea01.getEa01tipooper().equals(6);
		
			boBc02.geraLctoTransfEstoque(mmItensLctoEstoque, parDatas, baixaSCE, invalidarItense, false);			
		}catch (Exception e) {
			throw e;
		}
    }
    private void baixarItem(Ab50 ab50Orig, Decimal qt, Date[] parDatas, Ea01 ea01, Ea011 ea011, Ea0114 ea0114, Ab18 parametro, MultiMap mmItensLctoEstoque)
    																		throws ThreadCanceladaException, Exception, ValidacaoException{
    	try {
    		int linha = mmItensLctoEstoque.size();
    		
    		super.setMensagem("Baixando item " + ab50Orig.getAb50codigo());
    		mmItensLctoEstoque.addRow();
    		mmItensLctoEstoque.setValueAt((ab50Orig.getAb50mps().equals(Integer.valueOf(0)) ? parDatas[0] : parDatas[1]), linha, "dataLancamento");
    		mmItensLctoEstoque.setValueAt(ab50Orig, linha, "bc02Item");
    		mmItensLctoEstoque.setValueAt(ea01.getEa01dtemis(), linha, "dataEmissao");
    		mmItensLctoEstoque.setValueAt(ea01.getEa01ecfserie(), linha, "bc02ecfserie");
    		
    		Long ab20id = (ea0114 == null ? (ea011 != null ? (ea011.getAb20() != null ? ea011.getAb20().getAb20id() : null) : null) : 
    										(ea0114.getAb20() != null ? ea0114.getAb20().getAb20id() : null));
    		Long ab36id = (ea0114 == null ? (ea011 != null ? (ea011.getAb36() != null ? ea011.getAb36().getAb36id() : null) : null) : 
    										(ea0114.getAb36() != null ? ea0114.getAb36().getAb36id() : null));
    		
    		mmItensLctoEstoque.setValueAt(ab20id, linha, "bc02cc");
    		mmItensLctoEstoque.setValueAt(null, linha, "bc02tipoped");
    		mmItensLctoEstoque.setValueAt(0, linha, "bc02numped");
    		mmItensLctoEstoque.setValueAt(ab36id, linha, "bc02un");
    		mmItensLctoEstoque.setValueAt(parametro.getAb59ByAb18codmovb().getAb59id(), linha, "bc02CodMovSaida");
    		
    		Long ab54id = (ea0114 == null ? (ea011 != null ? (ea011.getAb54() != null ? ea011.getAb54().getAb54id() : null) : null) : 
    										(ea0114.getAb54() != null ? ea0114.getAb54().getAb54id() : null));
    		Long ab19id = (ea0114 == null ? (ea011 != null ? (ea011.getAb19ByEa011local() != null ? ea011.getAb19ByEa011local().getAb19id() : null) : null) : 
    										(ea0114.getAb19() != null ? ea0114.getAb19().getAb19id() : null));
    		
    		String lote = (ea0114 == null ? (ea011 != null ? ea011.getEa011lote() : null) : ea0114.getEa0114lote());
    		String serie = (ea0114 == null ? (ea011 != null ? ea011.getEa011serie() : null) : ea0114.getEa0114serie());
    		
			mmItensLctoEstoque.setValueAt(ab54id, linha, "bc02statSaida");
			mmItensLctoEstoque.setValueAt(ab19id, linha, "bc02LocalSaida");
			mmItensLctoEstoque.setValueAt(lote, linha, "bc02loteSaida");
			mmItensLctoEstoque.setValueAt(serie, linha, "bc02serieSaida");
			mmItensLctoEstoque.setValueAt(ea01.getAb15ByEa01tipo().getAb15id(), linha, "bc02tipoDocSaida");
			mmItensLctoEstoque.setValueAt(ea01.getEa01num(), linha, "bc02numDocSaida");
			mmItensLctoEstoque.setValueAt(ea01.getAb80ByEa01ent().getAb80id(), linha, "bc02entSaida");
			
			Long doc = (ea0114 == null ? (ea011 != null ? (ea011.getAb15() != null ? ea011.getAb15().getAb15id() : null) : null) : 
										(ea0114.getAb15() != null ? ea0114.getAb15().getAb15id() : null));
			Integer numdoc = (ea0114 == null ? (ea011 != null ? ea011.getEa011num() : 0) : ea0114.getEa0114num());
			Long ent = (ea0114 == null ? (ea011 != null ? (ea011.getAb80() != null ? ea011.getAb80().getAb80id() : null) : null) : 
										(ea0114.getAb80() != null ? ea0114.getAb80().getAb80id() : null));
			
			mmItensLctoEstoque.setValueAt(doc, linha, "bc02tipoDoc3");
			mmItensLctoEstoque.setValueAt(numdoc, linha, "bc02numDoc3");
			mmItensLctoEstoque.setValueAt(ent, linha, "bc02ent3");

		    if (ea01.getEa01tipooper().equals(6)){
		    	if (!parametro.getAb59ByAb18codmovb().getAb59saldodoc().equals(1)){
		    		throw new ValidacaoException("Operação de Retorno. O código de movimentação de saída deve estar\n" +
		    											"configurado como Requer saldo por Documento.");
		    	}
		    	else if (doc == null || numdoc.equals(0) || ent == null)
		    		throw new ValidacaoException("Operação de Retorno. Necessário informar no item o documento, número e entidade.");
			}
	
			mmItensLctoEstoque.setValueAt(qt, linha, "quantidade");
    	}catch (Exception e) {
			throw e;
		}
    }
	private final Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();
	private final Cb061DAO cb061Dao = RootDAO.factory.getCb061DAO();
	private final Ab59DAO ab59Dao = RootDAO.factory.getAb59DAO();
	private final Ab54DAO ab54Dao = RootDAO.factory.getAb54DAO();
	private final Bc02DAO bc02Dao = RootDAO.factory.getBc02DAO();

	private void baixarReservaItem(Ab50 item, Decimal quantidade, Date[] dates, Ea01 documento, Ea011 docItem, Ea0114 docItemLocal, Ab18 parametroCalculo, Long idItemDoc, int sequencia, int ultimaSequencia, MultiMap lancamentos, MultiMap sobras, Decimal indice) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			int tamanho = lancamentos.size();
			Cb06 romaneio = null;
			Ab15 tipoDoc = null;
			Integer numRomaneio = 0;
			Ab59 movCodigo = null;
			Ab54 statusItem = null;
			Integer sceRomaneio = 0;
			Ea01 docPedido = null;
			Ea011 itemDoc;
			Ab18 parametro;
			Decimal qtdRomaneio = new Decimal(0);
			Cb061 cbItem = cb061Dao.findItemRomaneioNaoFaturadoByIdItemDoc(idItemDoc);
			if (cbItem != null){
				String romTipoDoc = ab01Dao.findOneStringByCcp("ROMTIPODOC", "SCV");
				if (romTipoDoc == null)
					throw new ValidacaoException("Parâmetro ROMTIPODOC - SCV não encontrado.");
				tipoDoc = ab15Dao.findByUniqueKey(romTipoDoc);
				if (tipoDoc == null)
					throw new ValidacaoException("Tipo de documento informado no parâmetro ROMTIPODOC - SCV não encontrado.");

				romaneio = cbItem.getCb06();
				if (romaneio == null)
					throw new ValidacaoException("Não foi encontrado o romaneio referente ao item do\ndocumento(pedido) para baixar a reserva do mesmo.");
				numRomaneio = romaneio.getCb06num();

				String romResEnt = ab01Dao.findOneStringByCcp("ROMRESENT", "SCV");
				if (romResEnt == null)
					throw new ValidacaoException("Parâmetro ROMRESENT - SCV não encontrado.");
				movCodigo = ab59Dao.findByUniqueKey(romResEnt);

				String romResStat = ab01Dao.findOneStringByCcp("ROMRESSTAT", "SCV");
				if (romResStat == null)
					throw new ValidacaoException("Parâmetro ROMRESSTAT - SCV não encontrado.");
				statusItem = ab54Dao.findByUniqueKey(romResStat);

				sceRomaneio = romaneio.getCb06sce();
				qtdRomaneio = cbItem.getCb061qt();
			} else {
				itemDoc = ea011Dao.get(idItemDoc, false);
				if (itemDoc == null)
					throw new ValidacaoException("Não foi encontrado o item do documento(pedido) para baixar a reserva do mesmo.");

				docPedido = itemDoc.getEa01ByEa011doc();
				if (docPedido == null)
					throw new ValidacaoException("Não foi encontrado o documento referente ao item do\ndocumento(pedido) para baixar a reserva do mesmo.");

				tipoDoc = docPedido.getAb15ByEa01tipo();
				numRomaneio = docPedido.getEa01num();

				parametro = docPedido.getAb18();
				if (parametro == null)
					throw new ValidacaoException("Não foi encontrado o parâmetro de cálculo do documento\nreferente ao item do documento(pedido) para baixar a reserva do mesmo.");

				movCodigo = parametro.getAb59ByAb18codmove();
				statusItem = parametro.getAb54ByAb18state();
				sceRomaneio = docPedido.getEa01sce();
				qtdRomaneio = itemDoc.getValor(indice.intValue()).subtract(ea018Dao.findSomaAtendimentosByItemForaItemDoc(itemDoc.getEa011id(), indice.intValue(), docItem.getEa011id()));

				if (qtdRomaneio.compareTo(0.0) < 0)
					qtdRomaneio = new Decimal(0);
			}

			if (sceRomaneio.equals(1)) {
				super.setMensagem("Baixando Reserva do item " + item.getAb50codigo());
				Long localId = docItemLocal == null
						? docItem != null ? docItem.getAb19ByEa011local() != null ? docItem.getAb19ByEa011local().getAb19id() : null : null
						: docItemLocal.getAb19() != null ? docItemLocal.getAb19().getAb19id() : null;
				String lote = docItemLocal == null ? docItem != null ? docItem.getEa011lote() : null : docItemLocal.getEa0114lote();
				String serie = docItemLocal == null ? docItem != null ? docItem.getEa011serie() : null : docItemLocal.getEa0114serie();
				boolean baixouAlgum = false;
				int posSobra = 0;

				ListResultSet reservas = bc02Dao.findLancamentosByIdItemAndCodMovAndStatusLocalLoteSerieAndTipoAndNumAndEntidadeAndEcfSerie(item.getAb50id(),
						movCodigo != null ? movCodigo.getAb59id() : null, statusItem != null ? statusItem.getAb54id() : null, localId, lote, serie,
						tipoDoc != null ? tipoDoc.getAb15id() : null, numRomaneio,
						documento.getAb80ByEa01ent() != null ? documento.getAb80ByEa01ent().getAb80id() : null, "0");
				if (reservas != null && reservas.size() > 0) {

					for (int k=0; k<reservas.size(); k++) {

						if (quantidade.compareTo(0.0) != 0) {

							Decimal saldoReserva = reservas.getDecimal(k, "bc02qt").subtract(reservas.getDecimal(k, "bc02resBx"));
							if (saldoReserva.compareTo(0.0) != 0) {
								Decimal qtdBaixada = new Decimal(0);
								Decimal sobra;
								if (quantidade.compareTo(saldoReserva) >= 0) {
									qtdBaixada = saldoReserva;
									quantidade = quantidade.subtract(qtdBaixada);
								} else {
									qtdBaixada = quantidade;
									quantidade = new Decimal(0);
								}
								sobra = saldoReserva.subtract(qtdBaixada);
								qtdRomaneio = qtdRomaneio.subtract(qtdBaixada);

								lancamentos.addRow();

								lancamentos.setValueAt(item.getAb50mps().equals(0) ? dates[0] : dates[1], tamanho, "dataLancamento");
								lancamentos.setValueAt(item, tamanho, "bc02Item");
								lancamentos.setValueAt(documento.getEa01dtemis(), tamanho, "dataEmissao");
								lancamentos.setValueAt(documento.getEa01ecfserie(), tamanho, "bc02ecfserie");
								lancamentos.setValueAt(reservas.getLong(k, "bc02cc"), tamanho, "bc02cc");
								lancamentos.setValueAt(tipoDoc.getAb15id(), tamanho, "bc02tipoped");
								lancamentos.setValueAt(numRomaneio, tamanho, "bc02numped");
								lancamentos.setValueAt(reservas.getLong(k, "bc02un"), tamanho, "bc02un");

								lancamentos.setValueAt(parametroCalculo.getAb59ByAb18codmovb().getAb59id(), tamanho, "bc02CodMovSaida");
								lancamentos.setValueAt(reservas.getLong(k, "bc02stat"), tamanho, "bc02statSaida");
								lancamentos.setValueAt(reservas.getLong(k, "bc02local"), tamanho, "bc02LocalSaida");
								lancamentos.setValueAt(reservas.getString(k, "bc02lote"), tamanho, "bc02loteSaida");
								lancamentos.setValueAt(reservas.getString(k, "bc02serie"), tamanho, "bc02serieSaida");
								lancamentos.setValueAt(documento.getAb15ByEa01tipo().getAb15id(), tamanho, "bc02tipoDocSaida");
								lancamentos.setValueAt(documento.getEa01num(), tamanho, "bc02numDocSaida");
								lancamentos.setValueAt(documento.getAb80ByEa01ent().getAb80id(), tamanho, "bc02entSaida");
								lancamentos.setValueAt(null, tamanho, "bc02tipoDoc3");
								lancamentos.setValueAt(0, tamanho, "bc02numDoc3");
								lancamentos.setValueAt(null, tamanho, "bc02ent3");
								lancamentos.setValueAt(qtdBaixada, tamanho, "quantidade");

								if (docPedido != null) {
									if (docPedido.getEa01pedatend().equals(2) && quantidade.compareTo(0.0) > 0 && sobra.compareTo(0.0) > 0) {
										super.setMensagem("Transferindo sobras das reservas do item " + item.getAb50codigo());
										int tamanhoSobras = sobras.size();
										sobras.addRow();
										sobras.setValueAt(item.getAb50mps().equals(0) ? dates[0] : dates[1], tamanhoSobras, "dataLancamento");
										sobras.setValueAt(item, tamanhoSobras, "bc02Item");
										sobras.setValueAt(documento.getEa01dtemis(), tamanhoSobras, "dataEmissao");
										sobras.setValueAt(documento.getAb15ByEa01tipo().getAb15id(), tamanhoSobras, "bc02tipoDoc");
										sobras.setValueAt(documento.getEa01num(), tamanhoSobras, "bc02numDoc");
										sobras.setValueAt(documento.getAb80ByEa01ent().getAb80id(), tamanhoSobras, "bc02ent");
										sobras.setValueAt(documento.getEa01ecfserie(), tamanhoSobras, "bc02ecfserie");

										sobras.setValueAt(reservas.getLong(k, "bc02cc"), tamanhoSobras, "bc02cc");
										sobras.setValueAt(reservas.getLong(k, "bc02un"), tamanhoSobras, "bc02un");
										sobras.setValueAt(tipoDoc.getAb15id(), tamanhoSobras, "bc02tipoped");
										sobras.setValueAt(numRomaneio, tamanhoSobras, "bc02numped");

										if (parametroCalculo.getAb59ByAb18codmovs() == null)
											throw new ValidacaoException("Necessário informar o cód. de mov. de saída no Parâmetro de Cálculo.");
										sobras.setValueAt(parametroCalculo.getAb59ByAb18codmovs().getAb59id(), tamanhoSobras, "bc02CodMovSaida");
										sobras.setValueAt(reservas.getLong(k, "bc02stat"), tamanhoSobras, "bc02statSaida");
										sobras.setValueAt(reservas.getLong(k, "bc02local"), tamanhoSobras, "bc02LocalSaida");
										sobras.setValueAt(reservas.getString(k, "bc02lote"), tamanhoSobras, "bc02loteSaida");
										sobras.setValueAt(reservas.getString(k, "bc02serie"), tamanhoSobras, "bc02serieSaida");
										sobras.setValueAt(null, tamanhoSobras, "bc02tipoDoc3Saida");
										sobras.setValueAt(0, tamanhoSobras, "bc02numDoc3Saida");
										sobras.setValueAt(null, tamanhoSobras, "bc02ent3Saida");

										if (parametroCalculo.getAb59ByAb18codmove() == null)
											throw new ValidacaoException("Necessário informar o cód. de mov. de entrada no Parâmetro de Cálculo.");
										if (parametroCalculo.getAb54ByAb18stater() == null)
											throw new ValidacaoException("Necessário informar o status de estorno de entrada no Parâmetro de Cálculo.");
										sobras.setValueAt(parametroCalculo.getAb59ByAb18codmove().getAb59id(), tamanhoSobras, "bc02CodMovEntrada");
										sobras.setValueAt(parametroCalculo.getAb54ByAb18stater().getAb54id(), tamanhoSobras, "bc02statEntrada");
										sobras.setValueAt(reservas.getLong(k, "bc02local"), tamanhoSobras, "bc02LocalEntrada");
										sobras.setValueAt(reservas.getString(k, "bc02lote"), tamanhoSobras, "bc02loteEntrada");
										sobras.setValueAt(reservas.getString(k, "bc02serie"), tamanhoSobras, "bc02serieEntrada");
										sobras.setValueAt(null, tamanhoSobras, "bc02tipoDoc3Entrada");
										sobras.setValueAt(0, tamanhoSobras, "bc02numDoc3Entrada");
										sobras.setValueAt(null, tamanhoSobras, "bc02ent3Entrada");

										sobras.setValueAt(sobra, tamanhoSobras, "quantidade");
										qtdBaixada = qtdBaixada.sum(sobra);
									}
								}

								Long idBc02 = reservas.getLong(k, "bc02id");
								bc02Dao.updateAcumulaValorInBc02resbx(idBc02, qtdBaixada);
								tamanho = lancamentos.size();
								baixouAlgum = true;
							}
						} else {
							if (qtdRomaneio.compareTo(0.0) > 0) {
								posSobra = k;
							}
							break;
						}
					}

					if (docPedido != null) {
						if (docPedido.getEa01pedatend().equals(2) && posSobra > 0 && posSobra < reservas.size() && sequencia == ultimaSequencia) {
							super.setMensagem("Transferindo sobras das reservas do item " + item.getAb50codigo());
							for (int m = posSobra; m < reservas.size(); m++) {
								Decimal saldoReserva = reservas.getDecimal(m, "bc02qt").subtract(reservas.getDecimal(m, "bc02resBx"));
								if (saldoReserva.compareTo(0.0) != 0) {
									int tamanhoSobras = sobras.size();
									sobras.addRow();
									sobras.setValueAt(item.getAb50mps().equals(0) ? dates[0] : dates[1], tamanhoSobras, "dataLancamento");
									sobras.setValueAt(item, tamanhoSobras, "bc02Item");
									sobras.setValueAt(documento.getEa01dtemis(), tamanhoSobras, "dataEmissao");
									sobras.setValueAt(documento.getAb15ByEa01tipo().getAb15id(), tamanhoSobras, "bc02tipoDoc");
									sobras.setValueAt(documento.getEa01num(), tamanhoSobras, "bc02numDoc");
									sobras.setValueAt(documento.getAb80ByEa01ent().getAb80id(), tamanhoSobras, "bc02ent");
									sobras.setValueAt(documento.getEa01ecfserie(), tamanhoSobras, "bc02ecfserie");

									sobras.setValueAt(reservas.getLong(m, "bc02cc"), tamanhoSobras, "bc02cc");
									sobras.setValueAt(reservas.getLong(m, "bc02un"), tamanhoSobras, "bc02un");
									sobras.setValueAt(tipoDoc.getAb15id(), tamanhoSobras, "bc02tipoped");
									sobras.setValueAt(numRomaneio, tamanhoSobras, "bc02numped");

									if (parametroCalculo.getAb59ByAb18codmovs() == null)
										throw new ValidacaoException("Necessário informar o cód. de mov. de saída no Parâmetro de Cálculo.");
									sobras.setValueAt(parametroCalculo.getAb59ByAb18codmovs().getAb59id(), tamanhoSobras, "bc02CodMovSaida");
									sobras.setValueAt(reservas.getLong(m, "bc02stat"), tamanhoSobras, "bc02statSaida");
									sobras.setValueAt(reservas.getLong(m, "bc02local"), tamanhoSobras, "bc02LocalSaida");
									sobras.setValueAt(reservas.getString(m, "bc02lote"), tamanhoSobras, "bc02loteSaida");
									sobras.setValueAt(reservas.getString(m, "bc02serie"), tamanhoSobras, "bc02serieSaida");
									sobras.setValueAt(null, tamanhoSobras, "bc02tipoDoc3Saida");
									sobras.setValueAt(0, tamanhoSobras, "bc02numDoc3Saida");
									sobras.setValueAt(null, tamanhoSobras, "bc02ent3Saida");

									if (parametroCalculo.getAb59ByAb18codmove() == null)
										throw new ValidacaoException("Necessário informar o cód. de mov. de entrada no Parâmetro de Cálculo.");
									if (parametroCalculo.getAb54ByAb18stater() == null)
										throw new ValidacaoException("Necessário informar o status de estorno de entrada no Parâmetro de Cálculo.");
									sobras.setValueAt(parametroCalculo.getAb59ByAb18codmove().getAb59id(), tamanhoSobras, "bc02CodMovEntrada");
									sobras.setValueAt(parametroCalculo.getAb54ByAb18stater().getAb54id(), tamanhoSobras, "bc02statEntrada");
									sobras.setValueAt(reservas.getLong(m, "bc02local"), tamanhoSobras, "bc02LocalEntrada");
									sobras.setValueAt(reservas.getString(m, "bc02lote"), tamanhoSobras, "bc02loteEntrada");
									sobras.setValueAt(reservas.getString(m, "bc02serie"), tamanhoSobras, "bc02serieEntrada");
									sobras.setValueAt(null, tamanhoSobras, "bc02tipoDoc3Entrada");
									sobras.setValueAt(0, tamanhoSobras, "bc02numDoc3Entrada");
									sobras.setValueAt(null, tamanhoSobras, "bc02ent3Entrada");

									sobras.setValueAt(saldoReserva, tamanhoSobras, "quantidade");

									Long idBc02 = reservas.getLong(m, "bc02id");
									bc02Dao.updateAcumulaValorInBc02resbx(idBc02, saldoReserva);
								}
							}
						}
					}
				}

				if (docPedido != null) {
					if ((docPedido.getEa01pedatend().equals(2) && sequencia == ultimaSequencia) || !baixouAlgum) {
						Integer qtdPreReserva = bc05Dao.findCountByTipoAndNum(docPedido.getAb15ByEa01tipo().getAb15id(), docPedido.getEa01num());
						if (qtdPreReserva != null && qtdPreReserva.compareTo(0) > 0) {
							throw new ValidacaoException("Não é possível faturar o pedido "+ docPedido.getEa01num() + " pois o mesmo possui " + qtdPreReserva + " registros na pré-reserva que precisam ser compensados ou excluídos.");
						}
					}
				}
			}
			if (quantidade.compareTo(0.0) > 0) {
				baixarItem(item, quantidade, dates, documento, docItem,docItemLocal, parametroCalculo, lancamentos);
			}
		} catch (Exception e) {
			throw e;
		}
	}
  
  private void efetuarBaixa (Ea01 dadosDoc, Ab18 dadosParametro, java.util.Date [] dataLancamento, sam.types.Decimal quantidadeCampoDoc, sam.types.Decimal vinculoDocPedido) throws sam.kernel.exceptions.ThreadCanceladaException, Exception, sam.kernel.exceptions.ValidacaoException
  {
    try
    {
      sam.business.cgs.Ab59BO ab59BO = sam.kernel.ProcessoMultitec.factory.getAb59BO ();

      Bc02BO bc02BO = sam.kernel.ProcessoMultitec.factory.getBc02BO ();
      bc02BO.setControleThread (getControleThread ());

      sam.business.cgs.Ab76BO ab76BO = sam.kernel.ProcessoMultitec.factory.getAb76BO ();
      ab76BO.setControleThread (getControleThread ());


      MultiMap multiMapBC02 = new MultiMap ("dataLancamento, bc02Item, dataEmissao, bc02ecfserie, bc02cc, bc02tipoped, bc02numped, bc02un, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDocSaida, bc02numDocSaida, bc02entSaida, bc02tipoDoc3, bc02numDoc3, bc02ent3, quantidade");
      MultiMap multiMapBC02Transferencia = new MultiMap ("dataLancamento, bc02Item, dataEmissao, bc02tipoDoc, bc02numDoc, bc02ent, bc02ecfserie, bc02cc, bc02un, bc02tipoped, bc02numped, bc02CodMovSaida, bc02statSaida, bc02LocalSaida, bc02loteSaida, bc02serieSaida, bc02tipoDoc3Saida, bc02numDoc3Saida, bc02ent3Saida, bc02CodMovEntrada, bc02statEntrada, bc02LocalEntrada, bc02loteEntrada, bc02serieEntrada, bc02tipoDoc3Entrada, bc02numDoc3Entrada, bc02ent3Entrada, quantidade"); //multimap para acumular as transferências, usado em pedido reserva


      Ab59 ab59Saida = dadosParametro.getAb59ByAb18codmovb ();
      if (ab59Saida == null)
        throw new sam.kernel.exceptions.ValidacaoException ("Necessário informar no parâmetro de cálculo o código de movimentação de saída para baixa.");
      else
        ab59BO.validarCodigoMovimentacao (ab59Saida, 1);


      java.util.List lst = new java.util.ArrayList ();
      Long tmpIdSeqItemPedido = null;


      if (dadosDoc.getEa011s () != null && dadosDoc.getEa011s ().size () > 0)
      {
        for (Ea011 ea011 : dadosDoc.getEa011s ())
        {
          if (super.isCancelado ())
            throw new sam.kernel.exceptions.ThreadCanceladaException ();

          if (ea011.getEa011ti ().equals (0))
          {
            Ab50 ab50DocItem = ea011.getAb50 ();
            if (ab50DocItem.getAb50movest ().equals (0))
              continue;


            tmpIdSeqItemPedido = ea018Dao.findIdSeqItemPedidoByIdSeqItemDocAtendimento (ea011.getEa011id ());
            if (tmpIdSeqItemPedido != null)
              lst.add (tmpIdSeqItemPedido); //add o id do item do pedido se tiver vínculo


            if (ea011.getEa0114s () != null && ea011.getEa0114s ().size () > 0)
            {
              java.util.TreeSet<Ea0114> lstEa0114s = new java.util.TreeSet<> (new java.util.Comparator<Ea0114> (){
                @Override public int compare (Ea0114 a, Ea0114 b){ return a.getEa0114seq ().compareTo (b.getEa0114seq ());} });

              lstEa0114s.addAll (ea011.getEa0114s ());

              int tamanho = lstEa0114s.size ();
              int countEa0114s = 1;

              for (Ea0114 ea0114 : lstEa0114s)
              {
                if (tmpIdSeqItemPedido == null)
                  baixarItem (ab50DocItem, ea0114.getEa0114qt (), dataLancamento, dadosDoc, ea011, ea0114, dadosParametro, multiMapBC02);
                else
                  baixarReservaItem (ab50DocItem, ea0114.getEa0114qt (), dataLancamento, dadosDoc, ea011, ea0114, dadosParametro, tmpIdSeqItemPedido, countEa0114s, tamanho, multiMapBC02, multiMapBC02Transferencia, quantidadeCampoDoc);

                countEa0114s++;

              } //end sub itens
            }
            else
            {
              if (!ea011.getEa011formula ().equals (0) && (ea011.getEa011formula ().compareTo (0) <= 0 || vinculoDocPedido == null || vinculoDocPedido.intValue () != 0))
              {
                Map<Long, Decimal> mapaComposicao = ab76BO.explodirComposicaoListaComponentes (ea011.getAb50 ().getAb50id (), ea011.getEa011formula (), ea011.getValor (Integer.valueOf (quantidadeCampoDoc.intValue ())), false, true);
            
                if (mapaComposicao != null && mapaComposicao.size () > 0)
                {
                  for (Long tmpIdAb50 : mapaComposicao.keySet ())
                  {
                    Decimal tmpQuantidade = mapaComposicao.get (tmpIdAb50);

                    Ab50 tmpAb50 = ab50Dao.get (tmpIdAb50);
                    
                    if (tmpAb50.getAb50movest ().equals (0))
                      continue;
                    
                    baixarItem (tmpAb50, tmpQuantidade, dataLancamento, dadosDoc, ea011, null, dadosParametro, multiMapBC02);
                  }
                }               
              }
              else
              {
                if (tmpIdSeqItemPedido == null)
                  baixarItem (ab50DocItem, ea011.getValor (quantidadeCampoDoc.intValue ()), dataLancamento, dadosDoc, ea011, null, dadosParametro, multiMapBC02);
                else
                  baixarReservaItem (ab50DocItem, ea011.getValor (quantidadeCampoDoc.intValue ()), dataLancamento, dadosDoc, ea011, null, dadosParametro, tmpIdSeqItemPedido, 0, 0, multiMapBC02, multiMapBC02Transferencia, quantidadeCampoDoc);
              }
            }
          }
        }
      }

      bc02BO.baixarEstoque (multiMapBC02, dataLancamento, true, dadosParametro.getAb18consresplan ().equals (1));

      bc02BO.geraLctoTransfEstoque (multiMapBC02Transferencia, dataLancamento, false, false, false);


      if (lst != null && lst.size () > 0)
        ea01Dao.updateEa01SCEByIdsItens (lst);
    }
    catch (Exception e)
    {
      throw e;
    }
  }

  @Custom (projeto="Maliber")
  protected void entradaItem (Ab50 ab50, final Decimal quantidadeRecebida, final Decimal inQuantidade, final Decimal inValorUnitario, final Decimal inValorTotal, final Decimal inQuantidadeCampoEstoque, final java.util.Date [] dataLancamento, Ea01 ea01, Ea011 ea011, Ea011 ea011Consolidado, Ea0114 ea0114, Ab18 dadosParametro, java.util.List <Bc02> lancamentos) throws sam.kernel.exceptions.ThreadCanceladaException, Exception, sam.kernel.exceptions.ValidacaoException
  {
    try
    {
      Bc02 bc02 = new Bc02 ();

      //usa o item de estoque quando o item do documento indicar um
      if (ab50.getAb50ByAb50itemest () != null)
        ab50 = ab50.getAb50ByAb50itemest ();

      Ab59 ab59Entrada = dadosParametro.getAb59ByAb18codmovent ();

      String um = (ea011 == null) ? ab50.getAb50umu () : ea011.getEa011umc ();


      Ab15 ab15ReferenciaDoc = ea01.getAb15ByEa01tipo (); //ab15ReferenciaDoc
      Integer ab80ReferenciaDoc = ea01.getEa01num (); //ab15ReferenciaNumDoc

      Ab80 ab80Entidade = ea01.getAb80ByEa01ent (); //ab80Entidade


      if (ea01.getEa01tipooper ().equals (5) && ab59Entrada.getAb59saldodoc () != 1)
        throw new sam.kernel.exceptions.ValidacaoException ("Operação de Remessa. O código de movimentação de entrada deve estar\nconfigurado como Requer saldo por Documento.");

      
      Ab20 ab20 = (ea0114 != null) ? ea0114.getAb20 () : ((ea011 != null) ? ((ea011.getAb20 () != null) ? ea011.getAb20 () : null) : null);
      Ab36 ab36 = (ea0114 != null) ? ea0114.getAb36 () : ((ea011 != null) ? ((ea011.getAb36 () != null) ? ea011.getAb36 () : null) : null);
      Ab54 ab54 = (ea0114 != null) ? ea0114.getAb54 () : ((ea011 != null) ? ((ea011.getAb54 () != null) ? ea011.getAb54 () : null) : ab50.getAb54 ());
      Ab19 ab19 = (ea0114 != null) ? ea0114.getAb19 () : ((ea011 != null) ? ((ea011.getAb19ByEa011local () != null) ? ea011.getAb19ByEa011local () : null) : ab50.getAb19ByAb50local ());//ab19 local


      if (ab54 == null || ab19 == null)
        throw new sam.kernel.exceptions.ValidacaoException ("Necessário informar o status e o local para dar entrada no item " + ab50.getAb50codigo () + ".");


      String tmpEa0114lote = (ea0114 != null) ? ea0114.getEa0114lote () : ((ea011 != null) ? ea011.getEa011lote () : null); //ea0114Lote
      String tmpEa0114serie = (ea0114 != null) ? ea0114.getEa0114serie () : ((ea011 != null) ? ea011.getEa011serie () : null); //ea0114Serie
      java.util.Date tmpEa0114dtvalid = (ea0114 != null) ? ea0114.getEa0114dtvalid () : ((ea011 != null) ? ea011.getEa011dtvalid () : null);

      bc02.comporEntidade
        (
          getVariaveisDoSistema ().getEmpresaCentralizadora (bc02.getNomeEmpCentralizadora ()),
          (ab50.getAb50mps ().equals (0)) ? dataLancamento [0] : dataLancamento [1], //data materiais + data produção
          ab50, //ab50 item
          um, //unidade de medida
          ab59Entrada, //ab59 movimento
          ab59Entrada.getAb59mov (), //ab59 movimento
          ab59Entrada.getAb59descr (), //ab59 descrição
          ab20,
          ab54, //ab54 status
          ab19, //ab19 local
          tmpEa0114lote, //ea0114Lote
          tmpEa0114serie, //ea0114Serie
          null,
            
          new Decimal (0),
          new Decimal (0),
          new Decimal (0),
          new Decimal (0),
          new Decimal (0),
          new Decimal (0),
          new Decimal (0),
          new Decimal (0),
          null,
          new Integer (0),
          ab15ReferenciaDoc, //ab15ReferenciaDoc
          ab80ReferenciaDoc, //ab15ReferenciaNumDoc
          ea01.getEa01ecfserie (),
          ab80Entidade, //ab80Entidade
            
          (ea011 != null) ? ea011.getEa011dtfabric () : null,
          tmpEa0114dtvalid,
          ea01.getEa01dtemis(),
          ab36,
          new Decimal (0),
            
          ab15ReferenciaDoc, //ab15ReferenciaDoc
          ab80ReferenciaDoc, //ab15ReferenciaNumDoc
          ab80Entidade, //ab80Entidade

          sam.util.MetodosDiversos.getDataUsrUltimaAlteracao (),
          getVariaveisDoSistema ().getUsuarioLogado ().getAa30niveldefault ());

      if (ea0114 != null)
      {
        final Decimal quantidadeSubItem = ea011Consolidado.getValor (inQuantidadeCampoEstoque.intValue ());
        final Decimal valorUnitario = ea011Consolidado.getValor (inValorUnitario.intValue ());

        Decimal quantidadeAplicada = null;

        quantidadeAplicada = ea0114.getEa0114qt ();
        final Decimal fator = quantidadeAplicada.divide (quantidadeSubItem, Scale.ROUND_34);

        for (int i = 0; i < 130; i++)
        {
          if (i == inQuantidadeCampoEstoque.intValue ())
            bc02.setValor (i, quantidadeAplicada);

          else
          if (i == inValorUnitario.intValue ())
            bc02.setValor (i, valorUnitario);

          else
          {
            Decimal valor = new Decimal (0);

            //o último sub item recebe o saldo restante
            if (!ea0114.getEa0114seq ().equals (ea011.getEa0114s ().size ()))
            {
              valor = ea011.getValor (i).multiply (fator).round (6); //arredondado em 6 casas decimais
            }
            else
              valor = ea011Consolidado.getValor (i);

            bc02.setValor (i, valor);

            ea011Consolidado.setValor (i, (ea011Consolidado.getValor (i)).subtract (valor));
          }
        }

        entradaDeItemCustomizado (bc02, ea0114);
      }
      else  if (ea011 != null)
      {
        for (int i = 0; i < 130; i++)
          bc02.setValor (i, ea011.getValor (i));
      }
      else
      {
        bc02.setValor (inQuantidade.intValue (), quantidadeRecebida);
        bc02.setValor (inQuantidadeCampoEstoque.intValue (), quantidadeRecebida);

        Decimal tmpBc02Ptot = ab50.getAb50pmatu ();
          
        bc02.setValor (inValorUnitario.intValue (), tmpBc02Ptot);

        bc02.setValor (inValorTotal.intValue (), quantidadeRecebida.multiply (tmpBc02Ptot));
      }

      if (ea01.getEa01oper ().equals (0) && ea01.getEa01tipooper ().equals (4) && ea011 != null)
      {
        ListResultSet lista = ea019Dao.findDadosItemDevolvidoByIdItemDoc (ea011.getEa011id ());

        if (lista != null && lista.size () > 0)
        {
          Long tmpBc02entSaidaDoc = lista.getLong (0, "ea01tipo");
          Integer tmpBc02numDoc = lista.getInteger (0, "ea01num");
          Long tmpBc02entidade = lista.getLong (0, "ea01ent");
          String tmpBc02ecfserie = lista.getString (0, "ea01ecfserie");
          Long tmpBc02item = lista.getLong (0, "ea011item");

          Bc02 tmpBc02 = RootDAO.factory.getBc02DAO ().findLancamentoByCodMovAndTipoAndNumAndEntidadeAndEcfSerie (tmpBc02entSaidaDoc, tmpBc02numDoc, tmpBc02entidade, tmpBc02ecfserie, tmpBc02item);

          if (tmpBc02 != null)
            bc02.setBc02 (tmpBc02);
        }
      }

      lancamentos.add (bc02);
    }
    catch (Exception e)
    {
      throw e;
    }

  } //end entradaItem

  private void efetuarEntrada (Ea01 dadosDoc, Ab18 dadosParametro, final String operacao, final java.util.Map <Long, Integer> mapaPrincipalLctoEstoque, boolean atualizarCampo) throws sam.kernel.exceptions.ThreadCanceladaException, Exception, sam.kernel.exceptions.ValidacaoException
  {
    try
    {      
      sam.business.cgs.Ab59BO ab59BO = sam.kernel.ProcessoMultitec.factory.getAb59BO ();


      Bc02BO bc02BO = sam.kernel.ProcessoMultitec.factory.getBc02BO ();
      bc02BO.setControleThread (getControleThread ());


      sam.business.cgs.Ab76BO ab76BO = sam.kernel.ProcessoMultitec.factory.getAb76BO ();
      ab76BO.setControleThread (getControleThread ());
      
      Bc05BO bc05BO = sam.kernel.ProcessoMultitec.factory.getBc05BO ();

      java.util.List <Bc02> lancamentos = new java.util.ArrayList <> ();
      

      Ab59 ab59Entrada = dadosParametro.getAb59ByAb18codmovent ();
      
      if (ab59Entrada == null)
        throw new sam.kernel.exceptions.ValidacaoException ("Necessário informar no parâmetro de cálculo o código de movimentação de entrada.");
      else
        ab59BO.validarCodigoMovimentacao (ab59Entrada, 0);

      
      sam.types.Decimal ea01qtde = ab01Dao.findOneDecimalByCcp ("CAMPODOCQTDE", "CAS"); //documento
      
      if (ea01qtde == null)
        throw new sam.kernel.exceptions.ValidacaoException ("Parâmetro CAMPODOCQTDE - CAS não encontrado.");

      
      sam.types.Decimal ea01unit = ab01Dao.findOneDecimalByCcp ("CAMPODOCUNIT", "CAS");
      
      if (ea01unit == null)
        throw new sam.kernel.exceptions.ValidacaoException ("Parâmetro CAMPODOCUNIT - CAS não encontrado.");

      
      sam.types.Decimal ea01tot = ab01Dao.findOneDecimalByCcp ("CAMPODOCTOTAL", "CAS");
      
      if (ea01tot == null)
        throw new sam.kernel.exceptions.ValidacaoException ("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
      
      
      sam.types.Decimal bc02qt = ab01Dao.findOneDecimalByCcp ("CAMPOQTDESCE", "CAS");
      
      if (bc02qt == null)
        throw new sam.kernel.exceptions.ValidacaoException ("Parâmetro CAMPOQTDESCE - CAS não encontrado.");


      sam.types.Decimal movSceComp = ab01Dao.findOneDecimalByCcp ("MOVSCECOMP", "SRF"); //Movimenta SCE composição
      

      Date [] dataLancamento = bc02BO.confirmarDataLancamentoPermiteAnterior ((dadosDoc.getEa01oper ().equals (0)) ? dadosDoc.getEa01dtes () : dadosDoc.getEa01dtemis ());


      if (dadosDoc.getEa011s () != null && dadosDoc.getEa011s ().size () > 0)
      {
        for (Ea011 ea011Consolidado : dadosDoc.getEa011s ())
        {
          if (super.isCancelado ())
            throw new sam.kernel.exceptions.ThreadCanceladaException ();

          
          if (ea011Consolidado.getEa011ti ().equals (0))
          {
            Ab50 ab50DocItem = ea011Consolidado.getAb50 ();
            if (ab50DocItem.getAb50movest ().equals (0))
              continue;

            
            if (ea011Consolidado.getEa0114s () != null && ea011Consolidado.getEa0114s ().size () > 0)
            {
              Ea011 ea011 = new Ea011 ();

              for (int i = 0; i < 130; i++)
              {
                ea011.setValor (i, ea011Consolidado.getValor (i)); //pega os valores do consolidado para manter o valor acumulado
              }


              java.util.TreeSet<Ea0114> lstEa0114s = new java.util.TreeSet<> (new java.util.Comparator<Ea0114> (){
                @Override public int compare (Ea0114 a, Ea0114 b){ return a.getEa0114seq ().compareTo (b.getEa0114seq ());} });

              lstEa0114s.addAll (ea011Consolidado.getEa0114s ());


              for (Ea0114 ea0114 : lstEa0114s)
              {
                entradaItem (ab50DocItem, null, null, ea01unit, null, bc02qt, dataLancamento, dadosDoc, ea011Consolidado, ea011, ea0114, dadosParametro, lancamentos);
              }
            }
            else
            {
              if (!ea011Consolidado.getEa011formula ().equals (0) && (ea011Consolidado.getEa011formula ().compareTo (0) <= 0 || movSceComp == null || movSceComp.intValue () != 0))
              {
                Map<Long, Decimal> mapaComposicao = ab76BO.explodirComposicaoListaComponentes (ea011Consolidado.getAb50 ().getAb50id (), ea011Consolidado.getEa011formula (), ea011Consolidado.getValor (Integer.valueOf (bc02qt.intValue ())), false, true);
                
                if (mapaComposicao != null && mapaComposicao.size () > 0)
                {
                  for (Long tmpIdAb50 : mapaComposicao.keySet ())
                  {
                    Decimal tmpQuantidade = mapaComposicao.get (tmpIdAb50);

                    Ab50 tmpAb50 = ab50Dao.get (tmpIdAb50);
                    
                    if (tmpAb50.getAb50movest ().equals (0))
                      continue;
                    
                    entradaItem (tmpAb50, tmpQuantidade, ea01qtde, ea01unit, ea01tot, bc02qt, dataLancamento, dadosDoc, null, null, null, dadosParametro, lancamentos);
                  }
                }               
              }
              else
              {
                entradaItem (ab50DocItem, null, null, null, null, bc02qt, dataLancamento, dadosDoc, ea011Consolidado, null, null, dadosParametro, lancamentos);
              }
            }
          }
        }
      }

      if (lancamentos != null && lancamentos.size () > 0)
      {
        boolean exsLctoMaterial = false;
        boolean exsLctoProducao = false;

        java.util.HashSet <Long> lstAb50 = new java.util.HashSet <> ();
        
        for (Bc02 bc02 : lancamentos)
        {
          Integer tmpBc02LctPrinc = 0;
          
          if (operacao.equals ("a"))
          {
            tmpBc02LctPrinc = bc02.getBc02lctprinc ();

            bc02.setBc02lctprinc (2);
          }
          

          int gravou = bc02BO.gravarLancamentoEstoque (bc02);
          
          lstAb50.add (bc02.getAb50ByBc02item ().getValorId ());
          
          if (gravou == 0)
            exsLctoMaterial = true;
          else
          if (gravou == 1)
            exsLctoProducao = true;
          

          if (operacao.equals ("a")) //guarda o valor anterior
            mapaPrincipalLctoEstoque.put (bc02.getBc02id (), tmpBc02LctPrinc);
          

          if (!operacao.equals ("a") && bc02.getAb59 ().getAb59mov ().equals (0) && bc02.getAb59 ().getAb59prereserva ().equals (1))
            bc05BO.compensarPreReserva (bc02.getAb50ByBc02item (), bc02.getBc02qt (), bc02.getBc02data (), ((bc02.getAb19 () != null) ? bc02.getAb19().getAb19id () : null), bc02.getBc02lote (), bc02.getBc02serie (), ((bc02.getAb54 () != null) ? bc02.getAb54().getAb54id() : null));          
        }


        Date data = dataLancamento [0];
        Date dataProducao = dataLancamento [1];

        boolean atualizarDatas = false;


        if (exsLctoMaterial)
        {
          Date dataUltimoMovimento = ab01Dao.findOneDateByCcp ("DATAULTLCTMAT", "SCE");
          
          if (dataUltimoMovimento != null && data.compareTo (dataUltimoMovimento) < 0)
            atualizarDatas = true;
        }

        if (exsLctoProducao)
        {
          Date dataUltimoLctoProducao = ab01Dao.findOneDateByCcp ("DATAULTLCTPROD", "SCE");
        
          if (dataUltimoLctoProducao != null && dataProducao.compareTo (dataUltimoLctoProducao) < 0)
            atualizarDatas = true;
        }


        Ab01BO ab01BO = sam.kernel.ProcessoMultitec.factory.getAb01BO ();
        

        if (atualizarDatas)
        {
          for (Long ab50id : lstAb50)
          {
            ab50Dao.updateAtuLcto (ab50id, 1);
          }
          

          Date dataAtualizar = null;

          if (exsLctoMaterial && exsLctoProducao)
          {
            if (data.compareTo (dataProducao) < 0)
              dataAtualizar = data;
            else
              dataAtualizar = dataProducao;
          }
          else  if (exsLctoMaterial)
            dataAtualizar = data;
          else  if (exsLctoProducao)
            dataAtualizar = dataProducao;


          if ((atualizarCampo || (dadosDoc.getEa01sce ().equals (3) && !atualizarCampo)) && !operacao.equals ("a"))
          {
            SCE0607BO sce0607BO = sam.kernel.ProcessoMultitec.factory.getSCE0607BO (); //atualizar estoque por item
            sce0607BO.setControleThread (getControleThread ());

            sce0607BO.atualizarLancamentosItensNecessarios (dataAtualizar);            
          }
        }
        else
          ab01BO.atualizarDatasEstoque (dataLancamento, exsLctoMaterial, exsLctoProducao);
      }
    }
    catch (Exception e)
    {
      throw e;
    }
  }
    private final Ea0114DAO ea0114Dao = RootDAO.factory.getEa0114DAO();
    private final Ea101DAO ea101Dao = RootDAO.factory.getEa101DAO();
    private final Ea1011DAO ea1011Dao = RootDAO.factory.getEa1011DAO();		
    
    /**
     * Executa uma saida para um item.
     * 
     * @param item, item de saida.
     * @param qtde da composicao modo kit.
     * @param campoQtde, campo qtde movimentacao de saida.
     * @param campoUnit, campo unitario movimentacao de saida.
     * @param campoTotal, campo total movimentacao de saida.
     * @param qtdeFat, campo de quantidade faturada.
     * @param data, datas de movimentacao.
     * @param venda, documento de saida.
     * @param itemVenda, item do documento.
     * @param itemCalculo, valores ainda nao distribuidos entre os lotes/series.
     * @param loteSerie, lote/serie do item.
     * @param parametro, parametros de faturamento.    
     * @param lancamentos, lista de lancamentos.       
     * @throws Exception.    
     */	
    private void saidaItem(Ab50 item, Decimal qtde, 
                           Decimal campoQtde, Decimal campoUnit, Decimal campoTotal, Decimal qtdeFat,
                           Date[] data, Ea01 venda, Ea011 itemVenda, Ea011 itemCalculo, 
                           Ea0114 loteSerie, Ab18 parametro, 
                           List<Bc02> lancamentos) throws ThreadCanceladaException, 
    		                                                   Exception, 
    		                                                   ValidacaoException {
    	try {
	        Bc02 mov = new Bc02();
	        Ab50 itemPai = null;
	        if (item.getAb50ByAb50itemest() != null) {
                itemPai = item.getAb50ByAb50itemest();
	        } else {
	        	itemPai = item;
	        }
	        Ab59 cod = parametro.getAb59ByAb18codmovb();
	        String unidade = null;
	        if (itemVenda != null)
                unidade = itemVenda.getEa011umc();
	        else
	        	unidade = itemPai.getAb50umu();
	        		
	        // Preencher os dados basicos    
	        Ab15 tipoDocumento = venda.getAb15ByEa01tipo();
	        Integer numDoc = venda.getEa01num();
	        Ab80 entity = venda.getAb80ByEa01ent();   
	        
	        Ab20 centroCusto = null;
	        if (loteSerie != null)
	        	centroCusto = loteSerie.getAb20();	        
	        else if (itemVenda != null)
	        	if (itemVenda.getAb20() != null)
	        		centroCusto = itemVenda.getAb20();

	        Ab36 unit = null;
	        if (loteSerie != null)
	        	unit = loteSerie.getAb36();	        
	        else if (itemVenda != null)
	        	if (itemVenda.getAb36() != null)
	        		unit = itemVenda.getAb36();
	        
	        Ab54 status = null;
	        if (loteSerie != null)
	        	status = loteSerie.getAb54();	        
	        else if (itemVenda != null)
	        	if (itemVenda.getAb54() != null)
	        		status = itemVenda.getAb54();
	        
	        Ab19 local = null;
	        if (loteSerie != null) 
	        	local = loteSerie.getAb19();
	        
	        else if (itemVenda != null)
	        	if (itemVenda.getAb19ByEa011local() != null)
	        		local = itemVenda.getAb19ByEa011local();
	        
	        String lote = null;
	        if (loteSerie != null)
	        	lote = loteSerie.getEa0114lote();	        
	        else if (itemVenda != null)
	        	lote = itemVenda.getEa011lote();

            String serie = null;
	        if (loteSerie != null)
	        	serie = loteSerie.getEa0114serie();	        
	        else if (itemVenda != null)
	        	serie = itemVenda.getEa011serie();

            Date dtValid = null;
	        if (loteSerie != null)
	        	dtValid = loteSerie.getEa0114dtvalid();	        
	        else if (itemVenda != null)
	        	dtValid = itemVenda.getEa011dtvalid();
	        	        	        
	        mov.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(mov.getNomeEmpCentralizadora()),
	                           itemPai.getAb50mps().equals(0) ? data[0] : data[1],							  // Data Movimentacao
		                       itemPai, // Item
                               unidade, // Unidade de medida 
		                       cod, cod.getAb59mov(), cod.getAb59descr(),
		                       centroCusto, status, local, lote, serie, null, 
                               new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), 
                               new Decimal(0), new Decimal(0), new Decimal(0), null, 
		                       new Integer(0),
		                       tipoDocumento, numDoc, venda.getEa01ecfserie(), entity, // Entidade
		                       itemVenda != null ? itemVenda.getEa011dtfabric() : null, dtValid, 
		                       venda.getEa01dtemis(), // Data do Documento
		                       unit, new Decimal(0), null,  
		                       new Integer(0),
		                       null,
		                       MetodosDiversos.getDataUsrUltimaAlteracao(), // Data / Usuario ultima alteracao
		                       getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault()); // Nivel
	        
	        // Se for lote ou série descontar apenas do lote/série.
	        if (loteSerie != null) {
	        	Decimal valorMov = itemCalculo.getValor(qtdeFat.intValue());
	        	Decimal valorUnitario = itemCalculo.getValor(campoUnit.intValue());
                Decimal valorItem = loteSerie.getEa0114qt( );
        		Decimal fator = valorItem.divide(valorMov, Scale.ROUND_34);

	    		for (int col = 0; col < 130; col++) {
	    			if (col == qtdeFat.intValue())
	    				mov.setValor(col, valorItem );
	    			else if (col == campoUnit.intValue())
	    			    mov.setValor(col, valorUnitario);
	    			else {
	    				Decimal valor = new Decimal(0);
	    				// O ultimo lote/serie recebe o restante dos valores
	    				if (!loteSerie.getEa0114seq().equals(itemVenda.getEa0114s().size()))
	    					valor = itemVenda.getValor(col).multiply(fator).round(6);
	    				else 
	    					valor = itemCalculo.getValor(col);
	    				mov.setValor(col, valor); // acumulados

	                    itemCalculo.setValor(col, itemCalculo.getValor(col).subtract(valor)); // acumulados

	    			}	
	    		}	        	
	        } else {
		        if (itemVenda != null) {
		    		for (int col = 0; col < 130; col++)
	    			    mov.setValor(col, itemVenda.getValor(col)); // acumulados
		        } else {
		        	// Movimento de Kit
 		            mov.setValor(campoQtde.intValue(), qtde); // Estoque	     
			        mov.setValor(qtdeFat.intValue(), qtde); // Quantidade faturada       	  			        
			        Decimal custoUnit = itemPai.getAb50pmatu();
			        mov.setValor(campoUnit.intValue(), custoUnit);			        
			        mov.setValor(campoTotal.intValue(), (qtde.multiply(custoUnit)));         	  			        
		        }
	        }	
	        
	        // Adicionar na lista de lancamentos para fins de ajuste no saldo.       	            
            lancamentos.add(mov);
    	} catch (Exception e) {
    		throw e;
    	}    	    	
    }

    /**
     * Executa uma saida no estoque dado um pedido.
     * 
     * @param venda, pedido de saida.
     * @param parametro, parametros de faturamento.
     * @param data, datas de movimentacao.
     * @param qtdeFat, campo de quantidade faturada.
     * @param tipoVenda, tipo de venda.
     * @exception Exception, Erro ao efetuar saida.            
     */
    private void efetuarSaida(Ea01 venda, Ab18 parametro, Date[] data, Decimal qtdeFat, Decimal tipoVenda) throws ThreadCanceladaException, 
    	                                                                   Exception, 
    	                                                                   ValidacaoException {

        try {
        	Ab59BO ab59BO = ProcessoMultitec.factory.getAb59BO();
            Bc02BO bc02BO = ProcessoMultitec.factory.getBc02BO();
            bc02BO.setControleThread(getControleThread());
            Ab76BO ab76BO = ProcessoMultitec.factory.getAb76BO();
            ab76BO.setControleThread(getControleThread());
            List<Bc02> lancamentos = new ArrayList<Bc02>();
            
            Ab59 cod = parametro.getAb59ByAb18codmovb();
            if (cod == null)
            	throw new ValidacaoException("Necessário informar no parâmetro de cálculo o código de movimentação de saída.");
            ab59BO.validarCodigoMovimentacao(cod, new Integer(1));

	        Decimal campoQtde = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
	        if (campoQtde == null)
	            throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");		        
	        
	        Decimal campoUnit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
	        if (campoUnit == null)
	            throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");		        

            Decimal campoTotal = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS");
            if (campoTotal == null)
                throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");		        
	        
	        if (venda.getEa011s() != null)
	        	if (venda.getEa011s().size() > 0) {
            		for (Ea011 itemVenda: venda.getEa011s()) {
    	            	if (super.isCancelado()) {
    	                    throw new ThreadCanceladaException();
    	            	}    
    	            	
    	            	if (itemVenda.getEa011ti().equals(0)) {
    	            		Ab50 item = itemVenda.getAb50();
    	            		
    	            		if (!item.getAb50movest().equals(0)) {
		            			if (itemVenda.getEa0114s() != null && itemVenda.getEa0114s().size() > 0) { // Item está associado a lote/séries
			            				Ea011 itemVendaAux = new Ea011();
			    	            		for (int col = 0; col < 130; col++)
			    		    			    itemVendaAux .setValor(col, itemVenda.getValor(col)); // acumulados
			    	            		
			            				TreeSet<Ea0114> lotes = new TreeSet<Ea0114>(new Comparator<Ea0114>() {
			            					public int compare( Ea0114 lote1, Ea0114 lote2 ) {

		    									Integer seq1 = lote1.getEa0114seq(  );
		    									Integer seq2 = lote2.getEa0114seq(  );

		    									return ( seq1.compareTo( seq2 ) );
		    									
		    								}
			            				});
			            				
			            				lotes.addAll(itemVenda.getEa0114s( )); 
	
			            				for (Ea0114 lote: lotes)
		    	            			    saidaItem(item, null, null, campoUnit, null, qtdeFat, data, venda, itemVenda, itemVendaAux, 
		    	    	    			              lote, parametro, lancamentos);		
			            		} else if (itemVenda.getEa011formula().equals(0) 
					                       || (itemVenda.getEa011formula().compareTo( 0 ) > 0 && tipoVenda != null 
							                   && tipoVenda.intValue() == 0)) {
			            				saidaItem(item, null, null, null, null, qtdeFat, data, venda, itemVenda, null, 
				            				      null, parametro, lancamentos);
				            	
				            	} else {
				            		// Item está associado a componentes
	
				            		Map<Long, Decimal> mapa = ab76BO.explodirComposicaoListaComponentes(itemVenda.getAb50().getAb50id(), 
			            			                                                                    itemVenda.getEa011formula(),
			            			                                                                    itemVenda.getValor(Integer.valueOf(qtdeFat.intValue())), 
						  	 	 			                                                        false, true); 
				            		if (mapa != null)
					            		if (mapa.size() > 0)
					        				for (Long itemId: mapa.keySet( )) { 				            			
					            				Decimal itemQtde = mapa.get(itemId);			            			 
												Ab50 itemComp = ab50Dao.get(itemId);
		            							if (!itemComp.getAb50movest().equals(0))
					        		            	saidaItem(itemComp, itemQtde, campoQtde, campoUnit, campoTotal, qtdeFat, data, 
					        	    				          venda, null, null, null,
					        	    				          parametro, lancamentos);
					        				}
			            		}
    	            		}
    	            	}
            		}
	        	}	
	        
	        // Gravar os lancamentos no estoque.
            if (lancamentos != null) {
            	if (lancamentos.size() > 0) {
            		boolean formaExecucao0 = false;
            		boolean formaExecucao1 = false;
            		for (Bc02 mov: lancamentos) {		            			
	              		int formaExecucao = bc02BO.gravarLancamentoEstoque(mov);
	              		if (formaExecucao == 0)
	              			formaExecucao0 = true;
	              		else if (formaExecucao == 1)
	              			formaExecucao1 = true;
            		}
            		ProcessoMultitec.factory.getAb01BO( ).atualizarDatasEstoque(data, formaExecucao0, formaExecucao1);
               	}	
            }
    	} catch (Exception e) {
    		throw e;
    	}
    }
    
    
    
	public String obterLoteSerieAutomatico(boolean isSerie, Integer param, String loteSerieBase, Integer tamLote, Integer tamSerie) throws Exception {
		
		Integer size = null;
	    String loteSerieBaseSub = null;
	    
	    if (loteSerieBase != null) {
		    
	    	if (param.equals(0)) {
		    if (loteSerieBase.length() < tamLote) 
		    	size = loteSerieBase.length();
		    else 
		    	size = tamLote;
		    } else 
		    	if (loteSerieBase.length( ) < tamSerie) 
		    		size = loteSerieBase.length();
		    	else 
		    		size = tamSerie;		
	    	
	    	loteSerieBaseSub = loteSerieBase.substring(0, size);
	    }	    
	    
	    Object[] maiorLoteSerieDocumento= ea011Dao.findUltimoLoteSerie(isSerie, param, loteSerieBaseSub, size);
	    if (maiorLoteSerieDocumento == null || maiorLoteSerieDocumento.length == 0) {
	    	maiorLoteSerieDocumento = new Object[2];
	    	maiorLoteSerieDocumento[0] = "";
	    	maiorLoteSerieDocumento[1] = "";
	    }
	    Object[] maiorLoteSerieMovimento = ea0114Dao.findUltimoLoteSerie(isSerie, param, loteSerieBaseSub, size);
	    if (maiorLoteSerieMovimento == null || maiorLoteSerieMovimento.length == 0) {
	    	maiorLoteSerieMovimento = new Object[2];
	    	maiorLoteSerieMovimento[0] = "";
	    	maiorLoteSerieMovimento[1] = "";	    	
	    }
	    Object[] maiorLoteSerie = bc02Dao.findUltimoLoteSerie(isSerie, param, loteSerieBaseSub, size);
	    if (maiorLoteSerie == null || maiorLoteSerie.length == 0) {
	    	maiorLoteSerie = new Object[2];
	    	maiorLoteSerie[0] = "";
	    	maiorLoteSerie[1] = "";	    	
	    }
	    
	    Object[] maior = null;
	    String loteSerieAutomatico = null;
	    if (maiorLoteSerieDocumento[0].toString().compareTo(maiorLoteSerieMovimento[0].toString()) > 0) 
	    	maior = maiorLoteSerieDocumento;
	    else 
	    	maior = maiorLoteSerieMovimento;
	    
	    if (maiorLoteSerie[0].toString().compareTo(maior[0].toString()) > 0) {
	    	maior = maiorLoteSerie;  
	    	loteSerieAutomatico = maior[1].toString();    	
	    } else {
	    	if (maior == maiorLoteSerieDocumento) 
	    		loteSerieAutomatico = maiorLoteSerieDocumento[1].toString();
	    	else 
	    		loteSerieAutomatico = maiorLoteSerieMovimento[1].toString();
	    }	    	
	    
	    String loteSerieAutomaticoProximo = MetodosDiversos.adicionaNumeroLoteSerie(loteSerieAutomatico);
	    
	    return loteSerieAutomaticoProximo;
	}

    public void ajustarLotePedidos(Ea01 notaFiscal, String tipoFaturamento, String parametros) throws ThreadCanceladaException, 
    	                                                                                                   Exception, 
    	                                                                                                   ValidacaoException {
    	Transaction trans = null;    	
	    try {
	    	if (!tipoFaturamento.equals("a")) return;
	    	
    		Ea10BO ea10BO = ProcessoMultitec.factory.getEa10BO();
    		ea10BO.setControleThread(getControleThread());

	    	Decimal qtdeFat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
            if (qtdeFat == null)
                throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");		        

        	Decimal ajustarLotePedido = ab01Dao.findOneDecimalByCcp("AJUSTARPEDLOTE", "SRF");
            if (ajustarLotePedido == null)
                throw new ValidacaoException("Parâmetro AJUSTARPEDLOTE - SRF não encontrado.");
            
            if (ajustarLotePedido.intValue() == 0)
            	return;
            
        	Decimal lote1 = ab01Dao.findOneDecimalByCcp("LOTETOTAL1", "SRF");
            if (lote1 == null)
                throw new ValidacaoException("Parâmetro LOTETOTAL1 - SRF não encontrado.");
            
        	Decimal lote2 = ab01Dao.findOneDecimalByCcp("LOTETOTAL2", "SRF");
            if (lote2 == null)
                throw new ValidacaoException("Parâmetro LOTETOTAL2 - SRF não encontrado.");	            

        	Decimal lote3 = ab01Dao.findOneDecimalByCcp("LOTETOTAL3", "SRF");
            if (lote3 == null)
                throw new ValidacaoException("Parâmetro LOTETOTAL3 - SRF não encontrado.");
            
	    	trans = super.openTransaction();
	    	trans.beginTransaction( );
	    	
	    	List<Ea101> ea101s = ea101Dao.findLotesByPedido(notaFiscal.getEa01id());
	    	if (ea101s != null) 
	    		if (ea101s.size() > 0)
	    			for (Ea101 ea101: ea101s) {
			    		if (super.isCancelado( )) {
		                    throw new ThreadCanceladaException( );
			    		}			    		
			    		
			    		super.setMensagem("Ajustando Lote de Pedidos");
			    		if (ea101.getEa1011s( ) != null)
			    			ea101.getEa1011s().clear( );
			    		
		    			for (Ea011 ea011: notaFiscal.getEa011s()) {
		        			Ea1011 ea1011 = ea1011Dao.findByUniqueKey(ea101.getEa101id(), ea011.getEa011id());
		        			if (ea1011 == null)
		        				ea1011 = new Ea1011( );
		        			ea1011.setEa011(ea011);
		        			
		        			Decimal qtdeItem = obterSaldoDoItem(ea011.getEa011id(), Integer.valueOf(qtdeFat.intValue( )));
		        			ea1011.setEa1011qt(qtdeItem);
		        			
		        			ea101.addToEa1011s(ea1011);        			
		        		}
		    			
		    			ea101Dao.saveOrUpdate(ea101);
		    			ea10BO.refazerValoresLote(ea101.getEa10(), qtdeFat.intValue(), lote1.intValue( ), 
		    					                  lote2.intValue( ), lote3.intValue( ), parametros);		    			
	    			}
	    			
	            RootDAO.commit(trans ); 
	    } catch (Exception ex) {
	    	RootDAO.rollback( trans );
	        throw ex;
	    } finally {
	        RootDAO.closeSession( trans );
	    }    	    	
    }
	private final Da02DAO da02Dao = RootDAO.factory.getDa02DAO();

	public void gerarDocumentoFinanceiro(Ea01 ea01, String orig, Ea01 ea01Orig, Set<Ea01> ea01Orig1, Decimal valorProporcao, boolean comScf,
					String ea01numOrc) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction tx = null;

		try
		{
			Da02BO da02BO = ProcessoMultitec.factory.getDa02BO();
			da02BO.setControleThread(this.getControleThread());

			SCFBO scfbo = ProcessoMultitec.factory.getSCFBO();

			tx = this.openTransaction();
			tx.beginTransaction();

			Ab18 ab18 = ea01.getAb18();

			if(ab18 == null)
				throw new ValidacaoException("Necessário informar o parâmetro de cálculo para gerar documento financeiro.");

			boolean ehPedido = false;

			if(ea01.getEa01oper().equals(2) || ea01.getEa01oper().equals(3))
				ehPedido = true;

			boolean ehParamPrevisao = false;

			if(ab18.getAb18gerarprev().equals(1))
				ehParamPrevisao = true;

			//se for alteração
			if(orig.equals("a"))
			{
				if(ehPedido == false)
				{
					excluirDocumentosFinanceiros(ea01Orig);
				}
				else
				{
					//se for pedido, com financeiro e com previsão -> recalcula doc fin acima de uma previsão
					excluirDocumentosFinanceiros(ea01Orig);

					if(ehParamPrevisao == true)
					{
						Set<Ea01> ea01Origs = new HashSet<Ea01>();
						ea01Origs.add(ea01);

						//recalcula doc fin acima para as orig. do pedido
						this.estornarRecalcularDocumentosFinanceiros(ea01Origs, ea01numOrc);

						tx.commit();

						return;
					}
				}
			}

			boolean possuiDocFin = true;
			Integer receberPagar = 0;

			//Compra Com SCF/Compra S/SCF
			if(ea01.getEa01oper().equals(0))
			{
				if(ea01.getEa01scf().intValue() == 0 || (ea01.getEa01scf().intValue() == 3 && comScf == false))
					possuiDocFin = false;
				else if(comScf == true && ea01.getEa01scf().intValue() == 2)
					possuiDocFin = false;
				else if(comScf == false && ea01.getEa01scf().intValue() == 1)
					possuiDocFin = false;

				if(comScf == false)
					ea01.setEa01scf(3);

			   receberPagar = 1;
			}

			//Venda Com SCF/Venda S/SCF
			else if(ea01.getEa01oper().equals(1))
			{
				if(ea01.getEa01scf().intValue() == 0 || (ea01.getEa01scf().intValue() == 3 && comScf == false))
					possuiDocFin = false;
				else if(comScf == true && ea01.getEa01scf().intValue() == 2)
					possuiDocFin = false;
				else if(comScf == false && ea01.getEa01scf().intValue() == 1)
					possuiDocFin = false;

				if(comScf == false)
					ea01.setEa01scf(3);

			   receberPagar = 0;
			}

			//Pedido de Compra / Produção
			else if(ea01.getEa01oper().equals(2))
			{
				if(comScf == false || ea01.getEa01scf().intValue()==2 || ea01.getEa01scf().intValue()==0 || ea01.getEa01scf().intValue()==3)
					possuiDocFin = false;

			   receberPagar = 1;
			}

			//Pedido de Venda
			else if(ea01.getEa01oper().equals(3))
			{
				if(comScf == false || ea01.getEa01scf().intValue()==2 || ea01.getEa01scf().intValue()==0 || ea01.getEa01scf().intValue()==3)
					possuiDocFin = false;

			   receberPagar = 0;
			}

			if(possuiDocFin == true)
			{
				if(ehPedido == false && ea01Orig1 != null && ea01Orig1.size() > 0)
				{
					//recalcula doc fin acima
					this.estornarRecalcularDocumentosFinanceiros(ea01Orig1, ea01numOrc);
				}

				Decimal operat = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");

				if(operat == null)
					throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");

				Integer campoMontante = ab18.getAb18cpovlrscf();

				if(super.isCancelado())
					throw new ThreadCanceladaException();

				super.setMensagem("Gerando Documentos " + ((receberPagar.equals(0))? "a Receber." : "a Pagar."));

				/*Analisar a UNIDADE (Ab36) dos itens: se a unidade for a mesma ou apresentar a mesma unidade no
				segundo nível gravar esta unidade no campo "Unidade" de
			    Documento a Pagar/Receber*/
				Ab36 ab36 = null;
				Ab36 ab361 = null;

				if(ea01.getEa011s() != null && ea01.getEa011s().size() > 0)
				{
					for(Ea011 ea011 : ea01.getEa011s())
					{
						if(ea011.getAb36() == null)
						{
							ab36 = null;
							ab361 = null;
							break;
						}

						if(ab36 == null)
						{
							ab36 = ea011.getAb36();
							ab361 = ea011.getAb36().getAb36();
							continue;
						}

						if(!ab36.equals(ea011.getAb36()))
						{
							if(ea011.getAb36().getAb36() == null)
							{
								ab36 = null;
								ab361 = null;
								break;
							}

							if(ab361 == null)
								ab361 = ea011.getAb36().getAb36();
							else if(!ab361.equals(ea011.getAb36().getAb36()))
							{
								ab36 = null;
								ab361 = null;
								break;
							}
						}
					}
				}//fim:VER UNIDADE


				//Valor a calcular a proporcao
				Decimal valor = ea01.getValor(operat.intValue()).multiply(valorProporcao).round(2);
				//Montante do Scf a ser parcelado
				Decimal montante = ea01.getValor(campoMontante.intValue()).multiply(valorProporcao).round(2);

				//Fator a calcular a proporcao do montante em relacao ao total
				Decimal fatorTotalMontante = (valor.compareTo(0.0) > 0) ? montante.divide(valor, Scale.ROUND_34) : new Decimal(0);

				//Montante do scf a ser parcelado
				if(montante.compareTo(0.0) > 0)
				{
					Decimal montanteSoma = new Decimal(0);

					TreeSet<Ea013> lista = new TreeSet<Ea013>(new Comparator<Ea013>(){

						@Override
						public int compare(Ea013 o1, Ea013 o2) {
							return o1.getEa013parcela().compareTo(o2.getEa013parcela());
						}
					}
					);

					lista.addAll(ea01.getEa013s());

					Ab45 ab45 = ea01.getAb45();
					Decimal montanteParc;
					Da02 da02;

					if(lista != null && lista.size() > 0)
					{
						int cont = 0;

						for(Ea013 ea013 : lista)
						{
							if(ea013.getDa02() != null)
							{
								cont++;
								continue;
							}

							if(super.isCancelado())
								throw new ThreadCanceladaException();

							super.setMensagem("Gerando Documento - Parcela " + ea013.getEa013parcela());

							//Calcular Valor da Parcela
							montanteParc = new Decimal(0);

							/*Caso a Proporção do Adm Geral (Vlr Scf - Vlr Sub Scf)
							//for diferente de 1, a última parcela deverá ser a diferença do montante*/
							if(cont+1 == ea01.getEa013s().size() && valorProporcao.compareTo(new Decimal(1)) != 0)
								montanteParc = montante.subtract(montanteSoma);
							else
								montanteParc = ea013.getEa013valor().multiply(valorProporcao).round(2);

							Decimal fatorParc = (montante.compareTo(0.0) > 0) ? montanteParc.divide(montante, Scale.ROUND_34) : new Decimal(0);

							montanteSoma = montanteSoma.sum(montanteParc);

							Integer docfinanc = ea013.getEa013docfinanc();

							if(docfinanc.compareTo(0) > 0)
							{
								da02 = new Da02();
								Ab49 ab49 = docfinanc.equals(1) ? ab18.getAb49ByAb18codlctscf() : ab18.getAb49ByAb18codlctscfq();

								if(ab49 == null)
									throw new ValidacaoException("Necessário ter Código de Lançamento Financeiro (" +
									(docfinanc.equals(1) ? "Receber/Pagar" : "Recebido/Pago") +
									") no Parâmetro de Cálculo" + "\n" +
									"para gerar " + (ehParamPrevisao ? "previsão" : "doc. fin.") + " do " +
									((ea01.getEa01oper().equals(2) || ea01.getEa01oper().equals(3)) ? "Pedido" : "Documento") + ".");


								Ab15 ab15 = ea013.getAb15();

								if(ab15 == null)
									ab15 = ab18.getAb15ByAb18tiposcf();

								if(ab15 == null)
									ab15 = ea01.getAb15ByEa01viapgto();

								if(ab15 == null)
									throw new ValidacaoException("Necessário ter tipo de documento para financeiro no Parcelamento ou no Parâmetro de Cálculo ou na Via de Pagto do Documento.");

								Ab80 ab80 = ea013.getAb80() != null ? ea013.getAb80() : ea01.getAb80ByEa01ent();

								Ab02 ab021 = null;
								Ab19 ab191 = null;

								if(ab45 != null)
								{
									ab021 = ab45.getAb02();
									ab191 = ab45.getAb19();
								}

								if(ea01.getEa01tipoent().equals(1))
								{
									if(ab021 == null)
										ab021 = ab80.getAb02ByAb80fport();

									if(ab191 == null)
										ab191 = ab80.getAb19ByAb80foper();
								}
								else
								{
									if(ab021 == null)
										ab021 = ab80.getAb02ByAb80cport();

									if(ab191 == null)
										ab191 = ab80.getAb19ByAb80coper();
								}

								//campo que libera a repr. se a entidade for a
								//mesma do documento
								int libRep = 1;

								if(ab80.getValorId().compareTo(ea01.getAb80ByEa01ent().getValorId()) != 0)
									libRep = 0;

								if(ab021 == null)
									ab021 = ab18.getAb02();

								if(ab191 == null)
									ab191 = ab18.getAb19ByAb18operacao();

								//tratar série do financeiro cfe documento
								String serie = null;

								if(ea01.getEa01ecfserie() != null && ea01.getEa01ecfserie().substring(0, 1).equals("@"))
								{
									serie = ea01.getEa01serie();

									if(serie == null)
										serie = new SimpleDateFormat("yyMM").format(ea01.getEa01dtemis());
								}

								if(serie == null)
									serie = ab15.getAb15serie();

								if(serie == null)
									serie = ea01.getEa01serie() != null ? ea01.getEa01serie() : "0";

								da02.comporEntidade(
																		this.getVariaveisDoSistema().getEmpresaCentralizadora(da02.getNomeEmpCentralizadora()),
										                ab49,
										                ab49.getAb49descr(),
										                ab49.getAb49descr(),
										                receberPagar,
										                ab80,
										                ab15,
										                ea01.getEa01num(),
										                ea013.getEa013nomeparc(),
										                serie,
										                docfinanc.equals(1) ? 0 : 1,
										                ab021,
										                ab191,
										                null,
										                (ehPedido && ehParamPrevisao) ? 1 : 0,
										                0,null,null,
										                                 (ehPedido && ehParamPrevisao) ? ea01.getEa01dtemis() :
										                (receberPagar.equals(0)) ? ea01.getEa01dtemis() :
										                (ea01.getEa01dtes() != null) ? ea01.getEa01dtes() : ea01.getEa01dtemis(),
										                                 ea01.getEa01dtemis(),
										                                 ea013.getEa013dtvcton(),
										                                 ea013.getEa013dtvctor(),
										                                 null,
										                docfinanc.equals(1) ? null : ea01.getEa01dtemis(),
										                docfinanc.equals(1) ? null : ea01.getEa01dtemis(),
										                                 montanteParc,
										                ea013.getEa013multa(),
										                ea013.getEa013juros(),
										                ea013.getEa013encargos(),
										                ea013.getEa013desconto(),
										                ea013.getEa013dtlimdesc(),
										                                 docfinanc.equals(1) ? new Decimal(0) : montanteParc, //Valor Baixado
										                                 new Decimal(0),
										                                 new Decimal(0),
										                                 new Decimal(0),
										                                 new Decimal(0),
										                docfinanc.equals(1) ? new Decimal(0) : montanteParc, //Valor Saldo
										                ea01.getAb80ByEa01rep0(),
										                ea01.getAb80ByEa01rep1(),
										                ea01.getAb80ByEa01rep2(),
										                ea01.getAb80ByEa01rep3(),
										                ea01.getAb80ByEa01rep4(),
										                ea01.getEa01txcomis0(),
										                ea01.getEa01txcomis1(),
										                ea01.getEa01txcomis2(),
										                ea01.getEa01txcomis3(),
										                ea01.getEa01txcomis4(),

										                //leva ab45 somente se a entidade for a mesma do documento
										                (libRep == 1 ? ab45 : null),

										                null,//pedido
										                0,
										                (libRep == 1 ? (ab361 != null ? ab361 : ab36) : null), //unidade
										                ea01numOrc,
										                null,//resid
										                ea013.getEa013obs(),
										                MetodosDiversos.getDataUsrUltimaAlteracao(),
										                this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());


								if(ea013.getDa11() != null && docfinanc.equals(2))
								{
									da02.setDa11(ea013.getDa11());
								}

								//criar o rateio
								Da021 da021;
								Da0211 da0211;

								Decimal rateio = new Decimal(0);

								if(ea01.getEa015s() != null && ea01.getEa015s().size() > 0)
								{
									TreeSet<Ea015> lista2 =
										new TreeSet<Ea015>(new Comparator<Ea015>()
										{
											@Override
											public int compare(Ea015 o1, Ea015 o2) {
												return o1.getAb20().getAb20codigo().compareTo(o2.getAb20().getAb20codigo());
											}
									});

									lista2.addAll(ea01.getEa015s());

									int tam = 0;

									for(Ea015 ea015 : lista2)
									{
										Decimal rateioParc = ea015.getEa015valor().multiply(valorProporcao).multiply(fatorTotalMontante).round(2);
										//montante é o vlr da parcela do adm geral
										Decimal rateioParc2;
										//a última parcela deverá ser a diferença do montante
										if(tam+1 == ea01.getEa015s().size())
											rateioParc2 = montanteParc.subtract(rateio);
										else
											rateioParc2 = rateioParc.multiply(fatorParc).round(2);

										rateio = rateio.sum(rateioParc2);

										if(rateioParc2.compareTo(0.0) > 0)
										{
											da021 = new Da021();
											da021.comporEntidade(da02,ea015.getAb20(),rateioParc2);

											Decimal rateioParc3 = new Decimal(0);
											Decimal rateioParc31;

											if(ea015.getEa0151s() != null && ea015.getEa0151s().size() > 0)
											{
												TreeSet<Ea0151> lista3 =
													new TreeSet<Ea0151>(new Comparator<Ea0151>()
													{
														@Override
														public int compare(Ea0151 o1, Ea0151 o2) {
															return o1.getAb40().getAb40codigo().compareTo(o2.getAb40().getAb40codigo());
														}
												});

												lista3.addAll(ea015.getEa0151s());

												int tam2 = 0;

												for(Ea0151 ea0151 : lista3)
												{
													Decimal rateioParc4 = ea0151.getEa0151valor().multiply(valorProporcao).multiply(fatorTotalMontante).round(2);

													//a última parcela deverá ser a diferença do montante
													if(tam2+1 == ea015.getEa0151s().size())
														rateioParc31 = rateioParc2.subtract(rateioParc3);
													else
														rateioParc31 = rateioParc4.multiply(fatorParc).round(2);

													rateioParc3 = rateioParc3.sum(rateioParc31);

													if(rateioParc31.compareTo(0.0) > 0)
													{
														da0211 = new Da0211();
														da0211.comporEntidade(da021,ea0151.getAb40(),rateioParc31);
													}
													tam2++;
												}
											}
										}
										tam++;
									}
								}

								ea013.setDa02(da02);

								if(ehParamPrevisao == false && ab18.getAb18elimprev().equals(1))
								{
									List<Da02> listDocFin = this.da02Dao.findByIdEntidadeANDDataANDReceberPagarANDPrevisao(ab80.getAb80id(),receberPagar,da02.getDa02dtvcton());

									if(listDocFin != null && listDocFin.size() > 0)
										for(Da02 da021a : listDocFin)
											da02BO.excluirDocumentoFinanceiro(da021a);
								}

								da02BO.gravaDocumentoFinanceiro(da02);
							}

							cont++;
						}
					}
				}

				Ab183 ab183;

				if(ab18.getAb183s() != null && ab18.getAb183s().size() > 0)
				{
					for(Iterator<Ab183> it = ab18.getAb183s().iterator(); it.hasNext();)
					{
						ab183 = it.next();

						//campo a ser comparado
						Integer campo = ab183.getAb183campovlr();

						if(super.isCancelado())
							throw new ThreadCanceladaException();

						super.setMensagem("Gerando Documento Financeiro relacionado ao campo de valor número: " + campo);

						//Valor secundário a ser considerado - considerando a proporção
						Decimal valorSecundario = ea01.getValor(campo).multiply(valorProporcao).round(2);

						if(valorSecundario.compareTo(0.0) == 0)
							continue;

						Ab80 entidadeAdm = ea01.getAb80ByEa01ent();

						Ab80 ab80 = null;

						if(ab183.getAb183opcent().equals(0))
							ab80 = ab183.getAb80();
						else if(ab183.getAb183opcent().equals(1))
							ab80 = entidadeAdm;
						else if(ab183.getAb183opcent().equals(2))
							ab80 = ea01.getAb80ByEa01rep0();
						else if(ab183.getAb183opcent().equals(3))
							ab80 = ea01.getAb80ByEa01rep1();
						else if(ab183.getAb183opcent().equals(4))
							ab80 = ea01.getAb80ByEa01rep2();
						else if(ab183.getAb183opcent().equals(5))
							ab80 = ea01.getAb80ByEa01rep3();
						else if(ab183.getAb183opcent().equals(6))
							ab80 = ea01.getAb80ByEa01rep4();
						else if(ab183.getAb183opcent().equals(7))
							ab80 = ea01.getDadosAdicionaisEa012().getAb80ByEa012despacho();
						else if(ab183.getAb183opcent().equals(8))
							ab80 = ea01.getDadosAdicionaisEa012().getAb80ByEa012redespacho();

						//verifica se a entidade nao existe, logo nao sera gerado o documento
						if(ab80 == null)
							continue;

						Ab20 ab20 = ab183.getAb20();
						Ab40 ab40 = ab183.getAb40();

						Ab49 ab49 = ab183.getAb49();

						if(ab49 == null)
							throw new ValidacaoException("Necessário informar cód. de lcto financeiro nos parâmetros de documentos secundários.");

						Integer receberPagar2;

						if(ab49.getAb49oper().equals(0) || ab49.getAb49oper().equals(2) || ab49.getAb49oper().equals(4) ||
							ab49.getAb49oper().equals(6))
							receberPagar2 = 0;
						else
							receberPagar2 = 1;

						Ab31 ab31 = ab183.getAb31();

						Ab15 ab15 = ab183.getAb15();

						Ab02 ab02 = ab183.getAb02();

						if(ab02 == null)
							ab02 = (receberPagar2.equals(1)) ? ab80.getAb02ByAb80fport() : ab80.getAb02ByAb80cport();

						if(ab02 == null)
							throw new ValidacaoException("Portador não encontrado para gerar financeiro de valores secundários.");

						Ab19 ab19 = ab183.getAb19();

						if(ab19 == null)
							ab19 = (receberPagar2.equals(1)) ? ab80.getAb19ByAb80foper() : ab80.getAb19ByAb80coper();

						if(ab19 == null)
							throw new ValidacaoException("Operação não encontrada para gerar financeiro de valores secundários.");

						Date databaseSecundario = null;

						boolean ehPrevisaoSecundario = ab183.getAb183gerarprev().equals(1);

						int database2 = (ehPedido && ehPrevisaoSecundario) ? ab31.getAb31databaseprev() : ab31.getAb31database();

						if(database2 == 0)
							databaseSecundario = ea01.getEa01dtemis();
						else if(database2 == 1)
							databaseSecundario = ea01.getEa01dtes();
						else if(database2 == 2)
							throw new ValidacaoException("Para gerar o doc fin. secundário não é permitida a utilização" + "\n" +
								"como data base a opção 2-Entrega dos Itens.");
						else if(database2 == 3)
							databaseSecundario = ea01.getDadosAdicionaisEa012().getEa012database();
						//vencimento da 1ª parcela
						else if(database2 == 4)
						{
							//ordena a lista de parcelas para pegar a primeira
							TreeSet<Ea013> listaParcelas = new TreeSet<Ea013>(new Comparator<Ea013>()
							{
								@Override
								public int compare(Ea013 o1, Ea013 o2) {
									return o1.getEa013parcela().compareTo(o2.getEa013parcela());
								} }
							);

							listaParcelas.addAll(ea01.getEa013s());

							if(listaParcelas != null && listaParcelas.size() > 0)
								for(Iterator<Ea013> itPar = listaParcelas.iterator(); itPar.hasNext();)
								{
									databaseSecundario = itPar.next().getEa013dtvcton();
									break;
								}
						}

						if(databaseSecundario == null)
							throw new ValidacaoException("Não foi encontrada a data base para gerar doc fin. secundário.");

						//calcula as condições de pagto do documento
						Calendar[] dados = scfbo.gerarDataPorCondPgto(databaseSecundario, ab31, ab02.getAb02diasvctoreal());

						String nomeParcela = scfbo.obterNomeParcela(1, 1, ab15.getAb15nomeparc());

						//procura a primeira série livre para a entidade
						Integer contziro = 0;

						while(this.da02Dao.findByUniqueKey(ab80.getAb80id(), ab15.getAb15id(), ea01.getEa01num(), nomeParcela, contziro.toString(), 0) != null)
							contziro = contziro + 1;

						Da02 da022 = new Da02();

						da022.comporEntidade(
								this.getVariaveisDoSistema().getEmpresaCentralizadora(da022.getNomeEmpCentralizadora()),
								ab49,
						        ab49.getAb49descr(),
						        ab49.getAb49descr(),
						        receberPagar2,
						        ab80,
						        ab15,
						        ea01.getEa01num(),//documento
						        nomeParcela.toString(),
						        contziro.toString(),
						        0,
						        ab02,
						        ab19,
						        null,
						        ab183.getAb183gerarprev(),
						        0,
						        null,
						        null,
						        (ehPedido && ehPrevisaoSecundario) ? ea01.getEa01dtemis() :
									      receberPagar2.equals(0) ? ea01.getEa01dtemis() : (ea01.getEa01dtes() != null) ? ea01.getEa01dtes() : ea01.getEa01dtemis(),
									     ea01.getEa01dtemis(),
								         dados[0].getTime(),
								         dados[1].getTime(),
								         null,
								         null,
								         null,
								         valorSecundario,
								         new Decimal(0), //multa
								         new Decimal(0), //juros
								         new Decimal(0), //encargos
								         new Decimal(0), //desconto
								         null, //dt desc
								         new Decimal(0), //vlr baix
								         new Decimal(0),
								         new Decimal(0),
								         new Decimal(0),
								         new Decimal(0),
								         new Decimal(0), //vlr saldo
								         null,
								         null,
								         null,
								         null,
								         null,
								         new Decimal(0),
								         new Decimal(0),
								         new Decimal(0),
								         new Decimal(0),
								         new Decimal(0),
								         null,
								         null, //pedido
								         0,
								         null, //unidade
								         ea01numOrc,
								         null, //residencia
								         null, //obs
						                 MetodosDiversos.getDataUsrUltimaAlteracao(),
						                 this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

								    //se for parâmetros de operação, C.Custo e Natureza informados
								    if(ab20 != null && ab40 != null)
								    {
								    	Da021 da021a = new Da021();
								    	da021a.comporEntidade(da022,ab20,valorSecundario); //valor é o mesmo do secundário

								    	Da0211 da0211a = new Da0211();
								    	da0211a.comporEntidade(da021a,ab40,valorSecundario); //valor é o mesmo do secundário
								    }
								    //se um dos dois estiver preenchido -> erro, pois deverá estar parametrizado adequadamente
								    else if(ab20 != null || ab40 != null)
								    	throw new ValidacaoException("A parametrização de C.Custo e Natureza para gerar lançamento no financeiro dos valores secundários está incorreta.");
								    //senão, regra original
								    else
								    {
								    	MultiKeyMap map = this.comporCentrosCustoNaturezas(ea01.getEa011s(),ab18,0,campo,false);

								    	if(map != null && map.size() > 0)
								    	{
								    		Da021 da021b;
					            			Map<Long, Decimal> mapNat;
					            			Da0211 da0211b;

								    		for(Object key : map.keySet())
							                {
								    			da021b = new Da021();
								    			da021b.setAb20(this.ab20Dao.load((Long)key));
								    			da021b.setDa021valor(map.getValorDecimal(key,"valor"));

								    			mapNat = (Map<Long, Decimal>)map.getValueAt(key, "mapNat");

								    			if(mapNat != null && mapNat.size() > 0)
									                	for(Long key2 : mapNat.keySet())
									                	{
									                		da0211b = new Da0211();
									                		da0211b.setAb40(this.ab40Dao.load(key2));
									                		da0211b.setDa0211valor(mapNat.get(key2));
									                		da021b.addToDa0211s(da0211b);
									                	}
								    			da022.addToDa021s(da021b);
							                }
								    	}

								    }

								    //cria o vinculo de origem
								    Ea06 ea06 = new Ea06();
								    ea06.setDa02(da022);
								    ea01.addToEa06s(ea06);

						    da02BO.gravaDocumentoFinanceiro(da022);

						    if(ehPrevisaoSecundario == false && ab18.getAb18elimprev().equals(1))
						    {
						    	List<Da02> listDocFin = this.da02Dao.findByIdEntidadeANDDataANDReceberPagarANDPrevisao(ab80.getAb80id(),receberPagar2,da022.getDa02dtvcton());

								if(listDocFin != null && listDocFin.size() > 0)
									for(Da02 da021a : listDocFin)
										da02BO.excluirDocumentoFinanceiro(da021a);
						    }
					   }
			    }
		}

		RootDAO.commit(tx);
	}
	catch(Exception e) {
		RootDAO.rollback(tx);
		throw e;
	}
	finally{
		RootDAO.closeSession(tx);
	}
}
	private final Ea013DAO ea013Dao = RootDAO.factory.getEa013DAO();
	private final Ab39DAO ab39Dao = RootDAO.factory.getAb39DAO();
	private final Ea06DAO ea06Dao = RootDAO.factory.getEa06DAO();
	private final Da201DAO da201Dao = RootDAO.factory.getDa201DAO();
	private final Da022DAO da022Dao = RootDAO.factory.getDa022DAO();
	private final Ea08DAO ea08Dao = RootDAO.factory.getEa08DAO();
	private final Dc03DAO dc03Dao = RootDAO.factory.getDc03DAO();
	private final Dc04DAO dc04Dao = RootDAO.factory.getDc04DAO();
	
	public void estornarVales(Ea01 ea)throws ThreadCanceladaException,Exception, ValidacaoException {
		Transaction transaction = null;
		try{
			if(!ea.getEa01oper().equals(1))
				return;
			
			Ab39BO ab39BO = factory.getAb39BO();
			super.setMensagem("Estornando Vales");
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			if(ea.getEa013s() != null && ea.getEa013s().size() > 0){
				for(Ea013 d : ea.getEa013s()){
					if(super.isCancelado()) throw new ThreadCanceladaException();
					Ab39 ab39 = d.getAb39();
					if(ab39 != null){
						d.setAb39(null);
						ea013Dao.saveOrUpdate(d);
						ab39BO.estornarVale(ab39,"Estorno");
					}
				}
			}
			transaction.commit();
		}catch(Exception e){
			RootDAO.rollback(transaction);
			throw e;
		}finally{
			RootDAO.closeSession(transaction);
		}
	}
	
	public void baixarVales(Ea01 ea, String acao, Ea01 docEstorno)throws ThreadCanceladaException,Exception, ValidacaoException {
		Transaction transaction = null;
		try{
			if(!ea.getEa01oper().equals(1))
				return;
			
			Ab39BO ab39BO = factory.getAb39BO();
			transaction = super.openTransaction();
            transaction.beginTransaction();
			
            if(acao.equals("a")) //estorna os vales do documento informado
            	estornarVales(docEstorno);
			
			super.setMensagem("Baixando Vales");
			String obsMsg = null;
			if(ea.getEa013s() != null && ea.getEa013s().size() > 0){
				Integer modoInclusao = 0, numVale = 0;
				for(Ea013 d : ea.getEa013s()){
					Ab39 ab39 = d.getAb39();
					if(ab39 != null){
						numVale = null;
						try{
							numVale = ab39.getAb39num();
						}catch(MultitecRuntimeException e){
							try{
								numVale = Integer.parseInt(d.getEa013obs());
							}catch(Exception e2){
								throw new ValidacaoException("Não foi possível obter o vale do parcelamento.");
							}
						}
						ab39 = ab39Dao.findByUniqueKey(numVale,modoInclusao);
						if(ab39 == null){
							obsMsg = "O vale "+numVale+" informado no parcelamento não foi encontrado ou já foi baixado por outro documento.";
							throw new ValidacaoException(obsMsg);
						}
						ab39.setAb39valor(d.getEa013valor());
						obsMsg = "Baixa/Pgto do Vale no doc.: "+ea.getAb15ByEa01tipo().getAb15codigo()+" - "+ea.getEa01num();
						ab39BO.baixarVales(ab39,obsMsg);
						d.setAb39(ab39);
						ea013Dao.updateSetaVale(d.getEa013id(),ab39.getAb39id());
					}
				}
			}
			transaction.commit();
		}catch(Exception e){
			RootDAO.rollback(transaction);
			throw e;
		}finally{
			RootDAO.closeSession(transaction);
		}
	}
	
	@Custom(projeto="Jampac")
	public void excluirDocumentosFinanceiros(Ea01 ea)throws ThreadCanceladaException,Exception, ValidacaoException {
		Transaction transaction = null;
		Da02 da02 = null;
		try{
			super.setMensagem("Excluindo Documentos Financeiros");
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			if(ea.getEa013s() != null && ea.getEa013s().size() > 0){
				for(Ea013 d : ea.getEa013s()){
					if(super.isCancelado()) throw new ThreadCanceladaException();
					
					da02 = d.getDa02();
					if(da02 != null){
						ea013Dao.updateAnulaDocFinanceiro(da02.getDa02id());
						da02Dao.deleteEspecificoParaExclusaoDocumento(da02);
						d.setDa02(null);
					}
				}
			}
			if(ea.getEa06s() != null && ea.getEa06s().size() > 0){
				for(Ea06 d : ea.getEa06s()){
					if(super.isCancelado()) throw new ThreadCanceladaException();
					da02 = d.getDa02();
					ea06Dao.delete(d);
					da02Dao.deleteEspecificoParaExclusaoDocumento(da02);
				}
				ea.getEa06s().clear();
			}
			transaction.commit();
		}catch(Exception e){
			RootDAO.rollback(transaction);
			throw e;
		}finally{
			RootDAO.closeSession(transaction);
		}
	}
	
	public void estornarRecalcularDocumentosFinanceiros(Set<Ea01> l, String ab15codigoTipoDoc)throws ThreadCanceladaException,Exception, ValidacaoException {
		Transaction transaction = null;
		try{
			super.setMensagem("Estornando/Recalculando Documentos Financeiros");
			
			Decimal campoTotal = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL","CAS");
			if(campoTotal == null)
				throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
			
			transaction = super.openTransaction();
			transaction.beginTransaction();
			
			if(l != null && l.size() > 0){
				Decimal somaAtendimentos = null;
				for(Ea01 ea : l){
					excluirDocumentosFinanceiros(ea);
					if(ea.getEa01pedatend().equals(0) || ea.getEa01pedatend().equals(1)){
						if(ea.getAb18().getAb18gerarprev().equals(0))
							continue;
						//Gera o financeiro proporcional ao saldo ainda nao atendido do documento
						Decimal tot = ea.getValor(campoTotal.intValue());
						somaAtendimentos = ea018Dao.findSomaAtendimentosByDoc(ea.getEa01id(),campoTotal.intValue());
						Decimal prev = new Decimal(1);
						if(tot.compareTo(0d) > 0 && somaAtendimentos.compareTo(tot) < 0){
							prev = new Decimal(1d).subtract(somaAtendimentos.divide(tot, Scale.ROUND_34));
							gerarDocumentoFinanceiro(ea,"i",null,null,prev,true, ab15codigoTipoDoc);
						}
					}
					ea01Dao.saveOrUpdate(ea);
				}
			}
			transaction.commit();
		}catch(Exception e){
			RootDAO.rollback(transaction);
			throw e;
		}finally{
			RootDAO.closeSession(transaction);
		}
	}
	
	public void verificarFinanceiro(Ea01 ea, String acao)throws ValidacaoException,Exception {
		Da02 da02 = null;
		Integer quita = null;
		String str = ea.getAb15ByEa01tipo().getAb15codigo()+" - "+ea.getEa01num(), nomeMovimento = null;
		if(ea.getEa013s() != null){
			for(Ea013 d : ea.getEa013s()){
				da02 = d.getDa02();
				if(da02 != null){
					quita = da02.getDa02quita();
					if(quita.compareTo(0) > 0)
						throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro que já foi pago.");
					quita = da02Dao.findMaxQuitaByUK(da02.getAb80ByDa02ent().getAb80id(),da02.getAb15().getAb15id(),da02.getDa02num(),da02.getDa02serie(),da02.getDa02parcela());
					if(quita.compareTo(0) > 0)
						throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro que já foi pago.");
					if(da02.getDc04s() != null && da02.getDc04s().size() > 0){
						for(Dc04 dc : da02.getDc04s()){
							if(dc.getDc04dtcalc() != null)
								throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro em já houve cálculo de comissão.");
						}
					}
					if(da02.getDa022s() != null && da02.getDa022s().size() > 0 && da022Dao.jaExisteIntegracaoRealizadaComBanco(da02.getDa02id()))
						throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro que já foi enviado para cobrança.");
					if(da02.getDa02spcenv().compareTo(1) > 0)
						throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro que já foi enviado para o SPC.");
					nomeMovimento = da201Dao.findNomeMovimentoByIdDocFinanceiro(da02.getDa02id());
					if(nomeMovimento != null)
						throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro para quitação no movimento "+nomeMovimento+".");
				}
			}
		}
		if(ea.getEa06s() != null){
			for(Ea06 d : ea.getEa06s()){
				da02 = d.getDa02();
				quita = da02.getDa02quita();
				if(quita.compareTo(0) > 0)
					throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro secundário que já foi pago.");
				if(da02.getDc04s() != null && da02.getDc04s().size() > 0){
					for(Dc04 dc : da02.getDc04s()){
						if(dc.getDc04dtcalc() != null)
							throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro em já houve cálculo de comissão.");
					}
				}
				if(da02.getDa022s() != null && da02.getDa022s().size() > 0 && da022Dao.jaExisteIntegracaoRealizadaComBanco(da02.getDa02id()))
					throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro secundário que já foi enviado para cobrança.");
				if(da02.getDa02spcenv().compareTo(1) > 0)
					throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro secundário que já foi enviado para o SPC.");
				nomeMovimento = da201Dao.findNomeMovimentoByIdDocFinanceiro(da02.getDa02id());
				if(nomeMovimento != null)
					throw new ValidacaoException("Documento "+str+" não pode ser "+acao+", pois o mesmo possui financeiro para quitação no movimento "+nomeMovimento+".");
			}
		}
	}
	
	public void excluirLctosComissaoByEstorno(Ea01 ea)throws ThreadCanceladaException,Exception, ValidacaoException {
		Transaction transaction = null;
		try{
			Dc03BO dc03BO = factory.getDc03BO();
			if(!ea.getEa01oper().equals(0) && !ea.getEa01tipooper().equals(4))
				return;
			
			transaction = openTransaction();
			transaction.beginTransaction();
			
			super.setMensagem("Excluindo Lançamentos de Estorno da Comissão");
			if(ea.getEa08s() != null && ea.getEa08s().size() > 0){
				for(Ea08 d : ea.getEa08s()){
					if(super.isCancelado()) throw new ThreadCanceladaException();
					Dc03 dc03 = d.getDc03();
					ea08Dao.delete(d);
					dc03BO.excluirLancamento(dc03);
				}
				ea.getEa08s().clear();
			}
			transaction.commit();
		}catch(Exception e){
			RootDAO.rollback(transaction);
			throw e;
		}finally{
			RootDAO.closeSession(transaction);
		}
	}
	
	public void gerarEstornoComissao(Ea01 ea, String acao, boolean porDevolucao)throws ThreadCanceladaException,Exception, ValidacaoException {
		/** Gera os lct de estorno de comissao, excluindo antes os existentes quando acao = a*/
		Transaction transaction = null;
		try{
			if(!ea.getEa01oper().equals(0) && !ea.getEa01tipooper().equals(4))
				return;
			
			if(ea.getEa01scc().equals(0) 
					|| (ea.getEa01scc().equals(3) && !porDevolucao))
			    return;
			
			if(porDevolucao && ea.getEa01scc().equals(2))
				return;
			
			if(!porDevolucao && ea.getEa01scc().equals(1))
				return;
			
			transaction = openTransaction();
			transaction.beginTransaction();
			
			if(acao.equals("a"))  //exclui os lctos de estorno de comissao ja existentes
				excluirLctosComissaoByEstorno(ea);
			
			super.setMensagem("Gerando Lançamentos de Estorno da Comissão");
			
			Decimal campoTotal = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL","CAS");
			if(campoTotal == null)
				throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");
			Decimal campoResultadoEstorno = ab01Dao.findOneDecimalByCcp("NUMCPOVLRESTORNO","SCC");
			if(campoResultadoEstorno == null)
				throw new ValidacaoException("Parâmetro NUMCPOVLRESTORNO - SCC não encontrado.");
			
			if(!porDevolucao)
				ea.setEa01scc(3);
			
			String ab15codigo = ea.getAb15ByEa01tipo().getAb15codigo();
			Integer ea01num = ea.getEa01num();
			
			//busca os documentos referentes a devolucao
			ListResultSet lrs = ea019Dao.findDocsByDocDev(ea.getEa01id(),campoTotal.intValue());
			if(lrs != null && lrs.size() > 0){
				for(int i=0;i<lrs.size();i++){
					if(super.isCancelado()) throw new ThreadCanceladaException();
					Long ea01doc = lrs.getLong(i,"ea019doc");
					Decimal valor = lrs.getDecimal(i,"valor");
					if(valor.compareTo(0d) > 0){
						Decimal prev = valor.divide(ea01Dao.findCampoValorById(ea01doc,campoTotal.intValue()), Scale.ROUND_34);
						
					    //pegando os parceiros referente ao doc das parcelas
						ListResultSet lrs1 = dc04Dao.findDocsByIdEa01(ea01doc);
						if(lrs1 != null && lrs1.size() > 0){
							for(int j=0;j<lrs1.size();j++){
								if(super.isCancelado()) throw new ThreadCanceladaException();
								Long ab80id = lrs1.getLong(j,"dc04rep");
								String ab15cod = lrs1.getString(j,"ab15codigo");
								Integer da02num = lrs1.getInteger(j,"da02num");
								Decimal vlrComis = lrs1.getDecimal(j,"dc04vlrcomis");
								vlrComis = vlrComis.multiply(prev).round(2);
								if(vlrComis.compareTo(0d) > 0){
									Dc03 dc03;
									Date data = ea.getEa01dtes() != null ? ea.getEa01dtes() : ea.getEa01dtemis();
									dc03 = new Dc03();
									dc03.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(dc03.getNomeEmpCentralizadora()));
									dc03.setAb80(ab80Dao.load(ab80id));
									dc03.setDc03data(data);
									dc03.setDc03lct(dc03Dao.findProxNumLcto(ab80id, data));
									dc03.setDc03hist("Estorno referente a comissão paga no documento "+ab15cod+"-"+
											da02num+" pela devolução de itens conforme documento "+ab15codigo+"-"+ea01num+".");
									dc03.setDc03sdi(1);
									dc03.setDc03valor(vlrComis);
									dc03.setDc03campo(campoResultadoEstorno.intValue());
									dc03.setDc03origem(2);
									dc03.setDc03du(MetodosDiversos.getDataUsrUltimaAlteracao());
									dc03.setDc03nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
									dc03Dao.saveOrUpdate(dc03);
									
									Ea08 ea08 = new Ea08();
									ea08.setDc03(dc03);
									ea.addToEa08s(ea08);
								}
							}
						}
					}
				}
			}
			transaction.commit();
		}catch(Exception e){
			RootDAO.rollback(transaction);
			throw e;
		}finally{
			RootDAO.closeSession(transaction);
		}
	}

	private final Dc041DAO dc041Dao = RootDAO.factory.getDc041DAO();

	/**
	 * Método principal para geração de comissões.<br/>
	 * Grava as comissões (Dc04) e seus itens (Dc041) calculados para o documento,
	 * dentro de uma transação.
	 * 
	 * @throws ThreadCanceladaException quando o processo é cancelado
	 */
	public void gerarComissao(Ea01 documento, String estacao, boolean fechamento) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction transaction = null;
		try {
			Dc04BO dc04BO = ProcessoMultitec.factory.getDc04BO();
			dc04BO.setControleThread(getControleThread());
			if (documento.getEa01scc().equals(0)) {
				return;
			} else if ((documento.getEa01scc().equals(3)) && (!fechamento)) {
				return;
			} else if (fechamento && documento.getEa01scc().equals(2)) {
				return;
			}else if(!fechamento && documento.getEa01scc().equals(1)) {
				return;
			}

			transaction = this.openTransaction();

			transaction.beginTransaction();
			super.setMensagem("Gerando Comissão");

			if (!fechamento)
				documento.setEa01scc(3);

			MultiMap mapComissao = comissao(documento);

			if ((mapComissao != null) && (mapComissao.size() > 0)) {

				for (int i = 0; i < mapComissao.size(); i++) {

					if (super.isCancelado())
						throw new ThreadCanceladaException();

					Long ab80id = mapComissao.getValorLong(i, "ab80id");
					Long da02id = mapComissao.getValorLong(i, "da02id");
					Integer dc04seq = mapComissao.getValorInteger(i, "dc04seq");
					Dc04 dc04 = this.dc04Dao.findByUniqueKey(ab80id, da02id, dc04seq);

					if (dc04 == null) {
						dc04 = new Dc04();
					}

					dc04.setAb80(this.ab80Dao.get(ab80id, false));
					dc04.setDa02(this.da02Dao.get(da02id, false));
					dc04.setDc04seq(dc04seq);
					dc04.setDc04dtcredito(mapComissao.getValorDate(i, "dc04dtcredito"));
					dc04.setDc04dtcalc(null);
					dc04.setDc04bccomis(new Decimal(0));
					dc04.setDc04txcomis(mapComissao.getValorDecimal(i, "dc04txcomis"));
					dc04.setDc04vlrcomis(new Decimal(0));

					for (int j = 0; j < 130; j++) {
						dc04.setValor(j, mapComissao.getValorDecimal(i, "vlr" + j));
					}

					MultiMap mapItens = (MultiMap) mapComissao.getValueAt(i, "mapItens");

					if ((mapItens != null) && (mapItens.size() > 0)) {

						for (int j = 0; j < mapItens.size(); j++) {

							if (super.isCancelado())
								throw new ThreadCanceladaException();

							Integer dc041seq = mapItens.getValorInteger(j, "dc041seq");
							Dc041 dc041 = this.dc041Dao.findByUniqueKey(dc04.getDc04id(), dc041seq);

							if (dc041 == null) {
								dc041 = new Dc041();
							}

							dc041.setDc041seq(dc041seq);
							dc041.setAb50(this.ab50Dao.get(mapItens.getValorLong(j, "dc041item"), false));
							dc041.setDc041descr(mapItens.getValorString(j, "dc041descr"));
							dc041.setDc041umv(mapItens.getValorString(j, "dc041umv"));

							for (int k = 0; k < 130; k++) {
								dc041.setValor(k, mapItens.getValorDecimal(j, "vlr" + k));
							}

							dc04.addToDc041s(dc041);
						}
					}

					dc04.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(dc04.getNomeEmpCentralizadora()));
					dc04.setDc04du(MetodosDiversos.getDataUsrUltimaAlteracao());
					dc04.setDc04nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
					dc04BO.gravaDocumento(dc04);
				}
			}

			transaction.commit();

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}
		
	public MultiMap comissao(Ea01 ea01) throws Exception, ValidacaoException  {	
		if (ea01 == null) {
			throw new ValidacaoException("Não há documento para gerar comissão.");
		}
		
		Decimal campoTotalGeral = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
		if (campoTotalGeral == null) {
			throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
		}
		
		Decimal comisParcela = ab01Dao.findOneDecimalByCcp("COMISPARCELA", "SCC");
		if (comisParcela == null) {
			throw new ValidacaoException("Parâmetro COMISPARCELA - SCC não encontrado.");
		}
		int bComisParcela = comisParcela.intValue();
		
		Map totalByDocCobranca = new HashMap();
		
		Decimal totalGeral = ea01.getValor(campoTotalGeral.intValue());
		MultiMap map = new MultiMap("ab80id, da02id, dc04seq, dc04dtcredito, dc04txcomis, " +
				"vlr0, vlr1, vlr2, vlr3, vlr4, vlr5, vlr6, vlr7, vlr8, vlr9, " +
				"vlr10, vlr11, vlr12, vlr13, vlr14, vlr15, vlr16, vlr17, vlr18, vlr19, " +
				"vlr20, vlr21, vlr22, vlr23, vlr24, vlr25, vlr26, vlr27, vlr28, vlr29, " +
				"vlr30, vlr31, vlr32, vlr33, vlr34, vlr35, vlr36, vlr37, vlr38, vlr39, " +
				"vlr40, vlr41, vlr42, vlr43, vlr44, vlr45, vlr46, vlr47, vlr48, vlr49, " +
				"vlr50, vlr51, vlr52, vlr53, vlr54, vlr55, vlr56, vlr57, vlr58, vlr59, " +
				"vlr60, vlr61, vlr62, vlr63, vlr64, vlr65, vlr66, vlr67, vlr68, vlr69, " +
				"vlr70, vlr71, vlr72, vlr73, vlr74, vlr75, vlr76, vlr77, vlr78, vlr79, " +
				"vlr80, vlr81, vlr82, vlr83, vlr84, vlr85, vlr86, vlr87, vlr88, vlr89, " +
				"vlr90, vlr91, vlr92, vlr93, vlr94, vlr95, vlr96, vlr97, vlr98, vlr99, " +
				"vlr100, vlr101, vlr102, vlr103, vlr104, vlr105, vlr106, vlr107, vlr108, vlr109, " +
				"vlr110, vlr111, vlr112, vlr113, vlr114, vlr115, vlr116, vlr117, vlr118, vlr119, " +
				"vlr120, vlr121, vlr122, vlr123, vlr124, vlr125, vlr126, vlr127, vlr128, vlr129, " +
				"mapItens");
		Da02 da02 = null;
		Ea013 ea013 = null;
		
		Set ea013s = ea01.getEa013s();
		if (ea013s != null && ea013s.size() > 0) {
			TreeSet myTreeSet = new TreeSet(new Comparator() {
				public int compare(Object o1, Object o2) {
					Ea013 mydoc1 = (Ea013) o1;
					Ea013 mydoc2 = (Ea013) o2;
					return (mydoc1.getEa013parcela()).compareTo(mydoc2.getEa013parcela());
				}
			});
			myTreeSet.addAll(ea01.getEa013s());
			Iterator itEa013 = myTreeSet.iterator();
			// Without per-installment commission, stop at the first installment that has a document;
			// otherwise the last installment is kept
			while (itEa013.hasNext()) {
				ea013 = (Ea013) itEa013.next();
				da02 = ea013.getDa02();
				if (da02 != null) {
					if (bComisParcela == 0) {
						break;
					}
				}
			}
		}
		if (da02 == null) {
			return null;
		}
		
		Ab18 ab18 = ea01.getAb18();
		if (ab18 == null) {
			throw new ValidacaoException("Necessário informar o parâmetro de cálculo para gerar comissão.");
		}
		
		int rowCount = 0;
		for (int z=0 ; z <= 4 ; z++) {
			Ab80 ab80 = null;
			if (z == 0) {
				ab80 = ea01.getAb80ByEa01rep0();
			}
			else if (z == 1) {
				ab80 = ea01.getAb80ByEa01rep1();
			}
			else if (z == 2) {
				ab80 = ea01.getAb80ByEa01rep2();
			}
			else if (z == 3) {
				ab80 = ea01.getAb80ByEa01rep3();
			}
			else {
				ab80 = ea01.getAb80ByEa01rep4();
			}
			if (ab80 == null) {
				continue;
			}
			Decimal txComis = null;
			if (z == 0) {
				txComis = ea01.getEa01txcomis0();
			}
			else if (z == 1) {
				txComis = ea01.getEa01txcomis1();
			}
			else if (z == 2) {
				txComis = ea01.getEa01txcomis2();
			}
			else if (z == 3) {
				txComis = ea01.getEa01txcomis3();
			}
			else {
				txComis = ea01.getEa01txcomis4();
			}
			
			if (!ab80.getAb80rscclcto().equals(0) && !ab80.getAb80rscclcto().equals(5)) {
				if (ab80.getAb80rscclcto().equals(1)) {
					if (!ab18.getAb18txcomis().equals(1)) {
						throw new ValidacaoException("Incompatibilidade entre forma de lançamento da comissão " +
					                              "e determinação da taxa de comissão. Verifique o cadastro do representante " +
					                              ab80.getAa80().getAa80na() +
					                              " com o PCD " + ab18.getAb18codigo() + ".");
					}
					map.addRow();
					map.setValueAt(ab80.getAb80id(), rowCount, "ab80id");
					map.setValueAt(da02.getDa02id(), rowCount, "da02id");
					map.setValueAt(z+1, rowCount, "dc04seq");
					map.setValueAt(this.obterDataCredito(ea01, ab80, ea013), rowCount, "dc04dtcredito");
					map.setValueAt(txComis, rowCount, "dc04txcomis");
					for (int i=0 ; i < 130 ; i++) {
						map.setValueAt(ea01.getValor(i), rowCount, "vlr" + i);
					}
					rowCount ++;
				}
				else if (ab80.getAb80rscclcto().equals(2)) {
					if (!ab18.getAb18txcomis().equals(2)) {
						throw new ValidacaoException("Incompatibilidade entre forma de lançamento da comissão " +
					                              "e determinação da taxa de comissão. Verifique o cadastro do representante " +
					                              ab80.getAa80().getAa80na() +
					                              " com o PCD " + ab18.getAb18codigo() + ".");
					}
					Map map2 = new HashMap();
					Set ea011s = ea01.getEa011s();
					if (ea011s != null && ea011s.size() > 0) {
						Iterator itEa011 = ea011s.iterator();
						while (itEa011.hasNext()) {
							Ea011 ea011 = (Ea011) itEa011.next();
							
							Decimal txComis2 = null;
							if (z == 0) {
								txComis2 = ea011.getEa011txcomis0();
							}
							else if (z == 1) {
								txComis2 = ea011.getEa011txcomis1();
							}
							else if (z == 2) {
								txComis2 = ea011.getEa011txcomis2();
							}
							else if (z == 3) {
								txComis2 = ea011.getEa011txcomis3();
							}
							else {
								txComis2 = ea011.getEa011txcomis4();
							}
							MultiMap itens = null;
							if (!map2.containsKey(txComis2)) {
								itens = new MultiMap("dc041seq, dc041item, dc041descr, dc041umv, " +
										"vlr0, vlr1, vlr2, vlr3, vlr4, vlr5, vlr6, vlr7, vlr8, vlr9, " +
										"vlr10, vlr11, vlr12, vlr13, vlr14, vlr15, vlr16, vlr17, vlr18, vlr19, " +
										"vlr20, vlr21, vlr22, vlr23, vlr24, vlr25, vlr26, vlr27, vlr28, vlr29, " +
										"vlr30, vlr31, vlr32, vlr33, vlr34, vlr35, vlr36, vlr37, vlr38, vlr39, " +
										"vlr40, vlr41, vlr42, vlr43, vlr44, vlr45, vlr46, vlr47, vlr48, vlr49, " +
										"vlr50, vlr51, vlr52, vlr53, vlr54, vlr55, vlr56, vlr57, vlr58, vlr59, " +
										"vlr60, vlr61, vlr62, vlr63, vlr64, vlr65, vlr66, vlr67, vlr68, vlr69, " +
										"vlr70, vlr71, vlr72, vlr73, vlr74, vlr75, vlr76, vlr77, vlr78, vlr79, " +
										"vlr80, vlr81, vlr82, vlr83, vlr84, vlr85, vlr86, vlr87, vlr88, vlr89, " +
										"vlr90, vlr91, vlr92, vlr93, vlr94, vlr95, vlr96, vlr97, vlr98, vlr99, " +
										"vlr100, vlr101, vlr102, vlr103, vlr104, vlr105, vlr106, vlr107, vlr108, vlr109, " +
										"vlr110, vlr111, vlr112, vlr113, vlr114, vlr115, vlr116, vlr117, vlr118, vlr119, " +
										"vlr120, vlr121, vlr122, vlr123, vlr124, vlr125, vlr126, vlr127, vlr128, vlr129");
							}
							else {
								itens = (MultiMap) map2.get(txComis2);
							}
							
							int rowItens = itens.size();
							itens.addRow();
							itens.setValueAt(rowItens + 1, rowItens, "dc041seq");
							itens.setValueAt(ea011.getAb50().getAb50id(), rowItens, "dc041item");
							itens.setValueAt(ea011.getEa011descr(), rowItens, "dc041descr");
							itens.setValueAt(ea011.getEa011umv(), rowItens, "dc041umv");
							for (int i=0 ; i < 130 ; i++) {
								itens.setValueAt(ea011.getValor(i), rowItens, "vlr" + i);
							}
							map2.put(txComis2, itens);
						}						
					}
					
					int itemSeq = 0;
					String key = ab80.getAb80id() + "|" + da02.getDa02id();
					if (totalByDocCobranca.containsKey(key)) {
						itemSeq = ((Integer) totalByDocCobranca.get(key)).intValue();						
					}
					itemSeq ++;
					
					if (map2 != null && map2.size() > 0) {
						Iterator it = map2.keySet().iterator();
						while (it.hasNext()) {
							map.addRow();
							map.setValueAt(ab80.getAb80id(), rowCount, "ab80id");
							map.setValueAt(da02.getDa02id(), rowCount, "da02id");
							map.setValueAt(itemSeq, rowCount, "dc04seq");
							map.setValueAt(this.obterDataCredito(ea01, ab80, ea013), rowCount, "dc04dtcredito");
							txComis = (Decimal) it.next();
							map.setValueAt(txComis, rowCount, "dc04txcomis");
							for (int i=0 ; i < 130 ; i++) {
								map.setValueAt(new Decimal(0), rowCount, "vlr" + i);
							}
							MultiMap itens = (MultiMap) map2.get(txComis);
							if (itens != null && itens.size() > 0) {
								for (int i=0 ; i < itens.size() ; i++) {
									for (int j=0 ; j < 130 ; j++) {
										map.setValueAt(map.getValorDecimal(rowCount, "vlr" + j).sum(itens.getValorDecimal(i, "vlr" + j)), rowCount, "vlr" + j);
									}							
								}
							}
							map.setValueAt(itens, rowCount, "mapItens");
							totalByDocCobranca.put(key, itemSeq);
							itemSeq ++;
							rowCount ++;							
						}
					}
				}
				else if (ab80.getAb80rscclcto().equals(3)) {
					if (!ab18.getAb18txcomis().equals(1)) {
						throw new ValidacaoException("Incompatibilidade entre forma de lançamento da comissão " +
					                              "e determinação da taxa de comissão. Verifique o cadastro do representante " +
					                              ab80.getAa80().getAa80na() +
					                              " com o PCD " + ab18.getAb18codigo() + ".");
					}
					Set ea013s2 = ea01.getEa013s();
					if (ea013s2 != null && ea013s2.size() > 0) {
						TreeSet myTreeSet = new TreeSet(new Comparator() {
							public int compare(Object o1, Object o2) {
								Ea013 mydoc1 = (Ea013) o1;
								Ea013 mydoc2 = (Ea013) o2;
								return (mydoc1.getEa013parcela()).compareTo(mydoc2.getEa013parcela());
							}
						});
						myTreeSet.addAll(ea01.getEa013s());
						
						int parcela = 1;
						Decimal[] totComis = new Decimal[130];
						for (int i=0 ; i < 130 ; i++) {
							totComis[i] = new Decimal(0);
						}
						Iterator itEa013 = myTreeSet.iterator();
						while (itEa013.hasNext()) {
							Ea013 ea0133 = (Ea013) itEa013.next();
							Da02 da022 = ea0133.getDa02();
							if (da022 == null) {
								continue;
							}
							map.addRow();
							map.setValueAt(ab80.getAb80id(), rowCount, "ab80id");
							map.setValueAt(da022.getDa02id(), rowCount, "da02id");
							map.setValueAt(1, rowCount, "dc04seq");
							map.setValueAt(this.obterDataCredito(ea01, ab80, ea0133), rowCount, "dc04dtcredito");
							map.setValueAt(txComis, rowCount, "dc04txcomis");
							Decimal percParcela = ea0133.getEa013valor().divide(totalGeral, Scale.ROUND_34);
							for (int i=0 ; i < 130 ; i++) {
								Decimal valor = new Decimal(0);
								// The last installment takes the remainder, absorbing rounding differences
								if (parcela != myTreeSet.size()) {
									valor = ea01.getValor(i).multiply(percParcela);
								}
								else {
									valor = ea01.getValor(i).subtract(totComis[i]);
								}
								valor = valor.round(2);
								map.setValueAt(valor, rowCount, "vlr" + i);
								totComis[i] = totComis[i].sum(valor);								
							}
							parcela ++;
							rowCount ++;			
						}
					}
				}
				else if (ab80.getAb80rscclcto().equals(4)) {
					if (!ab18.getAb18txcomis().equals(2)) {
						throw new ValidacaoException("Incompatibilidade entre forma de lançamento da comissão " +
					                              "e determinação da taxa de comissão. Verifique o cadastro do representante " +
					                              ab80.getAa80().getAa80na() +
					                              " com o PCD " + ab18.getAb18codigo() + ".");
					}
					Map map2 = new HashMap();
					Set ea011s = ea01.getEa011s();
					if (ea011s != null && ea011s.size() > 0) {
						Iterator itEa011 = ea011s.iterator();
						while (itEa011.hasNext()) {
							Ea011 ea0112 = (Ea011) itEa011.next();
							
							Decimal txComis2 = null;
							if (z == 0) {
								txComis2 = ea0112.getEa011txcomis0();
							}
							else if (z == 1) {
								txComis2 = ea0112.getEa011txcomis1();
							}
							else if (z == 2) {
								txComis2 = ea0112.getEa011txcomis2();
							}
							else if (z == 3) {
								txComis2 = ea0112.getEa011txcomis3();
							}
							else {
								txComis2 = ea0112.getEa011txcomis4();
							}
							Map itens2 = null;
							if (!map2.containsKey(txComis2)) {
								itens2 = new HashMap();
							}
							else {
								itens2 = (Map) map2.get(txComis2);
							}
							Ea011 ea0113 = new Ea011();
							for (int i=0 ; i < 130 ; i++) {
								ea0113.setValor(i, new Decimal(0));
							}
							itens2.put(ea0112, ea0113);
							map2.put(txComis2, itens2);
						}						
					}
					
					Set ea013s2 = ea01.getEa013s();
					if (ea013s2 != null && ea013s2.size() > 0) {
						TreeSet myTreeSet = new TreeSet(new Comparator() {
							public int compare(Object o1, Object o2) {
								Ea013 mydoc1 = (Ea013) o1;
								Ea013 mydoc2 = (Ea013) o2;
								return (mydoc1.getEa013parcela()).compareTo(mydoc2.getEa013parcela());
							}
						});
						myTreeSet.addAll(ea01.getEa013s());
						
						int parcela = 1;
						Iterator itEa013 = myTreeSet.iterator();
						while (itEa013.hasNext()) {
							Ea013 ea0133 = (Ea013) itEa013.next();
							Da02 da022 = ea0133.getDa02();
							if (da022 == null) {
								continue;
							}
							Decimal percParcela = ea0133.getEa013valor().divide(totalGeral, Scale.ROUND_34);
							int itemSeq = 0;
							String key = ab80.getAb80id() + "|" + da022.getDa02id();
							if (totalByDocCobranca.containsKey(key)) {
								itemSeq = ((Integer) totalByDocCobranca.get(key)).intValue();						
							}
							itemSeq ++;
							
							if (map2 != null && map2.size() > 0) {
								Iterator it2 = map2.keySet().iterator();
								while (it2.hasNext()) {
									map.addRow();
									map.setValueAt(ab80.getAb80id(), rowCount, "ab80id");
									map.setValueAt(da022.getDa02id(), rowCount, "da02id");
									map.setValueAt(itemSeq, rowCount, "dc04seq");
									map.setValueAt(this.obterDataCredito(ea01, ab80, ea0133), rowCount, "dc04dtcredito");
									txComis = (Decimal) it2.next();
									map.setValueAt(txComis, rowCount, "dc04txcomis");
									for (int i=0 ; i < 130 ; i++) {
										map.setValueAt(new Decimal(0), rowCount, "vlr" + i);
									}
									MultiMap itens = new MultiMap("dc041seq, dc041item, dc041descr, dc041umv, " +
											"vlr0, vlr1, vlr2, vlr3, vlr4, vlr5, vlr6, vlr7, vlr8, vlr9, " +
											"vlr10, vlr11, vlr12, vlr13, vlr14, vlr15, vlr16, vlr17, vlr18, vlr19, " +
											"vlr20, vlr21, vlr22, vlr23, vlr24, vlr25, vlr26, vlr27, vlr28, vlr29, " +
											"vlr30, vlr31, vlr32, vlr33, vlr34, vlr35, vlr36, vlr37, vlr38, vlr39, " +
											"vlr40, vlr41, vlr42, vlr43, vlr44, vlr45, vlr46, vlr47, vlr48, vlr49, " +
											"vlr50, vlr51, vlr52, vlr53, vlr54, vlr55, vlr56, vlr57, vlr58, vlr59, " +
											"vlr60, vlr61, vlr62, vlr63, vlr64, vlr65, vlr66, vlr67, vlr68, vlr69, " +
											"vlr70, vlr71, vlr72, vlr73, vlr74, vlr75, vlr76, vlr77, vlr78, vlr79, " +
											"vlr80, vlr81, vlr82, vlr83, vlr84, vlr85, vlr86, vlr87, vlr88, vlr89, " +
											"vlr90, vlr91, vlr92, vlr93, vlr94, vlr95, vlr96, vlr97, vlr98, vlr99, " +
											"vlr100, vlr101, vlr102, vlr103, vlr104, vlr105, vlr106, vlr107, vlr108, vlr109, " +
											"vlr110, vlr111, vlr112, vlr113, vlr114, vlr115, vlr116, vlr117, vlr118, vlr119, " +
											"vlr120, vlr121, vlr122, vlr123, vlr124, vlr125, vlr126, vlr127, vlr128, vlr129");
									
									Map itens2 = (Map) map2.get(txComis);
									if (itens2 != null && itens2.size() > 0) {
										Iterator it3 = itens2.keySet().iterator();
										while (it3.hasNext()) {
											Ea011 ea0114 = (Ea011) it3.next();
											Ea011 ea0115 = (Ea011) itens2.get(ea0114);

											int rowItens = itens.size();
											itens.addRow();
											itens.setValueAt(rowItens + 1, rowItens, "dc041seq");
											itens.setValueAt(ea0114.getAb50().getAb50id(), rowItens, "dc041item");
											itens.setValueAt(ea0114.getEa011descr(), rowItens, "dc041descr");
											itens.setValueAt(ea0114.getEa011umv(), rowItens, "dc041umv");
											for (int i=0 ; i < 130 ; i++) {
												Decimal valor = new Decimal(0);
												// The last installment takes the remainder, absorbing rounding differences
												if (parcela != myTreeSet.size()) {
													valor = ea0114.getValor(i).multiply(percParcela);
												}
												else {
													valor = ea0114.getValor(i).subtract(ea0115.getValor(Integer.valueOf(i)));
												}
												valor = valor.round(2);
												itens.setValueAt(valor, rowItens, "vlr" + i);
												ea0115.setValor(i, ea0115.getValor(i).sum(valor));
												itens2.put(ea0114, ea0115);
												map2.put(txComis, itens2);
											}
										}
									}
									for (int i=0 ; i < 130 ; i++) {
										Decimal totComis = new Decimal(0);
										for (int j=0 ; j < itens.size() ; j++) {
											totComis = totComis.sum(itens.getValorDecimal(j, "vlr" + i)); 
										}
										map.setValueAt(totComis, rowCount, "vlr" + i);
									}
									map.setValueAt(itens, rowCount, "mapItens");
									totalByDocCobranca.put(key, itemSeq);
									itemSeq ++;
									rowCount ++;							
								}
							}
							parcela ++;
						}	
					}
				}
			}
		}		
		return map;
	}
	
	private Date obterDataCredito(Ea01 ea01, Ab80 ab80, Ea013 ea013) throws Exception {
		Date dataCredito = null;
		if (ab80.getAb80rsccdtcred().equals(0)) {
			dataCredito = null;
		}
		else if (ab80.getAb80rsccdtcred().equals(1)) {
			dataCredito = ea01.getEa01dtemis();
		}
		else if (ab80.getAb80rsccdtcred().equals(2)) {
			dataCredito = ea013.getEa013dtvctor();
		}
		else if (ab80.getAb80rsccdtcred().equals(3)) {
			dataCredito = ea013.getEa013dtvcton();
		}		
		return dataCredito;
	}
    private final Eb04DAO eb04Dao = RootDAO.factory.getEb04DAO();
    private final Ea03DAO ea03Dao = RootDAO.factory.getEa03DAO();
    private final Ab19DAO ab19Dao = RootDAO.factory.getAb19DAO();
    private final Ed10DAO ed10Dao = RootDAO.factory.getEd10DAO();
    private final Ea0127DAO ea0127Dao = RootDAO.factory.getEa0127DAO();
    private final Cb06DAO cb06Dao = RootDAO.factory.getCb06DAO();

    public void gerarLctoContabil(Ea01 documento, String operacao, Ea01 documentoAnterior, boolean acaoConfirmar) throws ThreadCanceladaException, Exception,
            ValidacaoException
    {
        Transaction transaction = null;
        try
        {
            Eb04BO eb04BO = ProcessoMultitec.factory.getEb04BO();
            eb04BO.setControleThread(getControleThread());
            transaction = openTransaction();
            transaction.beginTransaction();

            if (operacao.equals("a"))
            {
                excluirLctosContabeis(documentoAnterior, false, 2);
            }

            if (documento.getAb18() == null)
            {
                throw new ValidacaoException("Necessário informar o parâmetro de cálculo para gerar lcto contábil.");
            }

            boolean gerar_lcto_contabil = true;

            if ((documento.getEa01sgc().equals(0)) || ((documento.getEa01sgc().equals(3)) && (!acaoConfirmar)))
            {
                gerar_lcto_contabil = false;
            }
            else if ((acaoConfirmar) && (documento.getEa01sgc().equals(2)))
            {
                gerar_lcto_contabil = false;
            }
            else if (!acaoConfirmar && documento.getEa01sgc().equals(1))
            {
                gerar_lcto_contabil = false;
            }
            else if ((documento.getEa01sgc().equals(3)) && (acaoConfirmar))
            {
                if (operacao.equals("i"))
                {
                    gerar_lcto_contabil = false;
                }
                else
                {
                    if ((documentoAnterior != null) && (documentoAnterior.getEa03s() != null) && (documentoAnterior.getEa03s().size() > 0))
                    {
                        // basta um lançamento do documento anterior sem lcto contábil para não gerar
                        boolean encontrouSemLcto = false;
                        for (Ea03 v_ea03 : documentoAnterior.getEa03s())
                        {
                            if (v_ea03.getEb04() == null)
                            {
                                encontrouSemLcto = true;
                                break;
                            }
                        }

                        if (encontrouSemLcto)
                        {
                            gerar_lcto_contabil = false;
                        }
                    }
                }
            }

            if (gerar_lcto_contabil)
            {
                if (!acaoConfirmar)
                    documento.setEa01sgc(3);

                // pega a entidade transacionadora
                Aa80 aa80 = documento.getAb80ByEa01ent().getAa80();

                // pega o tipo de operação do documento
                Ab15 ab15 = documento.getAb15ByEa01tipo();

                String msgConta = null;
                Set<Object> contas = null;

                Decimal comporHistorico = this.ab01Dao.findOneDecimalByCcp("COMPORHISTORICO", "SGC");

                if ((documento.getEa011s() != null) && (documento.getEa011s().size() > 0))
                {
                    for (Ea011 v_Ea011 : documento.getEa011s())
                    {
                        if (v_Ea011.getAb36() != null)
                        {
                            if (contas == null)
                            {
                                contas = new HashSet<Object>();
                            }

                            contas.add(v_Ea011.getAb36().getAb36codigo());
                        }
                    }
                }

                if (contas != null)
                {
                    msgConta = contas.toString().replace("[", "").replace("]", "");
                }

                super.setMensagem("Gerando Lctos Contábeis");

                if ((documento.getEa03s() != null) && (documento.getEa03s().size() > 0))
                {
                    TreeSet<Ea03> ea03s = new TreeSet<Ea03>(new Comparator<Ea03>()
                    {
                        @Override
                        public int compare(Ea03 ea03a, Ea03 ea03b)
                        {
                            return ea03a.getEa03lct().compareTo(ea03b.getEa03lct());
                        }
                    });

                    ea03s.addAll(documento.getEa03s());

                    for (Ea03 v_Ea03 : ea03s)
                    {
                        if (v_Ea03.getEb04() == null)
                        {
                            Integer numLcto = this.eb04Dao.findProxNumLcto();

                            Eb04 lancamento = new Eb04();

                            String ea03hist = v_Ea03.getEa03hist();

                            List<String> tipo = new ArrayList<String>();

                            tipo.add("?");

                            String aa80nome = (comporHistorico.intValue() == 0) ? aa80.getAa80na() : aa80.getAa80nome();

                            if (aa80nome == null)
                                aa80nome = "";

                            ea03hist = MetodosDiversos.montarHistorico(ea03hist, ab15.getAb15nome(), documento.getEa01num(), documento.getEa01serie(), documento.getEa01dtemis(), aa80nome, documento.getEa01obs1(), "", tipo, msgConta);

                            lancamento.comporEntidade(getVariaveisDoSistema().getEmpresaCentralizadora(lancamento.getNomeEmpCentralizadora()), numLcto,
                                    documento.getEa01oper().equals(0) ? documento.getEa01dtes() : documento.getEa01dtemis(),
                                    v_Ea03.getAb21ByEa03ctadeb(), v_Ea03.getAb21ByEa03ctacred(), v_Ea03.getEa03ctacc(), v_Ea03.getEa03valor().absolute(),
                                    ea03hist != null ? ea03hist.substring(0, ((ea03hist.length() <= 2000) ? ea03hist.length() : 2000)) : null,
                                    v_Ea03.getEa03ci() > 0 ? v_Ea03.getEa03ci() : ab15.getAb15ci(), 0, 0,
                                    documento.getAb80ByEa01ent(),
                                    documento.getAb15ByEa01tipo().getAb15nome() != null ? documento.getAb15ByEa01tipo().getAb15nome().substring(0,
                                            (documento.getAb15ByEa01tipo().getAb15nome().length() <= 10) ? documento.getAb15ByEa01tipo().getAb15nome().length() : 10) : null,
                                    documento.getEa01num(), documento.getEa01serie(), documento.getEa01dtemis(), (aa80nome.length() <= 50) ? aa80nome : aa80nome.substring(0, 50),
                                    null, 0, null, MetodosDiversos.getDataUsrUltimaAlteracao(),
                                    getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

                            for (Ea031 ea031 : v_Ea03.getEa031s())
                            {
                                Eb041 eb041 = new Eb041();

                                eb041.comporEntidade(lancamento, ea031.getAb20(), ea031.getEa031valor());
                            }

                            eb04BO.gravarLancamento(lancamento);
                            v_Ea03.setEb04(lancamento);
                        }
                    }
                }
            }

            transaction.commit();
        }
        catch (Exception ex)
        {
            RootDAO.rollback(transaction);
            throw ex;
        }
        finally
        {
            RootDAO.closeSession(transaction);
        }
    }

    public Set<Ea03> excluirLctosContabeis(Ea01 documento, boolean anularLctoContabil, int tpLancamento) throws ThreadCanceladaException, Exception,
            ValidacaoException
    {
        Transaction transaction = null;
        try
        {
            Eb04BO eb04BO = ProcessoMultitec.factory.getEb04BO();
            eb04BO.setControleThread(getControleThread());
            transaction = super.openTransaction();
            transaction.beginTransaction();

            super.setMensagem("Excluindo Lançamentos Contábeis");

            Set<Ea03> lctos = new HashSet<Ea03>();

            if ((documento.getEa03s() != null) && (documento.getEa03s().size() > 0))
            {
                for (Ea03 ea03 : documento.getEa03s())
                {
                    if (super.isCancelado())
                    {
                        throw new ThreadCanceladaException();
                    }
                    else if (((tpLancamento == 0) && (ea03.getEa03origem().equals(1))) || ((tpLancamento == 1) && (ea03.getEa03origem().equals(0))))
                    {
                        continue;
                    }
                    else
                    {
                        Eb04 eb04 = null;
                        eb04 = ea03.getEb04();

                        if (eb04 != null)
                        {
                            if (anularLctoContabil)
                            {
                                ea03Dao.updateAnulaLctoContabil(ea03.getEa03id());
                            }

                            eb04BO.excluirLancamento(eb04);
                        }
                        lctos.add(ea03);
                    }
                }
            }

            transaction.commit();

            return lctos;
        }
        catch (Exception ex)
        {
            RootDAO.rollback(transaction);
            throw ex;
        }
        finally
        {
            RootDAO.closeSession(transaction);
        }
    }

    public void gerarImpostoDeRenda(Ea01 documento, String operacao, Ea01 documentoAnterior, boolean acaoConfirmar) throws ThreadCanceladaException, Exception,
            ValidacaoException
    {
        Transaction transaction = null;
        try
        {
            transaction = openTransaction();
            transaction.beginTransaction();

            if (operacao.equals("a"))
            {
                excluirLctosImpostoDeRenda(documentoAnterior, false);
            }

            if (documento.getAb18() == null)
            {
                throw new ValidacaoException("Necessário informar o parâmetro de cálculo para gerar lctos de Imposto de Renda.");
            }

            boolean gerar_lcto_ir = true;

            if ((documento.getEa01sgtir().equals(0)) || ((documento.getEa01sgtir().equals(3)) && (!acaoConfirmar)))
            {
                gerar_lcto_ir = false;
            }
            else if ((acaoConfirmar) && (documento.getEa01sgtir().equals(2)))
            {
                gerar_lcto_ir = false;
            }
            else if (!acaoConfirmar && documento.getEa01sgtir().equals(1))
            {
                gerar_lcto_ir = false;
            }

            if (gerar_lcto_ir)
            {
                super.setMensagem("Gerando Lctos de Imposto de Renda");

                if (!acaoConfirmar)
                    documento.setEa01sgtir(3);

                Map<Long, List<Ea0127>> mapa = new HashMap<Long, List<Ea0127>>();

                if ((documento.getEa012s() != null) && (documento.getEa012s().size() > 0))
                {
                    for (Iterator<Ea012> itEA012 = documento.getEa012s().iterator(); itEA012.hasNext();)
                    {
                        Ea012 ea012 = itEA012.next();

                        if ((ea012.getEa0127s() != null) && (ea012.getEa0127s().size() > 0))
                        {
                            for (Ea0127 ea0127 : ea012.getEa0127s())
                            {
                                Long ab19Id = ea0127.getAb19ByEa0127cr().getAb19id();

                                if (!mapa.containsKey(ab19Id))
                                {
                                    List<Ea0127> aux = new ArrayList<Ea0127>();
                                    aux.add(ea0127);

                                    mapa.put(ab19Id, aux);
                                }
                                else
                                {
                                    List<Ea0127> temp = mapa.get(ab19Id);
                                    temp.add(ea0127);
                                    mapa.put(ab19Id, temp);
                                }
                            }
                        }
                        break;
                    }
                }

                Set<Ed10> lctos = new HashSet<Ed10>();
                if ((mapa != null) && (mapa.size() > 0))
                {
                    for (Long ab19Id : mapa.keySet())
                    {
                        Ab19 ab19 = this.ab19Dao.get(ab19Id);

                        Ed10 ed10 = new Ed10();
                        ed10.setAb80(documento.getAb80ByEa01ent());
                        ed10.setAb19(ab19);
                        ed10.setEd10data(documento.getEa01emissao().equals(0) ? documento.getEa01dtemis() : documento.getEa01dtes());
                        ed10.setAb15(documento.getAb15ByEa01tipo());
                        ed10.setEd10num(documento.getEa01num());
                        ed10.setEd10emis(documento.getEa01dtemis());
                        ed10.setEd10obs(null);
                        ed10.setEd10origem(acaoConfirmar ? "SRF0201" : "SRF2502");
                        ed10.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ed10.getNomeEmpCentralizadora()));
                        ed10.setEd10du(MetodosDiversos.getDataUsrUltimaAlteracao());
                        ed10.setEd10nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

                        List<Ea0127> ea0127s = mapa.get(ab19Id);

                        if ((ea0127s != null) && (ea0127s.size() > 0))
                        {
                            for (Ea0127 ea0127 : ea0127s)
                            {
                                Ed101 ed101 = new Ed101();
                                ed101.setAb19(ea0127.getAb19ByEa0127cl());
                                ed101.setEd101valor(ea0127.getEa0127valor());

                                ed10.addToEd101s(ed101);
                                ea0127.setEd10(ed10);
                            }
                        }

                        this.ed10Dao.saveOrUpdate(ed10);

                        lctos.add(ed10);
                    }
                }
            }

            transaction.commit();
        }
        catch (Exception ex)
        {
            RootDAO.rollback(transaction);
            throw ex;
        }
        finally
        {
            RootDAO.closeSession(transaction);
        }
    }

    public void excluirLctosImpostoDeRenda(Ea01 documento, boolean anularImpostoDeRenda) throws ThreadCanceladaException, Exception,
            ValidacaoException
    {
        Transaction transaction = null;
        try
        {
            Ed10BO ed10BO = ProcessoMultitec.factory.getEd10BO();
            ed10BO.setControleThread(getControleThread());

            super.setMensagem("Excluindo Lançamentos de Imposto de Renda");

            transaction = super.openTransaction();
            transaction.beginTransaction();

            if ((documento.getEa012s() != null) && (documento.getEa012s().size() > 0))
            {
                for (Iterator<Ea012> itEA012 = documento.getEa012s().iterator(); itEA012.hasNext();)
                {
                    Ea012 ea012 = itEA012.next();
                    if ((ea012.getEa0127s() != null) && (ea012.getEa0127s().size() > 0))
                    {
                        for (Ea0127 ea0127 : ea012.getEa0127s())
                        {
                            Ed10 ed10 = ea0127.getEd10();

                            if (ed10 != null)
                            {
                                if (anularImpostoDeRenda)
                                {
                                    ea0127Dao.updateAnulaIR(ea0127.getEa0127id());
                                }

                                ed10BO.excluirLancamento(ed10);
                            }
                        }
                    }
                    break;
                }
            }

            transaction.commit();
        }
        catch (Exception ex)
        {
            RootDAO.rollback(transaction);
            throw ex;
        }
        finally
        {
            RootDAO.closeSession(transaction);
        }
    }

    public void gravarDescontoContaCorrente(Ea01 documento, Decimal valorDesconto, String operacao) throws ThreadCanceladaException, Exception,
            ValidacaoException
    {
        Transaction transaction = null;
        try
        {
            Cb05DAO cb05DAO = RootDAO.factory.getCb05DAO();
            Cb05BO cb05BO = ProcessoMultitec.factory.getCb05BO();
            cb05BO.setControleThread(getControleThread());
            transaction = openTransaction();
            transaction.beginTransaction();

            if (operacao.equals("a"))
            {
                cb05BO.estornarContaCorrenteEntidadeByDocumento(documento.getAb15ByEa01tipo().getAb15id(), documento.getEa01num(), documento.getAb80ByEa01ent().getAb80id(), documento.getEa01dtemis());
            }

            if (valorDesconto.compareTo(0d) != 0)
            {
                List<Cb05> ccs_desconto = cb05DAO.findSaldosAprovadosByEntidade(documento.getAb80ByEa01ent().getAb80id());

                if ((ccs_desconto != null) && (ccs_desconto.size() > 0))
                {
                    for (Cb05 cc_desconto : ccs_desconto)
                    {
                        if (super.isCancelado())
                        {
                            throw new ThreadCanceladaException();
                        }

                        super.setMensagem("Efetuando a Gravação do Desconto da Conta Corrente...");

                        Decimal cb05vlrabatido = cc_desconto.getCb05vlrabatido();
                        Decimal cb05vlrsaldo = cc_desconto.getCb05vlrsaldo();

                        Decimal vlrBaixa = new Decimal(0);
                        Decimal novo_cb05vlrsaldo = new Decimal(0);

                        if (valorDesconto.compareTo(cb05vlrsaldo) >= 0)
                        {
                            vlrBaixa = cb05vlrsaldo;
                            novo_cb05vlrsaldo = new Decimal(0);
                        }
                        else
                        {
                            vlrBaixa = valorDesconto;
                            novo_cb05vlrsaldo = cb05vlrsaldo.subtract(valorDesconto);
                        }

                        valorDesconto = valorDesconto.subtract(vlrBaixa);

                        cc_desconto.setCb05vlrabatido(cb05vlrabatido.sum(vlrBaixa));
                        cc_desconto.setCb05vlrsaldo(novo_cb05vlrsaldo);

                        Cb053 cb053 = new Cb053();
                        cb053.setCb053valor(vlrBaixa);
                        cb053.setAb15(documento.getAb15ByEa01tipo());
                        cb053.setAb80(documento.getAb80ByEa01ent());
                        cb053.setCb053data(documento.getEa01dtemis());
                        cb053.setCb053num(documento.getEa01num());

                        cc_desconto.addToCb053s(cb053);

                        cb05DAO.saveOrUpdate(cc_desconto);
                    }
                }
            }

            RootDAO.commit(transaction);
        }
        catch (Exception ex)
        {
            RootDAO.rollback(transaction);
            throw ex;
        }
        finally
        {
            RootDAO.closeSession(transaction);
        }
    }

    public void estornarRomaneio(Ea01 documento) throws ThreadCanceladaException, Exception, ValidacaoException
    {
        Transaction transaction = null;
        try
        {
            super.setMensagem("Estornando Romaneio");

            transaction = super.openTransaction();

            transaction.beginTransaction();

            List<Long> romaneios = cb06Dao.findIdsRomaneiosByDocFat(documento.getEa01id());

            if ((romaneios != null) && (romaneios.size() > 0))
            {
                for (Long idRomaneio : romaneios)
                {
                    Cb06 cb06 = cb06Dao.get(idRomaneio);

                    if (cb06.getCb06sce().equals(0))
                    {
                        cb06.setCb06stat(0);
                    }
                    else
                    {
                        cb06.setCb06stat(1);
                    }

                    cb06.setEa01ByCb06docfat(null);

                    cb06Dao.saveOrUpdate(cb06);
                }
            }

            transaction.commit();
        }
        catch (Exception ex)
        {
            RootDAO.rollback(transaction);
            throw ex;
        }
        finally
        {
            RootDAO.closeSession(transaction);
        }
    }
    private final Ab60DAO ab60Dao    = RootDAO.factory.getAb60DAO();
    private final Ab601DAO ab601Dao  = RootDAO.factory.getAb601DAO();
    private final Aa701DAO aa701Dao  = RootDAO.factory.getAa701DAO();
    private final Ab31DAO ab31Dao    = RootDAO.factory.getAb31DAO();
    private final Ab311DAO ab311Dao  = RootDAO.factory.getAb311DAO();

    /**
     * <p>Obtencao do preco unitario e das taxas de comissao.</p>
     * <p>Sem tabela de precos, o preco vem do ultimo preco da nota ou eh o informado;
     * com tabela de precos, vem da tabela.</p>
     *
     * @param tipoOperacao
     * @param tipoEntidade
     * @param dataOperacao
     * @param dataCambio
     * @param idItem
     * @param precoInformado
     * @param idTabelaPreco
     * @param idCondPagto
     * @param txDesconto
     * @param quantidade
     * @param idEntidade
     * @param tipoTaxa - 2=taxas da tabela de preco
     * @param indicadorMoeda - 0=converte a tabela em moeda estrangeira para moeda nacional
     * @param origemPreco - indica a origem do preco para calculo - 1=Ultimo Preco da Nota
     * @return
     * <ul>
     * <li>precoUnit - preco unitario calculado</li>
     * <li>txComis0 - taxa de comissao 0</li>
     * <li>txComis1 - taxa de comissao 1</li>
     * <li>txComis2 - taxa de comissao 2</li>
     * <li>txComis3 - taxa de comissao 3</li>
     * <li>txComis4 - taxa de comissao 4</li>
     * <li>precoMax - preco max. encontrado</li>
     * <li>precoMin - preco min. encontrado</li>
     * <li>txMaxDesc - taxa max. desc. encontrado</li>
     * </ul>
     * @throws Exception
     * @throws ValidacaoException
     */
    @Custom(projeto = "Projeto Alfa, Projeto Beta, Projeto Gama")
    public MultiMap obterPrecoUnitarioTaxaComissao(
            Integer tipoOperacao,
            Integer tipoEntidade,
            Date dataOperacao,
            Date dataCambio,
            Long idItem,
            Decimal precoInformado,
            Long idTabelaPreco,
            Long idCondPagto,
            Decimal txDesconto,
            Decimal quantidade,
            Long idEntidade,
            Integer tipoTaxa,
            Integer indicadorMoeda,
            Integer origemPreco)
            throws Exception, ValidacaoException {

        MultiMap resultado = new MultiMap("precoUnit, txComis0, txComis1, "
                + "txComis2, txComis3, txComis4, precoMax, precoMin, txMaxDesc");

        Decimal precoUnit = new Decimal(0);
        Decimal txComis0  = new Decimal(0);
        Decimal txComis1  = new Decimal(0);
        Decimal txComis2  = new Decimal(0);
        Decimal txComis3  = new Decimal(0);
        Decimal txComis4  = new Decimal(0);
        Decimal precoMax  = new Decimal(0);
        Decimal precoMin  = new Decimal(0);
        Decimal txMaxDesc = new Decimal(0);

        Decimal campoDocUnit = this.ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");

        if (campoDocUnit == null) {
            throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
        }

        Decimal qtdeCasasDecimais = this.ab01Dao.findOneDecimalByCcp("QTDECUNIT", "AB01");

        if (qtdeCasasDecimais == null) {
            throw new ValidacaoException("Parâmetro QTDECUNIT - AB01 não encontrado.");
        }

        if (idTabelaPreco == null) {

            if (origemPreco.equals(1)) {

                ListResultSet registros = this.ea011Dao.findUltimoPrecoAndTaxasComissaoByItemAndEntidadeAndTipoOper(
                        idItem, idEntidade, tipoOperacao, tipoEntidade, campoDocUnit.intValue());

                if ((registros != null) && (registros.size() > 0)) {
                    precoUnit = registros.getDecimal(0, "ea011vlr" + campoDocUnit.intValue());
                    txComis0  = registros.getDecimal(0, "ea011txcomis0");
                    txComis1  = registros.getDecimal(0, "ea011txcomis1");
                    txComis2  = registros.getDecimal(0, "ea011txcomis2");
                    txComis3  = registros.getDecimal(0, "ea011txcomis3");
                    txComis4  = registros.getDecimal(0, "ea011txcomis4");
                }
            } else {
                precoUnit = precoInformado;
            }

        } else {

            Ab60 tabelaPreco = this.ab60Dao.get(idTabelaPreco, false);
            if ((tabelaPreco != null) && (tabelaPreco.getAb60dtvcto() != null)) {
                if (dataOperacao.compareTo(tabelaPreco.getAb60dtvcto()) > 0) {
                    throw new ValidacaoException("Tabela de Preços vencida.");
                }
            }

            ListResultSet registros = this.ab601Dao.findByTabelaPrecoANDItemANDCondPagtoAndQtdeANDTxDesc(
                    idTabelaPreco, idItem, tabelaPreco.getAb60icp().equals(0) ? idCondPagto : null, quantidade, txDesconto);

            if ((registros == null) || (registros.size() == 0)) {
                registros = this.ab601Dao.findUltimoRegByTabelaPrecoANDItemANDCondPagtoAndQtdeANDTxDesc(
                        idTabelaPreco, idItem, tabelaPreco.getAb60icp().equals(0) ? idCondPagto : null, quantidade, txDesconto);
            }

            if ((registros == null) || (registros.size() <= 0)) {
                throw new ValidacaoException("Não existe o item na tabela de preço informada com a condição de pagamento, taxa de desconto e quantidade desejada.");
            }

            precoMax  = registros.getDecimal(0, "ab601precomax");
            precoMin  = registros.getDecimal(0, "ab601precomin");
            txMaxDesc = registros.getDecimal(0, "ab601txdesc");

            Decimal precoProvisorio = registros.getDecimal(0, "ab601precoprov");
            if (precoProvisorio.compareTo(0.0) > 0) {

                Date dtVigenciaIni = registros.getDate(0, "ab601dtvigi");
                Date dtVigenciaFim = registros.getDate(0, "ab601dtvigf");

                if ((dtVigenciaIni != null) && (dtVigenciaFim != null)) {
                    if ((dataOperacao.compareTo(dtVigenciaIni) >= 0) && (dataOperacao.compareTo(dtVigenciaFim) <= 0)) {
                        precoUnit = precoProvisorio;
                    }
                }
            }

            if (precoUnit.compareTo(0.0) == 0) {
                precoUnit = registros.getDecimal(0, "ab601preco");
            }

            if (precoUnit.compareTo(0.0) > 0) {
                if ((tabelaPreco.getAa70() != null) && indicadorMoeda.equals(0)) {

                    Aa701 cotacao = this.aa701Dao.findByUniqueKey(
                            tabelaPreco.getAa70().getAa70id(),
                            (dataCambio != null) ? dataCambio : dataOperacao);

                    if (cotacao != null) {
                        precoUnit = precoUnit.multiply(cotacao.getAa701valor());
                    } else {
                        throw new ValidacaoException(
                                "A tabela de preços está em moeda estrangeira e há a necessidade de\n"
                                + "conversão para moeda nacional, porém, não foi encontrada cotação na data da operação informada.");
                    }
                }

                PaymentTermsEncargo:
                {
                    Ab31 condPagto = this.ab31Dao.get(idCondPagto, false);
                    if (condPagto != null) {
                        Decimal txEncargoFin = condPagto.getAb31txencfin();

                        // Aplica o encargo financeiro conforme o modo de calculo da condicao de pagamento
                        if (txEncargoFin.compareTo(0.0) > 0) {
                        	if (condPagto.getAb31calcencfin().equals(0)) {
                        		precoUnit = precoUnit.sum(
                        				precoUnit.multiply(txEncargoFin).divide(new Decimal(100), (qtdeCasasDecimais.intValue() == 0) ? Scale.ROUND_0 : (qtdeCasasDecimais.intValue() == 1) ? Scale.ROUND_1 : (qtdeCasasDecimais.intValue() == 2) ? Scale.ROUND_2 : (qtdeCasasDecimais.intValue() == 3) ? Scale.ROUND_3 : (qtdeCasasDecimais.intValue() == 4) ? Scale.ROUND_4 : (qtdeCasasDecimais.intValue() == 5) ? Scale.ROUND_5 : Scale.ROUND_6));
                        	} else if (condPagto.getAb31calcencfin().equals(1)) {
                        		if ((condPagto.getAb311s() != null) && (condPagto.getAb311s().size() > 0)) {
                        			Decimal somaEncargos = new Decimal(0);
                        			for (Ab311 parcela : condPagto.getAb311s()) {
                        				somaEncargos = somaEncargos.sum(
                            				precoUnit.
                            				multiply(parcela.getAb311percentual()).
                            				divide(new Decimal(100), (qtdeCasasDecimais.intValue() == 0) ? Scale.ROUND_0 : (qtdeCasasDecimais.intValue() == 1) ? Scale.ROUND_1 : (qtdeCasasDecimais.intValue() == 2) ? Scale.ROUND_2 : (qtdeCasasDecimais.intValue() == 3) ? Scale.ROUND_3 : (qtdeCasasDecimais.intValue() == 4) ? Scale.ROUND_4 : (qtdeCasasDecimais.intValue() == 5) ? Scale.ROUND_5 : Scale.ROUND_6).multiply(
                            				txEncargoFin.divide(100d, (qtdeCasasDecimais.intValue() == 0) ? Scale.ROUND_0 : (qtdeCasasDecimais.intValue() == 1) ? Scale.ROUND_1 : (qtdeCasasDecimais.intValue() == 2) ? Scale.ROUND_2 : (qtdeCasasDecimais.intValue() == 3) ? Scale.ROUND_3 : (qtdeCasasDecimais.intValue() == 4) ? Scale.ROUND_4 : (qtdeCasasDecimais.intValue() == 5) ? Scale.ROUND_5 : Scale.ROUND_6).divide(
                            				new Decimal(30), (qtdeCasasDecimais.intValue() == 0) ? Scale.ROUND_0 : (qtdeCasasDecimais.intValue() == 1) ? Scale.ROUND_1 : (qtdeCasasDecimais.intValue() == 2) ? Scale.ROUND_2 : (qtdeCasasDecimais.intValue() == 3) ? Scale.ROUND_3 : (qtdeCasasDecimais.intValue() == 4) ? Scale.ROUND_4 : (qtdeCasasDecimais.intValue() == 5) ? Scale.ROUND_5 : Scale.ROUND_6).multiply(
                            				parcela.getAb311dias().intValue()).sum(
                            				new Decimal(1))));
                        			}
                        			precoUnit = somaEncargos;
                        		}
                        	} else {
                        		Ab311 parcela = this.ab311Dao.findUltimaParcela(condPagto.getAb31id());
                        		Decimal somaEncargos = new Decimal(0);
                        		if (parcela != null) {
                        			somaEncargos = precoUnit.multiply(Math.pow(1 + txEncargoFin.doubleValue() / 100, parcela.getAb311dias().doubleValue() / 30)).round(qtdeCasasDecimais.intValue());
                        		}
                        		precoUnit = somaEncargos;
                        	}
                        }
                    }
                }
            }

            if (tipoTaxa.equals(2)) {
                txComis0 = registros.getDecimal(0, "ab601txcom0");
                txComis1 = registros.getDecimal(0, "ab601txcom1");
                txComis2 = registros.getDecimal(0, "ab601txcom2");
                txComis3 = registros.getDecimal(0, "ab601txcom3");
                txComis4 = registros.getDecimal(0, "ab601txcom4");
            }
        }

        if ((tipoTaxa.equals(2)) && (txComis0.compareTo(0.0) == 0) && (txComis1.compareTo(0.0) == 0)
                && (txComis2.compareTo(0.0) == 0) && (txComis3.compareTo(0.0) == 0) && (txComis4.compareTo(0.0) == 0)) {

            Ab50 item = this.ab50Dao.get(idItem);

            txComis0 = item.getAb50txcom0();
            txComis1 = item.getAb50txcom1();
            txComis2 = item.getAb50txcom2();
            txComis3 = item.getAb50txcom3();
            txComis4 = item.getAb50txcom4();
        }

        resultado.addRow(precoUnit, txComis0, txComis1, txComis2, txComis3, txComis4,
                precoMax, precoMin, txMaxDesc);

        return resultado;
    }
    private final Ab314DAO ab314Dao = RootDAO.factory.getAb314DAO();

    @Custom(projeto = "Jampac")
    public MultiMap parcelamento(Long paymentTermsId,
                                 Integer modoParcelamento,
                                 boolean usarDataBasePrev, Date dataEmissao, Date dataEntradaSaida, Date dataBaseInformada,
                                 Decimal valorDocumento, Decimal valorBaseDesconto, Decimal percentualDesconto, Integer diasDesconto, Integer dataBaseDesconto,
                                 Integer diasVctoReal, Integer usaDescontoA, Decimal valorDescontoA, Integer usaDescontoB, Decimal valorDescontoB, Integer tipoAcrescimo,
                                 Decimal valorAcrescimo1, Decimal valorAcrescimo2, MultiMap itens, Integer diasAjuste, Integer nivelRecursao) throws Exception, ValidacaoException {

        if (paymentTermsId == null) {
            return null;
        }

        Ab31 condicao = this.ab31Dao.get(paymentTermsId, false);

        if (condicao == null) {
            return null;
        }

        if (nivelRecursao == null) {
            nivelRecursao = 1;
        }

        if (modoParcelamento != null && (modoParcelamento.equals(1) || modoParcelamento.equals(3))) {
            if (valorDocumento.compareTo(condicao.getAb31parcmin()) < 0 && nivelRecursao.compareTo(0) > 0) {
                if (condicao.getAb31() != null) {
                    return parcelamento(condicao.getAb31().getAb31id(), modoParcelamento, usarDataBasePrev,
                            dataEmissao, dataEntradaSaida, dataBaseInformada,
                            valorDocumento, valorBaseDesconto, percentualDesconto, diasDesconto, dataBaseDesconto,
                            diasVctoReal, usaDescontoA, valorDescontoA, usaDescontoB, valorDescontoB,
                            tipoAcrescimo, valorAcrescimo1, valorAcrescimo2,
                            itens, diasAjuste, nivelRecursao);
                } else {
                    throw new ValidacaoException("Valor do documento é menor que a parcela mínima fixada na condição de pagamento.");
                }
            }
        }

        Integer dataBase = usarDataBasePrev ? condicao.getAb31databaseprev() : condicao.getAb31database();

        if (dataBase.equals(4)) {
            throw new ValidacaoException("Para gerar o parcelamento não é permitida a utilização\n"
                    + "como data base a opção 4-1º vct. p/ doc. secundário.");
        }

        MultiKeyMap datasValores = new MultiKeyMap("dataBase, valor");

        /* 0-Data emissão
         * 1-Data entrada/saída
         * 2-Data entrega itens
         * 3-Data base
         * 4-1º vct. p/ doc. secundário */
        if (dataBase.equals(0)) {
            if (dataEmissao == null) {
                throw new ValidacaoException("A data base para cálculo dos vencimentos\n"
                        + "não foi obtida a partir da data de emissão.");
            }
            datasValores.put(dataEmissao, "dataBase", dataEmissao);
            datasValores.put(dataEmissao, "valor", valorDocumento);
        } else if (dataBase.equals(1)) {
            if (dataEntradaSaida == null) {
                throw new ValidacaoException("A data base para cálculo dos vencimentos\n"
                        + "não foi obtida a partir da data de entrada/saída do documento.");
            }
            datasValores.put(dataEntradaSaida, "dataBase", dataEntradaSaida);
            datasValores.put(dataEntradaSaida, "valor", valorDocumento);
        } else if (dataBase.equals(2)) {
            if (itens != null && itens.size() > 0) {
                for (int i = 0; i < itens.size(); i++) {
                    Date dataEntrega = itens.getValorDate(i, "dataEntrega");
                    if (dataEntrega == null) {
                        throw new ValidacaoException("Há item sem data de entrega para cálculo dos vencimentos a partir da entrega dos itens.");
                    }
                    Decimal valorTotal = itens.getValorDecimal(i, "valorTotalGeral");

                    if (!datasValores.containsKey(dataEntrega)) {
                        datasValores.put(dataEntrega, "dataBase", dataEntrega);
                        datasValores.put(dataEntrega, "valor", valorTotal);
                    } else {
                        datasValores.put(dataEntrega, "valor", datasValores.getValorDecimal(dataEntrega, "valor").sum(valorTotal));
                    }
                }
            }
        } else if (dataBase.equals(3)) {
            if (dataBaseInformada == null) {
                throw new ValidacaoException("A data base para cálculo dos vencimentos\n"
                        + "não foi obtida a partir da data base informada pelo usuário.");
            }
            datasValores.put(dataBaseInformada, "dataBase", dataBaseInformada);
            datasValores.put(dataBaseInformada, "valor", valorDocumento);
        } else {
            throw new ValidacaoException("Opção indefinida de escolha de data base para cálculo dos vencimento.");
        }

        Long ab80Id = condicao.getAb80() != null ? condicao.getAb80().getAb80id() : null;

        MultiMap parcelas = new MultiMap("numero, dtVctoNominal, dtVctoReal, vlrParcela, multa, juros, encargos, desconto, dtLimiteConcDesc, nomeVctoNominal, criacaoDocFin, percentual, ab80id");

        Calendar dataCalendario;

        Date dataBaseItem;

        int diaSemana, diasBase;

        Ab311 parcelaBase = null;

        int indiceData = 0;

        int indiceParcela = 0;

        // Se há alguma data base obtida com seu valor.
        if (datasValores != null && datasValores.size() > 0) {

            TreeSet set = new TreeSet(new Comparator() {
                @Override
                public int compare(Object o1, Object o2) {
                    Date data1 = (Date) o1;
                    Date data2 = (Date) o2;
                    return data1.compareTo(data2);
                }
            });

            set.addAll(datasValores.keySet());

            // Obtendo os ajustes de datas
            Iterator it = set.iterator();
            while (it.hasNext()) {

                dataBaseItem = (Date) it.next();

                dataCalendario = new GregorianCalendar();
                dataCalendario.setTime(dataBaseItem);
                // Inicialmente aplica o ajuste de data.
                dataCalendario.add(Calendar.DAY_OF_YEAR, diasAjuste != null ? diasAjuste.intValue() : 0);
                MetodosDiversos.zerarTempoCalendar(dataCalendario);

                /* Método que antecede ao loop para verificação se há ajustes de data, conforme a data obtida.
                 * Aplicação:
                 * 0 - antes da data comercial
                 * 1 - depois da data comercial não fixa */
                primeiroAjusteDataBaseVencimento(condicao, dataCalendario, 0);

                diaSemana = dataCalendario.get(Calendar.DAY_OF_WEEK);
                diasBase = 0;

                switch (diaSemana) {
                    case 1:
                        diasBase = condicao.getAb31diasdatabase1();
                        break;
                    case 2:
                        diasBase = condicao.getAb31diasdatabase2();
                        break;
                    case 3:
                        diasBase = condicao.getAb31diasdatabase3();
                        break;
                    case 4:
                        diasBase = condicao.getAb31diasdatabase4();
                        break;
                    case 5:
                        diasBase = condicao.getAb31diasdatabase5();
                        break;
                    case 6:
                        diasBase = condicao.getAb31diasdatabase6();
                        break;
                    case 7:
                        diasBase = condicao.getAb31diasdatabase7();
                        break;
                }

                dataCalendario.add(Calendar.DAY_OF_YEAR, diasBase);
                Decimal valor = datasValores.getValorDecimal(dataBaseItem, "valor");

                // Se o valor da data base é zero ou negativo, ignora a data.
                if (valor.compareTo(new Decimal(0)) <= 0) {
                    continue;
                }

                if (indiceData == 0 && usaDescontoA.equals(1)) {
                    valor = valor.subtract(valorDescontoA);
                }
                if (indiceData == 0 && usaDescontoB.equals(1)) {
                    valor = valor.subtract(valorDescontoB);
                }
                if (indiceData == 0 && !tipoAcrescimo.equals(0)) {
                    Decimal valorAcrescimo = new Decimal(0);
                    if (tipoAcrescimo.equals(1)) {
                        valorAcrescimo = valorAcrescimo1;
                    } else if (tipoAcrescimo.equals(2)) {
                        valorAcrescimo = valorAcrescimo2;
                    } else if (tipoAcrescimo.equals(3)) {
                        valorAcrescimo = valorAcrescimo1.sum(valorAcrescimo2);
                    }
                    valor = valor.subtract(valorAcrescimo);
                }
                Decimal saldoParcelas = valor;

                Integer ref = 0;

                // Verifica se há Faixas a se obter a partir das datas iniciais e finais de vencimento, comparando com a data calendário
                if (condicao.getAb313s() != null && condicao.getAb313s().size() > 0) {
                    TreeSet set1 = new TreeSet(new Comparator<Ab313>() {
                        @Override
                        public int compare(Ab313 o1, Ab313 o2) {
                            return o1.getAb313ref().compareTo(o2.getAb313ref());
                        }
                    });

                    set1.addAll(condicao.getAb313s());

                    Iterator it2 = set1.iterator();
                    while (it2.hasNext()) {
                        Ab313 faixa = (Ab313) it2.next();

                        Date ab313dtinicial = faixa.getAb313dtinicial();
                        Calendar inicioFaixa = new GregorianCalendar();
                        inicioFaixa.setTime(ab313dtinicial);
                        MetodosDiversos.zerarTempoCalendar(inicioFaixa);

                        Date ab313dtfinal = faixa.getAb313dtfinal();
                        Calendar fimFaixa = new GregorianCalendar();
                        fimFaixa.setTime(ab313dtfinal);
                        MetodosDiversos.zerarTempoCalendar(fimFaixa);

                        // Se a data comercial está entre a data inicial e final, define a referência.
                        if (dataCalendario.compareTo(inicioFaixa) >= 0 && dataCalendario.compareTo(fimFaixa) <= 0) {
                            ref = faixa.getAb313ref();
                            break;
                        }
                    }

                    if (ref.equals(0)) {
                        throw new ValidacaoException("Não foi encontrado enquadramento válido para a data base obtida.");
                    }
                }

                List parcelasCfg = this.ab311Dao.findByCondPagtoAndRef(condicao.getAb31id(), ref);

                // Se a condição de pagamento tiver definido parâmetros para cálculo de vencimento de parcelas.
                if (parcelasCfg != null && parcelasCfg.size() > 0) {
                    // Variável verificadora: sendo maior que -1 o valor, as parcelas
                    // foram reiniciadas e o processo da definição das parcelas termina.
                    int indiceCorte = -1;

                    int indiceCfg = 0;
                    Iterator it3 = parcelasCfg.iterator();
                    while (it3.hasNext()) {
                        Ab311 cfgParcela = (Ab311) it3.next();
                        Decimal valorParcela = new Decimal(0);

                        if (indiceCfg + 1 == parcelasCfg.size()) {
                            valorParcela = saldoParcelas;
                        } else {
                            valorParcela = valor.multiply(cfgParcela.getAb311percentual()).divide(new Decimal(100), Scale.ROUND_2);
                            saldoParcelas = saldoParcelas.subtract(valorParcela);
                        }

                        if (indiceData == 0) {
                            if (indiceParcela == 0) {
                                parcelaBase = cfgParcela;
                                if (usaDescontoA.equals(1)) {
                                    valorParcela = valorParcela.sum(valorDescontoA);
                                }
                                if (usaDescontoB.equals(1)) {
                                    valorParcela = valorParcela.sum(valorDescontoB);
                                }
                                if (tipoAcrescimo.equals(1)) {
                                    valorParcela = valorParcela.sum(valorAcrescimo1);
                                }
                            }
                        }

                        if (modoParcelamento != null && (modoParcelamento.equals(1) || modoParcelamento.equals(3))) {
                            if (valorParcela.compareTo(condicao.getAb31parcmin()) < 0) {
                                if (nivelRecursao.compareTo(0) > 0) {
                                    if (condicao.getAb31() != null) {
                                        return parcelamento(condicao.getAb31().getAb31id(), modoParcelamento, usarDataBasePrev,
                                                dataEmissao, dataEntradaSaida, dataBaseInformada,
                                                valorDocumento, valorBaseDesconto, percentualDesconto, diasDesconto, dataBaseDesconto,
                                                diasVctoReal, usaDescontoA, valorDescontoA, usaDescontoB, valorDescontoB,
                                                tipoAcrescimo, valorAcrescimo1, valorAcrescimo2,
                                                itens, diasAjuste, nivelRecursao);
                                    } else {
                                        if (condicao.getAb31parcminopcao().equals(1)) {
                                            throw new ValidacaoException("Uma parcela do documento não atingiu o valor mínimo.");
                                        }
                                    }
                                }
                                indiceCorte = 0;
                                while (indiceCorte < indiceParcela) {
                                    parcelas.removeRow(indiceCorte);
                                    indiceCorte++;
                                }
                                valorParcela = valorDocumento;
                                cfgParcela = parcelaBase;
                                indiceParcela = 0;
                            }
                        }

                        parcelas.addRow();
                        parcelas.setValueAt(valorParcela, indiceParcela, "vlrParcela");

                        parcelas.setValueAt(indiceParcela + 1, indiceParcela, "numero");

                        // Data do vencimento nominal.
                        Calendar vencimento = new GregorianCalendar();

                        // Ajusta a data de vencimento.
                        vencimento.setTime(dataCalendario.getTime());

                        Date ab311vencfixo = cfgParcela.getAb311vencfixo();
                        // Se não houver data fixa para a consideração do vencimento.
                        if (ab311vencfixo == null) {
                            // Ajusta a passagem do prazo de vencimento.
                            vencimento.add(Calendar.DAY_OF_YEAR, cfgParcela.getAb311dias());
                        } else {
                            // Ajusta a data de vencimento usando a data fixa para o vencimento da parcela.
                            vencimento.setTime(ab311vencfixo);
                        }
                        // Verifica se há dia fixo de vencimento
                        if (cfgParcela.getAb311diavcto().compareTo(0) > 0) {
                            // Obtem a quantidade máxima de dias, conforme o mês data calendário
                            int ultimoDia = vencimento.getActualMaximum(Calendar.DAY_OF_MONTH);
                            // Se a data de vencimento obtida é maior que o último dia do mês.
                            if (cfgParcela.getAb311diavcto().compareTo(ultimoDia) > 0) {
                                // Então significa que este mês não tem esse dia. Exemplo: 30 para fevereiro.
                                // Então redefine a data para o último dia do mês.
                                vencimento.set(Calendar.DAY_OF_MONTH, ultimoDia);
                            } else {
                                vencimento.set(Calendar.DAY_OF_MONTH, cfgParcela.getAb311diavcto());
                            }
                        }

                        // Antes de definir o vencimento nominal, verifica se há ajuste.
                        primeiroAjusteDataBaseVencimento(condicao, vencimento, 1);

                        // Obtém registro de vencimento fixo conforme a condicao e data calculada.
                        Date dataVctoFixo = ab314Dao.findVctoFixoByCondPgtoAndData(paymentTermsId, vencimento.getTime());

                        // Se existe data fixa
                        if (dataVctoFixo != null) {
                            vencimento.setTime(dataVctoFixo);
                        }

                        int diaSemanaVcto = vencimento.get(Calendar.DAY_OF_WEEK);
                        int diasNominal = 0;

                        switch (diaSemanaVcto) {
                            case 1:
                                diasNominal = condicao.getAb31diasvctonom1();
                                break;
                            case 2:
                                diasNominal = condicao.getAb31diasvctonom2();
                                break;
                            case 3:
                                diasNominal = condicao.getAb31diasvctonom3();
                                break;
                            case 4:
                                diasNominal = condicao.getAb31diasvctonom4();
                                break;
                            case 5:
                                diasNominal = condicao.getAb31diasvctonom5();
                                break;
                            case 6:
                                diasNominal = condicao.getAb31diasvctonom6();
                                break;
                            case 7:
                                diasNominal = condicao.getAb31diasvctonom7();
                                break;
                        }

                        vencimento.add(Calendar.DAY_OF_YEAR, diasNominal);
                        parcelas.setValueAt(vencimento.getTime(), indiceParcela, "dtVctoNominal");

                        // Data de vencimnto real
                        Calendar vencReal = new GregorianCalendar();
                        vencReal.setTime(vencimento.getTime());

                        vencReal.add(Calendar.DAY_OF_YEAR, diasVctoReal);

                        int diaSemanaReal = vencReal.get(Calendar.DAY_OF_WEEK);
                        int diasReal = 0;

                        switch (diaSemanaReal) {
                            case 1:
                                diasReal = condicao.getAb31diasvctoreal1();
                                break;
                            case 2:
                                diasReal = condicao.getAb31diasvctoreal2();
                                break;
                            case 3:
                                diasReal = condicao.getAb31diasvctoreal3();
                                break;
                            case 4:
                                diasReal = condicao.getAb31diasvctoreal4();
                                break;
                            case 5:
                                diasReal = condicao.getAb31diasvctoreal5();
                                break;
                            case 6:
                                diasReal = condicao.getAb31diasvctoreal6();
                                break;
                            case 7:
                                diasReal = condicao.getAb31diasvctoreal7();
                                break;
                        }

                        vencReal.add(Calendar.DAY_OF_YEAR, diasReal);
                        parcelas.setValueAt(vencReal.getTime(), indiceParcela, "dtVctoReal");

                        // Multa
                        Decimal multa = new Decimal(0);
                        if (modoParcelamento != null && (modoParcelamento.equals(1) || modoParcelamento.equals(3))) {
                            multa = valorParcela.multiply(condicao.getAb31txmulta()).divide(new Decimal(100), Scale.ROUND_2);
                        }
                        parcelas.setValueAt(multa, indiceParcela, "multa");

                        // Juros
                        Decimal juros = new Decimal(0);
                        if (modoParcelamento != null && (modoParcelamento.equals(1) || modoParcelamento.equals(3))) {
                            juros = valorParcela.multiply(condicao.getAb31txjuros()).divide(new Decimal(100), Scale.ROUND_2);
                        }
                        parcelas.setValueAt(juros, indiceParcela, "juros");

                        parcelas.setValueAt(new Decimal(0), indiceParcela, "encargos");

                        Decimal desconto = new Decimal(0);
                        // Data limite de concessão do Desconto
                        Calendar limiteDesconto = null;

                        if (condicao.getAb31desctxcond().compareTo(0.0) > 0) {
                            percentualDesconto = condicao.getAb31desctxcond();
                            dataBaseDesconto = condicao.getAb31descdtbase();
                            diasDesconto = condicao.getAb31descdias();
                        }

                        if (percentualDesconto.compareTo(0.0) > 0) {
                            desconto = valorParcela.multiply(percentualDesconto).divide(new Decimal(100), Scale.ROUND_2);
                        }
                        if (percentualDesconto.compareTo(0.0) > 0) {
                            limiteDesconto = new GregorianCalendar();
                            if (dataBaseDesconto.equals(0)) {
                                limiteDesconto.setTime(vencimento.getTime());
                            } else {
                                limiteDesconto.setTime(dataEmissao);
                            }
                            limiteDesconto.add(Calendar.DAY_OF_YEAR, diasDesconto);
                        }
                        parcelas.setValueAt(desconto, indiceParcela, "desconto");
                        // Data limite para concessão do Desconto
                        parcelas.setValueAt((limiteDesconto != null ? limiteDesconto.getTime() : null), indiceParcela, "dtLimiteConcDesc");

                        String ab311vctoimpr = cfgParcela.getAb311vctoimpr();
                        if (ab311vctoimpr == null) {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                            ab311vctoimpr = sdf.format(vencimento.getTime());
                        }

                        parcelas.setValueAt(ab311vctoimpr, indiceParcela, "nomeVctoNominal");
                        parcelas.setValueAt(cfgParcela.getAb311docfinanc(), indiceParcela, "criacaoDocFin");
                        parcelas.setValueAt(cfgParcela.getAb311percentual(), indiceParcela, "percentual");
                        parcelas.setValueAt(ab80Id, indiceParcela, "ab80id");
                        if (indiceCorte > -1) {
                            break;
                        }

                        indiceParcela++;
                        indiceCfg++;
                    }

                    // Se indiceCorte é maior que -1 é porque uma parcela não atingiu o
                    // mínimo e as parcelas foram reiniciadas.
                    if (indiceCorte > -1) {
                        break;
                    }
                }
                indiceData++;
            }

            if (parcelas != null && parcelas.size() > 0) {
                Date dataVcto;
                for (int i = 0; i < parcelas.size(); i++) {
                    dataVcto = parcelas.getValorDate(i, "dtVctoNominal");
                    for (int j = 0; j < parcelas.size(); j++) {
                        if (i == j) {
                            continue;
                        }
                        if (dataVcto.compareTo(parcelas.getValorDate(j, "dtVctoNominal")) == 0) {
                            // Atualiza os campos "vlrParcela, multa, juros, encargos, desconto, percentual" do mesmo registro
                            // somando os valores do outro registro com o mesmo vencimento.
                            parcelas.setValueAt(parcelas.getValorDecimal(i, "vlrParcela").sum(parcelas.getValorDecimal(j, "vlrParcela")), i, "vlrParcela");
                            parcelas.setValueAt(parcelas.getValorDecimal(i, "multa").sum(parcelas.getValorDecimal(j, "multa")), i, "multa");
                            parcelas.setValueAt(parcelas.getValorDecimal(i, "juros").sum(parcelas.getValorDecimal(j, "juros")), i, "juros");
                            parcelas.setValueAt(parcelas.getValorDecimal(i, "encargos").sum(parcelas.getValorDecimal(j, "encargos")), i, "encargos");
                            parcelas.setValueAt(parcelas.getValorDecimal(i, "desconto").sum(parcelas.getValorDecimal(j, "desconto")), i, "desconto");
                            parcelas.setValueAt(parcelas.getValorDecimal(i, "percentual").sum(parcelas.getValorDecimal(j, "percentual")), i, "percentual");
                            // Remove a linha
                            parcelas.removeRow(j);
                        }
                    }
                    parcelas.setValueAt(i + 1, i, "numero");
                }
            }

            // Se o valor a calcular os percentuais for diferente do valor base de desconto.
            if (valorDocumento.compareTo(valorBaseDesconto) != 0) {
                // E o percentual é maior que zero para implementar algum desconto.
                if (percentualDesconto.compareTo(0.0) > 0) {
                    Decimal saldoPercentual = valorBaseDesconto;
                    if (parcelas != null && parcelas.size() > 0) {
                        for (int c = 0; c < parcelas.size(); c++) {
                            Decimal percentual = parcelas.getValorDecimal(c, "percentual");

                            Decimal valorParcela = new Decimal(0);

                            if (c + 1 == parcelas.size()) {
                                valorParcela = saldoPercentual;
                            } else {
                                valorParcela = valorBaseDesconto.multiply(percentual).divide(new Decimal(100), Scale.ROUND_2);
                                saldoPercentual = saldoPercentual.subtract(valorParcela);
                            }
                            parcelas.setValueAt(valorParcela.multiply(percentualDesconto).divide(new Decimal(100), Scale.ROUND_2), c, "desconto");

                        }
                        return parcelas;
                    }
                }
            }
        }

        return parcelas;
    }

    // Método que antecede ao loop para verificação se há ajustes de data, conforme a data obtida.
    // Aplicação:
    // 0 - antes da data comercial
    // 1 - depois da data comercial não fixa
    private void primeiroAjusteDataBaseVencimento(Ab31 condicao, Calendar calendar, int aplicacao) {
        if (condicao.getAb312s() != null && condicao.getAb312s().size() > 0) {

            TreeSet set = new TreeSet(new Comparator<Ab312>() {
                @Override
                public int compare(Ab312 o1, Ab312 o2) {
                    return o1.getAb312lin().compareTo(o2.getAb312lin());
                }
            });
            set.addAll(condicao.getAb312s());

            Iterator x = set.iterator();
            while (x.hasNext()) {
                Ab312 ajuste = (Ab312) x.next();

                if (!ajuste.getAb312aplic().equals(aplicacao)) {
                    continue;
                }

                int diaInicial = ajuste.getAb312diai();
                int diaFinal = ajuste.getAb312diaf();
                int diaVcto = ajuste.getAb312dia();
                int mesSeguinte = ajuste.getAb312mes();

                // Dia máximo
                int ultimoDia = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

                // Ajustar período do MÊS
                Calendar inicioCal = new GregorianCalendar();
                inicioCal.setTime(calendar.getTime());
                inicioCal.set(Calendar.DAY_OF_MONTH, diaInicial);

                Calendar fimCal = new GregorianCalendar();
                fimCal.setTime(calendar.getTime());

                // Se o dia final é maior ou igual ao dia inicial.
                if (diaFinal >= diaInicial) {
                    // Se o dia final for menor que o dia máximo, assumir dia final, do contrário máximo.
                    fimCal.set(Calendar.DAY_OF_MONTH, diaFinal <= ultimoDia ? diaFinal : ultimoDia);
                } else {
                    fimCal.set(Calendar.DAY_OF_MONTH, diaFinal);
                    // Se o dia final for menor que o inicial, o período termina no mês seguinte.
                    fimCal.add(Calendar.MONTH, 1);
                }

                // Se a data do vencimento de enquadra num período.
                if (calendar.compareTo(inicioCal) >= 0 && calendar.compareTo(fimCal) <= 0) {
                    calendar.set(Calendar.DAY_OF_MONTH, diaVcto <= ultimoDia ? diaVcto : ultimoDia);
                    // Se for marcado o flag do Mês seguinte, então incrementa mais um mês.
                    if (mesSeguinte == 1) {
                        calendar.add(Calendar.MONTH, 1);
                    }
                    break;
                }
            }
        }
    }

    public void definirNomeParcela(Ea01 documento) {
        SCFBO scfbo = ProcessoMultitec.factory.getSCFBO();

        // Laço de verificação para adicionar o nome da parcela
        TreeSet set = new TreeSet(new Comparator<Ea013>() {
            @Override
            public int compare(Ea013 o1, Ea013 o2) {
                return o1.getEa013parcela().compareTo(o2.getEa013parcela());
            }
        });
        set.addAll(documento.getEa013s());

        if (set != null && set.size() > 0) {
            MultiKeyMap contagem = new MultiKeyMap("size, num");
            Iterator<Ea013> i = set.iterator();
            while (i.hasNext()) {
                Ea013 parcela = i.next();

                Ab15 tipoDocumento = parcela.getAb15();

                if (tipoDocumento == null) {
                    if (documento.getAb18() == null) {
                        throw new ValidacaoException("Necessário ter o PCD definido no documento para se obter o Nome da Parcela.");
                    }
                    // Define o tipo de Documento para Financeiro
                    tipoDocumento = documento.getAb18().getAb15ByAb18tiposcf();
                }
                if (tipoDocumento == null) {
                    tipoDocumento = documento.getAb15ByEa01viapgto();
                }
                if (tipoDocumento == null) {
                    tipoDocumento = documento.getAb15ByEa01tipo();
                }

                if (tipoDocumento == null) {
                    throw new ValidacaoException("Necessário ter tipo de documento para financeiro no Parcelamento ou no Parâmetro de Cálculo ou na Via de Pagto do Documento.");
                }

                // Conta a quantidade de parcelas por tipo de documento.
                if (!contagem.containsKey(tipoDocumento)) {
                    contagem.put(tipoDocumento, "size", 1);
                    contagem.put(tipoDocumento, "num", 0);
                } else {
                    int tamanho = contagem.getValorInteger(tipoDocumento, "size");
                    tamanho++;
                    contagem.put(tipoDocumento, "size", tamanho);
                }
            }

            i = set.iterator();
            while (i.hasNext()) {
                Ea013 parcela = i.next();

                Ab15 tipoDocumento = parcela.getAb15();

                if (tipoDocumento == null) {
                    tipoDocumento = documento.getAb18().getAb15ByAb18tiposcf();
                }
                if (tipoDocumento == null) {
                    tipoDocumento = documento.getAb15ByEa01viapgto();
                }
                if (tipoDocumento == null) {
                    tipoDocumento = documento.getAb15ByEa01tipo();
                }

                int tamanho = contagem.getValorInteger(tipoDocumento, "size");
                int numero = contagem.getValorInteger(tipoDocumento, "num");
                numero++;

                parcela.setEa013nomeparc(scfbo.obterNomeParcela(tamanho, numero, tipoDocumento.getAb15nomeparc()));

                contagem.put(tipoDocumento, "num", numero);
            }
        }
    }
    private final Ab041DAO ab041dao = RootDAO.factory.getAb041DAO();
    private final Ab502DAO ab502Dao = RootDAO.factory.getAb502DAO();
    private final Ab505DAO ab505Dao = RootDAO.factory.getAb505DAO();
    private final Ab506DAO ab506Dao = RootDAO.factory.getAb506DAO();
    private final Ab331DAO ab331Dao = RootDAO.factory.getAb331DAO();

    public Decimal obterTaxaDescontoCondicional(Ab80 entidade, Date data) {
        Decimal taxaEntidade = new Decimal(0);

        if (entidade == null) {
            return taxaEntidade;
        }

        // Desconto condicional da entidade
        if (entidade.getAb80cdesctxcond().compareTo(0.0) > 0) {
            taxaEntidade = entidade.getAb80cdesctxcond();

        } else {
            // Desconto condicional varia conforme o dia da data informada
            if (data != null && entidade.getAb33() != null) {
                Calendar cal = new GregorianCalendar();
                cal.setTime(data);
                int dia = cal.get(Calendar.DAY_OF_MONTH);

                taxaEntidade = ab331Dao.findTaxaByDia(entidade.getAb33().getValorId(), dia);
            }
        }

        return taxaEntidade;
    }

    @Custom(projeto = "Cliente Alfa")
    public DocVarFrete calcularFrete(Ea01 doc, Integer tipoFrete, Decimal frete, Decimal baseICMS) throws Exception, ValidacaoException {

        try {
            DocVarFrete docVarFrete = new DocVarFrete(tipoFrete, frete, baseICMS);

            if (doc == null) {
                return docVarFrete;
            }

            Ea012 ea012 = doc.getDadosAdicionaisEa012();

            if (ea012 == null) {
                return docVarFrete;
            }

            Ab041 formula = null;

            if (tipoFrete.equals(0))  {

                if (ea012.getAb80ByEa012despacho() == null) {
                    return docVarFrete;
                }

                formula = ea012.getAb80ByEa012despacho().getAb041ByAb80tfcf();

            } else {

                if (ea012.getAb80ByEa012redespacho() == null) {
                    return docVarFrete;
                }

                formula = ea012.getAb80ByEa012redespacho().getAb041ByAb80tfcf();
            }

            if (formula == null) {
                return docVarFrete;
            }

            Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();

            factory.getFormulaBO().executaFormula(7, ab041dao.findNomeById(formula.getAb041id()), empresa, doc, ea012, docVarFrete);

            return docVarFrete;

        } catch (ValidacaoException ve) {
            throw new ValidacaoException("Validação contida na fórmula.\n" + ve.getMessage());

        } catch (Exception e) {
            throw new MultitecException("Erro ao executar fórmula de cálculo de frete.", e);
        }
    }

    public void calcularOcorrenciaDocumento(Ea01 doc, Ga1021 ga1021Atendimento) throws Exception, ValidacaoException {

        try {

            if (ga1021Atendimento == null) {
                return;
            }

            if (doc == null) {
                return;
            }

            Ab18 ab18 = doc.getAb18();

            Ab041 formula = ab18.getAb041ByAb18fcode();

            if (formula == null) {
                return;
            }

            Ea012 ea012 = doc.getDadosAdicionaisEa012();

            if (ea012 == null) {
                return;
            }

            Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();

            Ga01 ga01 = ga1021Atendimento.getGa01();

            factory.getFormulaBO().executaFormula(9, ab041dao.findNomeById(formula.getAb041id()), empresa, doc, ea012, ga01, ga1021Atendimento);

        } catch (ValidacaoException ve) {
            throw new ValidacaoException("Validação contida na fórmula.\n" + ve.getMessage());

        } catch (Exception e) {
            throw new MultitecException("Erro ao executar fórmula de cálculo de ocorrência de documento para expedição.", e);
        }
    }

    public void efetuarRateio(Ea01 doc, Decimal rateio, int campoBase, int campoRateio, boolean usaSaldoTotal, boolean atualizaTotal) throws Exception {

        if (doc == null) {
            return;
        }

        Decimal acumulado = new Decimal(0);
        Decimal campoOriginal = doc.getValor(campoBase);

        if (doc.getEa011s() != null && doc.getEa011s().size() > 0) {
            int count = 0;

            for (Ea011 ea011 : doc.getEa011s()) {

                Decimal valorRateio = new Decimal(0);

                if (count + 1 == doc.getEa011s().size()) {
                    valorRateio = rateio.subtract(acumulado);

                } else {

                    Decimal campoOriginalItem = ea011.getValor(campoBase);

                    valorRateio = rateio.multiply(campoOriginalItem.compareTo(0.0) > 0 ? (campoOriginalItem.divide(campoOriginal, Scale.ROUND_34)) : new Decimal(0)).round(2);
                }

                Decimal acumulado2 = acumulado.sum(valorRateio);

                // Corrige para não ultrapassar o rateio original
                if (acumulado2.compareTo(rateio) > 0) {
                    valorRateio = valorRateio.subtract(acumulado2.subtract(rateio));
                }

                if (usaSaldoTotal == false) {
                    ea011.setValor(campoRateio, valorRateio);

                } else {
                    ea011.setValor(campoRateio, ea011.getValor(campoRateio).sum(valorRateio));
                }

                acumulado = acumulado.sum(valorRateio);

                ++count;
            }
        }

        if (atualizaTotal) {
            Decimal acumuladoTotal = new Decimal(0);

            if (doc.getEa011s() != null && doc.getEa011s().size() > 0) {

                for (Ea011 ea011 : doc.getEa011s()) {
                    acumuladoTotal = acumuladoTotal.sum(ea011.getValor(Integer.valueOf(campoRateio)));
                }

                doc.setValor(Integer.valueOf(campoRateio), acumuladoTotal);
            }
        }
    }

    public void efetuarRateio(Ea01 doc, Decimal rateio, int campoBase, int campoRateio) throws Exception {
        this.efetuarRateio(doc, rateio, campoBase, campoRateio, false, false);
    }

    public void calcularTodosItensByDocumento(Ea01 doc, String strParamCalculo) throws Exception {
        if (doc == null) {
            return;
        }
        
        Ea012 ea012 = doc.getDadosAdicionaisEa012();

        // Calcula os itens
        if (doc.getEa011s() != null && doc.getEa011s().size() > 0) {

            for (Ea011 ea011 : doc.getEa011s()) {

                this.calcularItens(ea011, doc, ea012, strParamCalculo);

                for (int ind = 0; ind < 130; ind++) {
                    Decimal valor = ea011.getValor(ind);
                    // Numero menor ou igual a -1, então usa 0.
                    if (valor.compareTo(-1.0) <= 0) {
                        valor = new Decimal(0);
                    }
                    ea011.setValor(ind, valor);
                }
            }
        }
    }

    public Decimal obterCompraDoItem(Long ab50id, Integer campoQtde) throws Exception, ValidacaoException {

        Decimal saldoAtendimento = new Decimal(0);

        List<Long> idItens = ea011Dao.findIdsByIdItemANDPedidoCompraANDNaoCanceladoANDNaoAtreladoANDNaoAtendidoANDAprovado(ab50id);

        if (idItens != null && idItens.size() > 0) {

            for (Long idItem : idItens) {

                saldoAtendimento = saldoAtendimento.sum(this.obterSaldoDoItem(idItem, campoQtde));
            }
        }

        return saldoAtendimento;
    }

    public Decimal obterCompraDoItem(Long ab50id, Integer campoQtde, boolean baseadoEmDataEmissao, Date dataInicial, Date dataFinal) throws Exception, ValidacaoException {

        SRFBO srfBO = factory.getSRFBO();

        Decimal saldoAtendimento = new Decimal(0);

        ParametrosWhere where = null;

        if (baseadoEmDataEmissao) {
            where = srfBO.getWhereDataEmissaoDocumento(dataInicial, dataFinal);

        } else {
            where = srfBO.getWhereDataEntregaItem(dataInicial, dataFinal);
        }

        List<Long> idItens = ea011Dao.findIdsByIdItemANDPedidoCompraANDNaoCanceladoANDNaoAtreladoANDNaoAtendidoANDAprovadoBetweenData(ab50id, where);

        if (idItens != null && idItens.size() > 0) {

            for (Long idItem : idItens) {
                saldoAtendimento = saldoAtendimento.sum(this.obterSaldoDoItem(idItem, campoQtde));
            }
        }

        return saldoAtendimento;
    }

    public Decimal obterCompraDoItem(Long ab50id, Integer campoQtde, Date dataEntregaItemInicial) throws Exception, ValidacaoException {

        Decimal saldoAtendimento = new Decimal(0);

        List<Long> idItens = ea011Dao.findIdsByIdItemANDPedidoCompraANDNaoCanceladoANDNaoAtreladoANDNaoAtendidoANDAprovadoANDDataEntregaMaior(ab50id, dataEntregaItemInicial);

        if (idItens != null && idItens.size() > 0) {

            for (Long idItem : idItens) {
                saldoAtendimento = saldoAtendimento.sum(this.obterSaldoDoItem(idItem, campoQtde));
            }
        }

        return saldoAtendimento;
    }

    public Decimal obterSaldoDoItem(Long id, Integer campo) throws Exception, ValidacaoException {
        Decimal saldoAtendimento = new Decimal(0);
        Decimal qtdeItemVenda = ea011Dao.findCampoValorById(id, campo);
        Decimal qtdeTotalAtend = ea018Dao.findSomaAtendimentosByItem(id, campo.intValue());
        saldoAtendimento = qtdeItemVenda.subtract(qtdeTotalAtend);

        if (saldoAtendimento.compareTo(0.0) < 0) {
            saldoAtendimento = new Decimal(0);
        }

        return saldoAtendimento;
    }

    public Decimal obterSaldoDoItem(Long id, Integer campo, boolean aceitaNegativo) throws Exception, ValidacaoException {
        Decimal saldoAtendimento = new Decimal(0);
        Decimal qtdeItemVenda = ea011Dao.findCampoValorById(id, campo);
        Decimal qtdeTotalAtend = ea018Dao.findSomaAtendimentosByItem(id, campo.intValue());
        saldoAtendimento = qtdeItemVenda.subtract(qtdeTotalAtend);

        if (aceitaNegativo == false) {
            if (saldoAtendimento.compareTo(0.0) < 0) {
                saldoAtendimento = new Decimal(0);
            }
        }

        return saldoAtendimento;
    }

    public Decimal obterSaldoDoItem(Long id, Integer campo, Long idIgnorado) throws Exception, ValidacaoException {
        Decimal saldoAtendimento = new Decimal(0);
        Decimal qtdeItemVenda = ea011Dao.findCampoValorById(id, campo);
        Decimal qtdeTotalAtend = ea018Dao.findSomaAtendimentosByItemForaItemDoc(id, campo.intValue(), idIgnorado);
        saldoAtendimento = qtdeItemVenda.subtract(qtdeTotalAtend);

        if (saldoAtendimento.compareTo(0.0) < 0) {
            saldoAtendimento = new Decimal(0);
        }

        return saldoAtendimento;
    }

    public Decimal obterSaldoDoItem(Integer tipo, Integer oper, Long id, Integer campo) throws Exception, ValidacaoException {

        Decimal saldoAtendimento = new Decimal(0);
        Decimal qtdeItemVenda = ea011Dao.findSomaValorByOperAndTipoOperAndItem(tipo, oper, id, campo);
        Decimal qtdeTotalAtend = ea018Dao.findSomaAtendimentosByItem(tipo, oper, id, campo.intValue());
        saldoAtendimento = qtdeItemVenda.subtract(qtdeTotalAtend);

        if (saldoAtendimento.compareTo(0.0) < 0) {
            saldoAtendimento = new Decimal(0);
        }

        return saldoAtendimento;
    }

    public Decimal obterSdoDoItemDevolvido(Long id, Integer campo) throws Exception, ValidacaoException {
        Decimal saldoDevolucao = new Decimal(0);

        Decimal qtdeItemAtend = ea011Dao.findCampoValorById(id, campo);

        Decimal qtdeTotalDevol = ea019Dao.findSomaDevolucoesByItem(id, campo.intValue());

        saldoDevolucao = qtdeItemAtend.subtract(qtdeTotalDevol);

        if (saldoDevolucao.compareTo(0.0) < 0) {
            saldoDevolucao = new Decimal(0);
        }

        return saldoDevolucao;
    }

    public Decimal obterSdoDoDocumentoDevolvido(Long ea01id, Integer campo) throws Exception, ValidacaoException {
        Decimal saldoDevolucao = new Decimal(0);

        Decimal qtdeItemAtend = ea01Dao.findCampoValorById(ea01id, campo);

        Decimal qtdeTotalDevol = ea019Dao.findSomaDevolucoesByDoc(ea01id, campo.intValue());

        saldoDevolucao = qtdeItemAtend.subtract(qtdeTotalDevol);

        if (saldoDevolucao.compareTo(0.0) < 0) {
            saldoDevolucao = new Decimal(0);
        }

        return saldoDevolucao;
    }

    public String calcularItens(Ea011 ea011, Ab18 ab18, Ab80 ab80, Aa70 aa70, Ab31 ab31, Ab60 ab60, Long id, Date dataEmissao,
            Date dataEntrega, Date dataCambio, Ab80 rep1, Ab80 rep2, Ab80 rep3, Ab80 rep4, Ab80 rep5, Decimal txComis1, Decimal txComis2, Decimal txComis3,
            Decimal txComis4, Decimal txComis5, Ab19 ab19, Ab80 despacho, Ab80 redespacho, Aa601 aa601, Ab041 formula,
            String strNaoLimpar) throws Exception, ValidacaoException {

        try {
            if (ea011 == null) {
                throw new ValidacaoException("Necessário informar o item do documento para executar a fórmula.");
            }

            if (ab18 == null) {
                throw new ValidacaoException("Necessário informar o parâmetro de cálculo para executar a fórmula.");
            }

            if (ab80 == null) {
                throw new ValidacaoException("Necessário informar a entidade para executar a fórmula.");
            }

            // Empresa e Estado..
            Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();
            Aa601 ab601 = ab80.getAa80().getAa601();
            Aa60 aa60 = null;
            if (ab601 != null) {
                aa60 = ab601.getAa60();
            }
            Ab50 ab50 = ea011.getAb50();
            if (ab50 == null) {
                throw new ValidacaoException("Necessário informar o item para executar a fórmula.");
            }

            // UMC do item..
            Ab501 ab501umc = null;
            if (ea011.getEa011umc() != null) {
                ab501umc = ab501Dao.findByUniqueKey(ea011.getAb50().getAb50id(), ea011.getEa011umc());
            }

            // Dados tributarios do item por UF.
            Ab502 ab502uf = ab502Dao.findByUniqueKey(ab50.getAb50id(), (aa60 == null ? null : aa60.getAa60id()));

            // Dados tributarios do item por Cidade.
            Ab505 ab505city = ab505Dao.findByUniqueKey(ab50.getAb50id(), (ab601 == null ? null : ab601.getAa601id()));

            // Dados tributarios do item por Entidade.
            Ab506 ab506ent = ab506Dao.findByUniqueKey(ab50.getAb50id(), (ab80 == null ? null : ab80.getAb80id()));

            Aa701 aa701 = null;

            if (aa70 != null) {
                 aa701 = aa701Dao.findByUniqueKey(aa70.getAa70id(), (dataCambio == null ? dataEmissao : dataCambio));
            }

            // Sem fórmula informada, usa a fórmula do parâmetro de cálculo
            if (formula == null) {
                formula = ab18.getAb041ByAb18fcd();
            }

            if (formula == null) {
                throw new ValidacaoException("Parâmetro de Cálculo não possui fórmula ou a mesma não foi informada.");
            }

            if (strNaoLimpar == null) {
                strNaoLimpar = "";
            }
            
            DocVar docVar = new DocVar(id, dataEmissao, dataEntrega, dataCambio, rep1, rep2, rep3, rep4, rep5, txComis1, txComis2, txComis3, txComis4, txComis5, ab19, despacho, redespacho, aa601, strNaoLimpar);

            ea011.setEa011strnaosoma(null);
            ea011.setSetNaoSoma(null);

            String msg = factory.getFormulaBO().executaFormula(0, ab041dao.findNomeById(formula.getAb041id()), empresa, ab18, ab50, ab501umc, ab502uf, ab505city, ab506ent, ab80, aa701, ab31, ab60, ea011, docVar);

            ea011.setToStringNaoSoma();

            ea011.arredondaCasas(6);

            return msg;

        } catch (ValidacaoException ve) {
            throw new ValidacaoException("Validação contida na fórmula.\n" + ve.getMessage());

        } catch (Exception e) {
            throw new MultitecException("Erro ao executar fórmula do documento.", e);
        }
    }

    public String calcularItens(Ea011 ea011, Ea01 doc, Ea012 ea012, String strNaoLimpar) throws Exception, ValidacaoException {
        return this.calcularItens(ea011, doc.getAb18(), doc.getAb80ByEa01ent(), doc.getAa70(), doc.getAb31(), doc.getAb60(), doc.getEa01id(), doc.getEa01dtemis(),
                doc.getEa01dtes(), ea012.getEa012datacambio(), doc.getAb80ByEa01rep0(), doc.getAb80ByEa01rep1(), doc.getAb80ByEa01rep2(),
                doc.getAb80ByEa01rep3(), doc.getAb80ByEa01rep4(), doc.getEa01txcomis0(), doc.getEa01txcomis1(), doc.getEa01txcomis2(), doc.getEa01txcomis3(),
                doc.getEa01txcomis4(), doc.getAb19ByEa01devmotivo(), ea012.getAb80ByEa012despacho(), ea012.getAb80ByEa012redespacho(), ea012.getAa601ByEa012emunicipio(), null, strNaoLimpar);
    }

    @Custom(projeto = "Cliente Beta, Cliente Gama, Cliente Delta")
    public String calcularItens(Ea011 ea011, Ab18 ab18, Ab80 ab80, Aa70 aa70, Ab31 ab31, Ab60 ab60, Long id, Date dataEmissao,
            Date dataEntrega, Date dataCambio, Ab80 rep1, Ab80 rep2, Ab80 rep3, Ab80 rep4, Ab80 rep5, Decimal txComis1, Decimal txComis2, Decimal txComis3,
            Decimal txComis4, Decimal txComis5, Ab19 ab19, Ab80 despacho, Ab80 redespacho) throws Exception, ValidacaoException {

        return this.calcularItens(ea011, ab18, ab80, aa70, ab31, ab60, id, dataEmissao, dataEntrega, dataCambio, rep1, rep2, rep3, rep4, rep5, txComis1, txComis2, txComis3, txComis4, txComis5, ab19, despacho, redespacho, null, null, null);
    }

    public boolean manipularDocumento(Ea01 doc, boolean isManipRetInd, String strDescr, Integer campo, Integer valor, String strMsg, Integer permitirManipulacao, Long nroOS) throws Exception, ValidacaoException {
        try {
            if (doc == null) {
                return false;
            }

            if (doc.getAb18() == null) {
                return false;
            }

            Ab041 formula = null;

            if (isManipRetInd == false) {
                formula = doc.getAb18().getAb041ByAb18fmd();

            } else {
                formula = doc.getAb18().getAb041ByAb18retfmd();
            }

            if (formula == null) {
                return false;
            }

            DocVarManip docVarManip = new DocVarManip(strDescr, campo, valor, strMsg, permitirManipulacao, nroOS);

            Aa65 empresa = this.getVariaveisDoSistema().getEmpresaAtiva();

            factory.getFormulaBO().executaFormula(8, ab041dao.findNomeById(formula.getAb041id()), empresa, doc, doc.getDadosAdicionaisEa012(), docVarManip);

            return true;

        } catch (ValidacaoException ve) {
            String msg = "Validação contida na fórmula de manipulação do documento" + (isManipRetInd == true ? "(Ret. Industr.)": ".") + ".\n";
            throw new ValidacaoException(msg + ve.getMessage());

        } catch (Exception e) {
            String msg = "Erro ao executar fórmula de manipulação do documento" + (isManipRetInd == true ? "(Ret. Industr.)": ".");
            throw new MultitecException(msg, e);
        }
    }

    public boolean manipularDocumento(Ea01 doc, boolean isManipRetInd, String strDescr, Integer campo, Integer valor, String strMsg, Integer permitirManipulacao) throws Exception, ValidacaoException {
        return this.manipularDocumento(doc, isManipRetInd, strDescr, campo, valor, strMsg, permitirManipulacao, null);
    }

    @Custom(projeto = "Cliente Beta, Cliente Gama")
    public void totalizarItens(Ea01 doc) throws Exception {

        for (int ind = 0; ind < 130; ind++) {
            doc.setValor(Integer.valueOf(ind), new Decimal(0));
        }

        if (doc.getEa011s() != null && doc.getEa011s().size() > 0) {

            for (Ea011 ea011 : doc.getEa011s()) {

                Set<String> setNaoSoma = this.getSetNaoSoma(ea011.getEa011strnaosoma());

                for (int ind = 0; ind < 130; ind++) {
                    Decimal valor = doc.getValor(ind);

                    if (this.isSoma(ind, setNaoSoma)) {
                        valor = valor.sum(ea011.getValor(Integer.valueOf(ind)));
                    }

                    doc.setValor(Integer.valueOf(ind), valor);
                }
            }
        }
    }
	private final Aa601DAO aa601Dao = RootDAO.factory.getAa601DAO();
	private final Ab18DAO ab18Dao = RootDAO.factory.getAb18DAO();
	private final Ab13DAO ab13Dao = RootDAO.factory.getAb13DAO();
	private final Ab36DAO ab36Dao = RootDAO.factory.getAb36DAO();
	private final Aa30DAO aa30Dao = RootDAO.factory.getAa30DAO();
	
	public Ea01 gerarDocumento(boolean atualizar, MultiMap itens, Long idAb18, Ab15 documentType, Integer numLcto,
			String serie, Integer emissao, Date dtEmis, Date dtES, Integer tipoEnt, Long idEntidade,
			String insEst, Long idRep0, Long idRep1, Long idRep2, Long idRep3, Long idRep4, 
			Decimal txComis0, Decimal txComis1, Decimal txComis2, Decimal txComis3, Decimal txComis4,
			Long idCommissionTable, Long idPaymentTerms, Long idViaPagto, 
			Integer idSCE, String ecfSerie, Long idOperador, 
			String obs1, String obs2, String obs4, String chaveNFE, String protNFE,
			Integer tpCTe, String nome, String cpf, Long idTerceiro, 
			Integer despacho, Integer despFreteRed, Date dtDespacho, String nomeMotorista, String cpfMotorista, Integer iTipoFrete,
			String gia28, Long idCidadeEntrega, Long idCidadeSaida, String reContato) throws Exception, ValidacaoException, ThreadCanceladaException{
		
		Transaction transaction = null;
		try{
			
			if (super.isCancelado()){
				throw new ThreadCanceladaException();
			} 
			super.setMensagem("Gerando Documento Dados Gerais I - Ea01");
			
			if (atualizar){
				transaction = openTransaction();
				transaction.beginTransaction();
			}

			Decimal idCAMPODOCUNIT = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT","CAS");
			if (idCAMPODOCUNIT == null){
				throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
			}
			Decimal idCAMPODOCQTDE = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE","CAS");
			if (idCAMPODOCQTDE == null){
				throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
			}
			Decimal idCAMPOTOTALGERAL = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL","CAS");
			if (idCAMPOTOTALGERAL == null){
				throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
			}
			Decimal idCAMPOIPI = ab01Dao.findOneDecimalByCcp("CAMPOIPI","CAS");
			if (idCAMPOIPI == null){
				throw new ValidacaoException("Parâmetro CAMPOIPI - CAS não encontrado.");
			}
			Decimal idCAMPOICMSST = ab01Dao.findOneDecimalByCcp("CAMPOICMSST","CAS");
			if (idCAMPOICMSST == null){
				throw new ValidacaoException("Parâmetro CAMPOICMSST - CAS não encontrado.");
			}
			Decimal idCAMPOFRETE = ab01Dao.findOneDecimalByCcp("CAMPOFRETE","CAS");
			if (idCAMPOFRETE == null){
				throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");
			}
			Decimal idCAMPOFRETERED = ab01Dao.findOneDecimalByCcp("CAMPOFRETERED","CAS");
			if (idCAMPOFRETERED == null){
				throw new ValidacaoException("Parâmetro CAMPOFRETERED - CAS não encontrado.");
			}
			
			Ab18 ab18 = ab18Dao.get(idAb18, false);
			if (ab18 == null){
				throw new ValidacaoException("Parâmetro de Cálculo para gerar documento está inválido ou não informado.");
			}
			
			Ab80 entidade = ab80Dao.get(idEntidade, false);
			if (entidade == null){
				throw new ValidacaoException("Entidade para gerar documento está inválida ou não informada.");
			}
			Aa80 person = entidade.getAa80();
			
			Ab31 paymentTerms = ab31Dao.get(idPaymentTerms, false);
			if (paymentTerms == null){
				throw new ValidacaoException("Condição de pagamento para gerar documento está inválida ou não informada.");
			}

			Ab19 ab19sitdoc = ab18.getAb19ByAb18sitdoc();
			
			Ab15 ab15 = ab15Dao.get(idViaPagto, false);
			
			Ab80 entidadeTerceiro = ab80Dao.get(idTerceiro, false);
			
			Aa601 aa601CidadeEntrega = aa601Dao.get(idCidadeEntrega, false);
			Aa601 aa601CidadeSaida = aa601Dao.get(idCidadeSaida, false);
			
			Ea01 ea01 = new Ea01();
			ea01.setAb18(ab18);
			ea01.setEa01oper(ab18.getAb18oper());
			ea01.setEa01tipooper(ab18.getAb18tipooper());
			
			if (documentType == null){
				throw new ValidacaoException("Tipo de Documento informado no Parâmetro de Cálculo está inválido.");
			}
			ea01.setAb15ByEa01tipo(documentType);
			
			Integer idNumLcto;
			
			if (numLcto != null){
				idNumLcto = numLcto;
			}
			else{
			
				if (super.isCancelado()){
					throw new ThreadCanceladaException();
				} 
				super.setMensagem("Obtendo número para o documento...");
				
				if (atualizar){
					lock(documentType.getAb15id());
				}
				
				idNumLcto = ea01Dao.findNextNumLctoByTipoDocAndEcfSerie(documentType.getAb15id(), ecfSerie);
			}
			ea01.setEa01num(idNumLcto);
			
			ea01.setEa01serie(serie == null ? documentType.getAb15serie() : serie);
			ea01.setEa01subserie(null);
			ea01.setEa01dtemis(dtEmis != null ? dtEmis : new Date());
			ea01.setEa01hremis(new Time(new Date().getTime()));
			ea01.setEa01emissao(emissao); 
			ea01.setEa01dtes(dtES);
			ea01.setEa01hres(null);
			ea01.setEa01cfop(ab18.getAb13ByAb18cfop() == null ? null : ab18.getAb13ByAb18cfop().getAb13codigo());
			ea01.setEa01natoper(ab18.getAb19ByAb18natoper() != null ? 
					(ab18.getAb19ByAb18natoper().getAb19descr().length() <= 50 ?
							ab18.getAb19ByAb18natoper().getAb19descr() : ab18.getAb19ByAb18natoper().getAb19descr().substring(0, 50)) : null); 
			ea01.setAb80ByEa01ent(entidade);
			ea01.setEa01tipoent(tipoEnt); 
			ea01.setEa01alc(person.getAa601() == null ? 0 : person.getAa601().getAa601alc());
			ea01.setEa01iest(insEst);
			ea01.setAb80ByEa01rep0(ab80Dao.get(idRep0, false));
			ea01.setAb80ByEa01rep1(ab80Dao.get(idRep1, false));
			ea01.setAb80ByEa01rep2(ab80Dao.get(idRep2, false));
			ea01.setAb80ByEa01rep3(ab80Dao.get(idRep3, false));
			ea01.setAb80ByEa01rep4(ab80Dao.get(idRep4, false));
			ea01.setEa01txcomis0(txComis0);
			ea01.setEa01txcomis1(txComis1);
			ea01.setEa01txcomis2(txComis2);
			ea01.setEa01txcomis3(txComis3);
			ea01.setEa01txcomis4(txComis4);
			Ab60 commissionTable = ab60Dao.get(idCommissionTable, false);
			ea01.setAb60(commissionTable);
			ea01.setAb31(paymentTerms);
			ea01.setAb15ByEa01viapgto(ab15);
			
			if (!ea01.getEa01oper().equals(0) && !ea01.getEa01oper().equals(1)){
				if ((ab15 != null && ab15.getAb15liquidez().equals(1)) || (ab18.getAb18aprov().equals(0))){
					ea01.setEa01aprovdata(new Date());
				}
				else{
					ea01.setEa01aprovdata(null);
				}
			}
			else{
				ea01.setEa01aprovdata(new Date());
			}
			ea01.setEa01dtdesbloq(new Date());
			ea01.setAb14(ab18.getAb14());
			ea01.setAb19ByEa01sitdoc(ab19sitdoc);
			ea01.setEa01atrelnum(0);
			ea01.setEa01idmemis(0);
			ea01.setEa01sce(idSCE);
			ea01.setEa01ecfserie(ecfSerie);
			ea01.setEa01ecfcaixa(0);
			ea01.setEa01codconsumo(0);
			ea01.setEa01marca(ab18.getAb18marca());
			ea01.setEa01numero(ab18.getAb18numero());
			ea01.setEa01especie(ab18.getAb18especie());
			ea01.setEa01obs1(obs1);
			ea01.setEa01obs2(obs2);
			ea01.setEa01obs4(obs4);
			ea01.setEa01imprdtes(ab18.getAb18imprdtes());
			ea01.setEa01emisdoc(ab18.getAb18emisdoc());
			ea01.setEa01emisfat(ab18.getAb18emisfat());
			ea01.setEa01emisoe(ab18.getAb18emisoe());
			ea01.setEa01emisrot(ab18.getAb18emisrot());
			ea01.setEa01fci(ab18.getAb18fci());
			ea01.setEa01ls(ab18.getAb18ls());
			ea01.setEa01slf(ab18.getAb18slf());
			ea01.setEa01scf(ab18.getAb18scf());
			ea01.setEa01scc(ab18.getAb18scc());
			ea01.setEa01sgc(ab18.getAb18sgc());
			ea01.setEa01si(ab18.getAb18si());
			ea01.setEa01pedatend(0);
			ea01.setEa01nfp(ab18.getAb18nfp());
			ea01.setEa01sgtir(ab18.getAb18sgtir());
			ea01.setEa01validnfe(0);
			ea01.setEa01chavenfe(chaveNFE);
			ea01.setEa01protnfe(protNFE);
			ea01.setEa01totalret(new Decimal(0));
			ea01.setAb45(ab18.getAb45());
			ea01.setEa01tpcte(tpCTe);
			ea01.setEa01cancpedido(0);
			
			List<String> colunas = itens.getColunas();
			Set<Ab13> ab13s = new HashSet<>();
			if (itens != null && itens.size() > 0){
				for (int i=0;i<itens.size();i++){
					
					Long ea011item = (Long)itens.getValueAt(i, "ea011item");
					
					Ab50 item = ab50Dao.get(ea011item, false);
					if (item == null){
						throw new ValidacaoException("Há item informado que está inválido.");
					}
					
					if (super.isCancelado()){
						throw new ThreadCanceladaException();
					} 
					super.setMensagem("Gerando Documento - Item "+(i+1)+" - Ea011");

					Ea011 ea011 = new Ea011();
					ea011.setEa011seq(i+1);
					ea011.setAb50(item);
					ea011.setEa011descr(itens.getValorString(i, "ea011descr"));
					ea011.setEa011complem(item.getAa50().getAa50complem());
					ea011.setEa011espec(itens.getValorString(i, "ea011espec"));
					ea011.setEa011umf(item.getAb50umf());
					ea011.setEa011umv(item.getAb50umv());
					ea011.setEa011umc(itens.getValorString(i, "ea011umc"));
					ea011.setEa011umu(item.getAb50umu());
					ea011.setEa011umt(item.getAb50umt());
					ea011.setAb54(!ab18.getAb18oper().equals(Integer.valueOf(0)) && 
							!ab18.getAb18oper().equals(Integer.valueOf(2)) ? ab18.getAb54ByAb18stat() : item.getAb54());
					ea011.setAb19ByEa011local(!ab18.getAb18oper().equals(Integer.valueOf(0)) && 
							!ab18.getAb18oper().equals(Integer.valueOf(2)) ? ab18.getAb19ByAb18local() : item.getAb19ByAb50local());
					ea011.setEa011lote(ab18.getAb18lote());
					ea011.setEa011serie(ab18.getAb18serie());
					ea011.setEa011ti(0);
					ea011.setEa011num(0);
					ea011.setEa011dtentrega(itens.getValorDate(i, "ea011dtentrega"));
					ea011.setEa011dtfabric(itens.getValorDate(i, "ea011dtfabric"));
					ea011.setEa011dtvalid(itens.getValorDate(i, "ea011dtvalid"));
					ea011.setEa011ci(ab18.getAb18ci());
					ea011.setAb10(item.getAb10());
					ea011.setEa011codenqlegal(ab18.getAb18codenqlegal() != null ? ab18.getAb18codenqlegal() :
						(item.getAb50codenqlegal() != null ? item.getAb50codenqlegal() : 
							(item.getAb10() != null ? item.getAb10().getAb10codenqlegal() : null)));
					ea011.setAb55(item.getAb55());
					
					Ab19 ab19ByEa011csticms = null;
					if (colunas.contains("ea011csticms".toUpperCase())){
						ab19ByEa011csticms = ab19Dao.get(itens.getValorLong(i, "ea011csticms"), false);
					}
					else{
						ab19ByEa011csticms = ab19Dao.findByUniqueKey(7, 
								(item.getAb50csta() != null && ab18.getAb19ByAb18cstb() != null) ? item.getAb50csta().toString() + ab18.getAb19ByAb18cstb().getAb19codigo() : null);
						if (ab19ByEa011csticms == null){
							ab19ByEa011csticms = item.getAb19ByAb50csticms();
						}
					}					
					ea011.setAb19ByEa011csticms(ab19ByEa011csticms);
					
					Ab19 ab19ByEa011cstipi = ab18.getAb19ByAb18cstipi();
					if (ab19ByEa011cstipi == null){
						ab19ByEa011cstipi = !ea01.getEa01oper().equals(Integer.valueOf(0)) && !ea01.getEa01oper().equals(Integer.valueOf(2)) ? 
								item.getAb19ByAb50cstipis() : item.getAb19ByAb50cstipie();
					}
					ea011.setAb19ByEa011cstipi(ab19ByEa011cstipi);
					
					Ab19 ab19ByEa011cstpis = null;
					if (colunas.contains("ea011cstpis".toUpperCase())){
						ab19ByEa011cstpis = ab19Dao.get(itens.getValorLong(i, "ea011cstpis"), false);
					}
					else{
						ab19ByEa011cstpis = ab18.getAb19ByAb18cstpis();
						if (ab19ByEa011cstpis == null){
							ab19ByEa011cstpis = !ea01.getEa01oper().equals(Integer.valueOf(0)) && !ea01.getEa01oper().equals(Integer.valueOf(2)) ? 
									item.getAb19ByAb50cstpiss() : item.getAb19ByAb50cstpise();
						}
					}
					ea011.setAb19ByEa011cstpis(ab19ByEa011cstpis);
					
					Ab19 ab19ByEa011cstcofins = null;
					if (colunas.contains("ea011cstcofins".toUpperCase())){
						ab19ByEa011cstcofins = ab19Dao.get(itens.getValorLong(i, "ea011cstcofins"), false);
					}
					else{
						ab19ByEa011cstcofins = ab18.getAb19ByAb18cstcofins();
						if (ab19ByEa011cstcofins == null){
							ab19ByEa011cstcofins = !ea01.getEa01oper().equals(Integer.valueOf(0)) && !ea01.getEa01oper().equals(Integer.valueOf(2)) ? 
									item.getAb19ByAb50cstcofinss() : item.getAb19ByAb50cstcofinse();
						}
					}
					ea011.setAb19ByEa011cstcofins(ab19ByEa011cstcofins);
					
					Ab19 ab19ByEa011csosn = ab19Dao.findByUniqueKey(41, (item.getAb50csta() != null && ab18.getAb19ByAb18csosnb() != null) ? item.getAb50csta().toString() + ab18.getAb19ByAb18csosnb().getAb19codigo() : null);
					if (ab19ByEa011csosn == null){
						ab19ByEa011csosn = item.getAb19ByAb50csosn();
					}
					ea011.setAb19ByEa011csosn(ab19ByEa011csosn);
					
					Ab19 ab19ByEa011codbccred = ab18.getAb19ByAb18codbccred();
					if (ab19ByEa011codbccred == null){
						ab19ByEa011codbccred = item.getAb19ByAb50codbccred();
					}
					ea011.setAb19ByEa011codbccred(ab19ByEa011codbccred);
					
					Integer ea011origemcred = 0;
					if (ab18.getAb18origemcred().equals(9)){
						ea011origemcred = item.getAb50origemcred();
					}
					else{
						ea011origemcred = ab18.getAb18origemcred();
					}
					ea011.setEa011origemcred(ea011origemcred);
					
					Integer ea011clasreceita = 0;
					if (ab18.getAb18clasreceita().equals(9)){
						ea011clasreceita = item.getAb50clasreceita();
					}
					else{
						ea011clasreceita = ab18.getAb18clasreceita();
					}
					ea011.setEa011clasreceita(ea011clasreceita);
					ea011.setEa011motdeso(ab18.getAb18motdeso());
					
					Ab13 ab13 = null;
					if (colunas.contains("ea011cfop".toUpperCase())){
						ab13 = ab13Dao.get(itens.getValorLong(i, "ea011cfop"), false);
					}
					else{
						ab13 = ab18.getAb13ByAb18cfop();
					}
					ea011.setAb13(ab13);
					
					ea011.setAb16(ab18.getAb16ByAb18pccd());
					ea011.setAb17(ab18.getAb17ByAb18pfcd());
					ea011.setEa011txcomis0(new Decimal(0));
					ea011.setEa011txcomis1(new Decimal(0));
					ea011.setEa011txcomis2(new Decimal(0));
					ea011.setEa011txcomis3(new Decimal(0));
					ea011.setEa011txcomis4(new Decimal(0));
					ea011.setEa011formula(0);
					ea011.setAb20(ab20Dao.get(itens.getValorLong(i, "ea011cc")));
					ea011.setAb40(ab40Dao.get(itens.getValorLong(i, "ea011nat")));
					ea011.setAb36(ab36Dao.get(itens.getValorLong(i, "ea011un")));
					ea011.setEa011msg(itens.getValorString(i, "ea011msg"));
					ea011.setEa011precomax(new Decimal(0));
					ea011.setEa011precomin(new Decimal(0));
					ea011.setAb19ByEa011natoper(ab18.getAb19ByAb18natoper());
					ea011.setEa011aliqecf(null);
					ea011.setEa011totecf(itens.getValorString(i, "ea011totecf"));
					ea011.setEa011soma(1);
					ea011.setEa011codtribiss(item.getAb50codtribiss());
					ea011.setEa011incentivo(item.getAb50incentivo());
					ea011.setEa011indiciss(item.getAb50indiciss());
					ea011.setEa011itematend(0);
					ea011.setEa011indescala(0);
					
					// Copiar todos os valores dos itens para o objeto ea011.
					for (int j=0;j<130;j++){
						ea011.setValor(j, itens.getValorDecimal(i, "vlr"+j));
					}
					
					// Com base no "ab18" vinculado calcular o valor do item.
					calcularItens(ea011, ab18, entidade, null, paymentTerms, commissionTable, 
							null, dtEmis != null ? dtEmis : new Date(), dtES, null, 
							ea01.getAb80ByEa01rep0(), ea01.getAb80ByEa01rep1(), ea01.getAb80ByEa01rep2(), ea01.getAb80ByEa01rep3(), ea01.getAb80ByEa01rep4(), 
							ea01.getEa01txcomis0(), ea01.getEa01txcomis1(), ea01.getEa01txcomis2(), ea01.getEa01txcomis3(), ea01.getEa01txcomis4(), 
							ea01.getAb19ByEa01devmotivo(), entidadeTerceiro, null, aa601CidadeEntrega, null, reContato);

					for (int j=0;j<130;j++){
						Decimal valor = ea011.getValor(j);
						if (valor.compareTo(-1.0) <= 0){
							valor = new Decimal(0);
						}
						ea011.setValor(j, valor);
					}
					
					
					if (	!ea01.getEa01oper().equals(2) && 
							!ea01.getEa01oper().equals(3) && 
							!ea01.getEa01oper().equals(4)){

						Aa50 aa50 = item.getAa50();
					
						if (aa50.getAa50codenq().equals(1)){	

							Ea0111 ea0111 = new Ea0111();
							ea0111.setEa0111lote(itens.getValorString(i, "ea0111lote"));
							Decimal qtde = itens.getValorDecimal(i, "vlr"+idCAMPODOCQTDE.intValue());
							ea0111.setEa0111qt(qtde);
							ea0111.setEa0111dtfabric(itens.getValorDate(i, "ea0111dtfabric"));
							ea0111.setEa0111dtvalid(itens.getValorDate(i, "ea0111dtvalid"));	
							ea0111.setEa0111tipobc(itens.getValorInteger(i, "ea0111tipobc"));
							ea0111.setEa0111tipoprod(itens.getValorInteger(i, "ea0111tipoprod"));
							Decimal total = qtde.multiply(itens.getValorDecimal(i, "vlr"+idCAMPODOCUNIT.intValue()));
							ea0111.setEa0111valor(total);
							ea011.addToEa0111s(ea0111);
							
						}
						else if (aa50.getAa50codenq().equals(2)){
							
							Ea0112 ea0112 = new Ea0112();
							ea0112.setEa0112num(ea011.getEa011serie());
							ea0112.setEa0112uso(itens.getValorInteger(i, "ea0112uso"));
							ea0112.setEa0112descr(ea011.getEa011descr());
							ea0112.setEa0112cano(null);
							ea011.addToEa0112s(ea0112);
							
						}
						else if (aa50.getAa50codenq().equals(3)){
							
							Ea0113 ea0113 = new Ea0113();
							ea0113.setEa0113chassi(itens.getValorString(i, "ea0113chassi"));
							ea0113.setEa0113oper(itens.getValorInteger(i, "ea0113oper"));
							ea0113.setEa0113cnpj(itens.getValorString(i, "ea0113cnpj"));
							ea0113.setEa0113uf(itens.getValorString(i, "ea0113uf"));
							ea0113.setEa0113cor(null);
							ea0113.setEa0113corden(null);
							ea0113.setEa0113descrcor(null);
							ea0113.setEa0113potencia(null);
							ea0113.setEa0113cm3(null);
							ea0113.setEa0113pesobruto(new Decimal(0));
							ea0113.setEa0113pesoliq(new Decimal(0));
							ea0113.setEa0113serie(null);
							ea0113.setEa0113tipocomb(null);
							ea0113.setEa0113nummotor(null);
							ea0113.setEa0113cmt(null);
							ea0113.setEa0113dist(null);
							ea0113.setEa0113renavam(null);
							ea0113.setEa0113anomod(null);
							ea0113.setEa0113anofab(null);
							ea0113.setEa0113tipopintura(null);
							ea0113.setEa0113tipoveic(null);
							ea0113.setEa0113especveic(null);
							ea0113.setEa0113vin(null);
							ea0113.setEa0113condveic(1);
							ea0113.setEa0113modelo(null);
							ea0113.setEa0113lota(0);
							ea0113.setEa0113restricao(0);
							ea011.addToEa0113s(ea0113);
							
						}
						
					}
					
					MultiMap ea0114 = (MultiMap)itens.getValueAt(i, "mapDetalhamento");
					if (ea0114 != null && ea0114.size() > 0){
						for (int j=0;j<ea0114.size();j++){
							
							Ea0114 ea011441 = new Ea0114();
							ea011441.setAb20(ab20Dao.get(ea0114.getValorLong(j, "ab20id"), false));
							ea011441.setAb40(ab40Dao.get(ea0114.getValorLong(j, "ab40id"), false));
							ea011441.setAb54(ab54Dao.get(ea0114.getValorLong(j, "ab54id"), false));
							ea011441.setAb19(ab19Dao.get(ea0114.getValorLong(j, "ab19id"), false));
							ea011441.setAb36(ab36Dao.get(ea0114.getValorLong(j, "ab36id"), false));
							ea011441.setEa0114lote(ea0114.getValorString(j, "lote"));
							ea011441.setEa0114serie(ea0114.getValorString(j, "serie"));
							ea011441.setEa0114qt(ea0114.getValorDecimal(j, "qtde"));
							ea011441.setEa0114seq(j+1);
							ea011441.setEa0114num(0);
							ea011.addToEa0114s(ea011441);
							
						}
					}
					
					if (ea011.getAb13() != null && ea011.getEa011ti().equals(0)){
						ab13s.add(ea011.getAb13());
					}
					ea01.addToEa011s(ea011);
					
				}
			}
			totalizarItens(ea01);
			
			String ab13cfops = null;
			if (ab13s != null && ab13s.size() > 0){
				for (Ab13 ab13 : ab13s){
					if (ab13cfops == null){
						ab13cfops = ab13.getAb13codigo();
					}
					else{
						ab13cfops += "/" + ab13.getAb13codigo();
					}
				}
			}
			ea01.setEa01cfop(ab13cfops);
			
			if (super.isCancelado()){
				throw new ThreadCanceladaException();
			} 
			super.setMensagem("Gerando Documento Dados Gerais II - Ea012");

			Ea012 ea012 = new Ea012();
			
			if (tipoEnt.equals(0)){
				ea012.setEa012cendereco(entidade.getAb80ccendereco());
				ea012.setEa012ccomplem(entidade.getAb80cccomplem());
				ea012.setEa012cnumero(entidade.getAb80ccnumero());
				ea012.setEa012cbairro(entidade.getAb80ccbairro());
				ea012.setAa601ByEa012cmunicipio(entidade.getAa601ByAb80ccmunicipio());
				ea012.setEa012ccp(entidade.getAb80cccp() != null ? entidade.getAb80cccp().intValue() : 0);
				ea012.setAa62ByEa012ccep(entidade.getAa62ByAb80cccep());
			}
			else{
				ea012.setEa012ccp(0);
			}
			
			ea012.setAb80ByEa012despacho(entidadeTerceiro);
			ea012.setEa012dtdespacho(dtDespacho);
			ea012.setEa012despfrete(despacho);
			ea012.setEa012despfretered(despFreteRed);
			ea012.setEa012motorista(nomeMotorista);
			ea012.setEa012cpfmotorista(cpfMotorista);
			ea012.setEa012temp(new Decimal(0));
			ea012.setEa012modfrete(iTipoFrete);
			ea012.setEa012consfinal(ab18.getAb18consfinal());
			ea012.setEa012presenca(ab18.getAb18presenca());
			
			if (tipoEnt.equals(0)){
				ea012.setEa012eendereco(entidade.getAb80ceendereco());
				ea012.setEa012ecomplem(entidade.getAb80cecomplem());
				ea012.setEa012enumero(entidade.getAb80cenumero());
				ea012.setEa012ebairro(entidade.getAb80cebairro());
				ea012.setAa601ByEa012emunicipio(entidade.getAa601ByAb80cemunicipio());
				ea012.setEa012ecp(entidade.getAb80cecp() != null ? entidade.getAb80cecp().intValue() : 0);
				ea012.setAa62ByEa012ecep(entidade.getAa62ByAb80cecep());
				ea012.setEa012eni(entidade.getAb80ceni());
				ea012.setEa012eti(entidade.getAb80ceti());
				ea012.setEa012eie(entidade.getAb80ceie());
				ea012.setAa64ByEa012eregiao(entidade.getAa64());
			}
			else{
				ea012.setEa012ecp(0);
				ea012.setEa012eti(0);
			}
			
			ea012.setEa012sti(0);
			ea012.setEa012codigo(entidade.getAb80codigo());
			ea012.setEa012nome(person.getAa80nome());
			ea012.setAa66(person.getAa66());
			ea012.setAa64ByEa012regiao(person.getAa64());
			ea012.setAa62ByEa012cep(person.getAa62ByAa80cep());
			ea012.setEa012endereco(person.getAa80endereco());
			ea012.setEa012complem(person.getAa80complem());
			ea012.setEa012numero(person.getAa80numero());
			ea012.setEa012bairro(person.getAa80bairro());
			ea012.setAa601ByEa012municipio(person.getAa601());
			ea012.setEa012codgia(person.getAa601() == null ? null : person.getAa601().getAa601codgia());
			ea012.setEa012contribicms(person.getAa80contribicms());
			ea012.setEa012ddd(person.getAa80ddd());
			ea012.setEa012fone(person.getAa80fone());
			ea012.setEa012email(person.getAa80email());
			ea012.setEa012cp(person.getAa80cp() != null ? person.getAa80cp().intValue() : 0);
			ea012.setEa012rg(person.getAa80rg());
			ea012.setEa012ti(person.getAa80ti());
			ea012.setEa012ni(person.getAa80ni());
			ea012.setEa012cei(person.getAa80cei());
			ea012.setEa012ie(person.getAa80ie());
			ea012.setEa012im(person.getAa80im());
			ea012.setEa012suframa(person.getAa80suframa());
			ea012.setEa012ean(person.getAa80ean());
			ea012.setEa012gia28(gia28);
			ea012.setEa012aquatipo(0);
			ea012.setEa012aquanav(0);
			ea012.setEa012aquaviagem(0);
			ea012.setEa012aereovoo(0);
			ea012.setEa012aereotar(0);
			ea012.setEa012tpassinante(1);
			ea012.setEa012reinf(0);
			if (aa601CidadeEntrega != null){//Cidade de entrega
				ea012.setAa601ByEa012emunicipio(aa601CidadeEntrega);
			}
			if (aa601CidadeSaida != null){//Cidade de saida
				ea012.setAa601ByEa012smunicipio(aa601CidadeSaida);
			}
			
			ea01.addToEa012s(ea012);
			
			if (super.isCancelado()){
				throw new ThreadCanceladaException();
			} 
			super.setMensagem("Gerando Documento Parcelamentos - Ea013");
			
			Decimal totalTotalGeral = ea01.getValor(idCAMPOTOTALGERAL.intValue());
			Decimal iVlrIPI = ea01.getValor(idCAMPOIPI.intValue());
			Decimal iVlrICMSSubstRetido = ea01.getValor(idCAMPOICMSST.intValue());
			Decimal totalFrete = ea01.getValor(idCAMPOFRETE.intValue());
			Decimal totalFreteRed = ea01.getValor(idCAMPOFRETERED.intValue());
			
			MultiMap datasEntrega = new MultiMap("dataEntrega, valorTotalGeral");
			int index2 = 0;
			if (ea01.getEa011s() != null && ea01.getEa011s().size() > 0){
				for (Ea011 ea011 : ea01.getEa011s()){
					datasEntrega.addRow();
					datasEntrega.setValueAt(ea011.getEa011dtentrega(), index2, "dataEntrega");
					datasEntrega.setValueAt(ea011.getValor(idCAMPOTOTALGERAL.intValue()), index2++, "valorTotalGeral");
				}
			}

			Decimal 	juros = new Decimal(0);
			Integer		descontoDias = 0, descontoDiasResto = 0; 
			
			Ab02  port = null;
			if (tipoEnt.equals(1)){
				juros = entidade.getAb80fdesctxcond();
				descontoDias = entidade.getAb80fdescdias();
				descontoDiasResto = entidade.getAb80fdescdtbase();
				port = entidade.getAb02ByAb80fport();
			}
			else{
				juros = obterTaxaDescontoCondicional(entidade, dtEmis);
				descontoDias = entidade.getAb80cdescdias();
				descontoDiasResto = entidade.getAb80cdescdtbase();
				port = entidade.getAb02ByAb80cport();
			}
			
			//Sem portador na Entidade, usa o do parâmetro de cálculo.
			if (port == null){
				port = ab18.getAb02();
			}

			MultiMap parcelasEa013 = parcelamento(paymentTerms.getAb31id(), ea01.getEa01oper(), ab18.getAb18gerarprev().equals(1), 
					dtEmis, dtES, null, totalTotalGeral, totalTotalGeral,
					juros, descontoDias, descontoDiasResto, (port != null ? port.getAb02diasvctoreal().intValue() : 0), 
					ab18 != null ? ab18.getAb18ipi1parc().intValue() : 0, iVlrIPI, 
					ab18 != null ? ab18.getAb18icmsst1parc().intValue() : 0, iVlrICMSSubstRetido,
					ab18 != null ? ab18.getAb18frete1parc().intValue() : 0, totalFrete, totalFreteRed, datasEntrega, 0, ea01.getEa01scf());

			if (parcelasEa013 != null && parcelasEa013.size() > 0){
				for (int i=0;i<parcelasEa013.size();i++){

					Ea013 ea013 = new Ea013();
					ea013.setEa013parcela(parcelasEa013.getValorInteger(i, "numero"));
					ea013.setEa013dtvcton(parcelasEa013.getValorDate(i, "dtVctoNominal"));
					ea013.setEa013dtvctor(parcelasEa013.getValorDate(i, "dtVctoReal"));
					ea013.setEa013valor(parcelasEa013.getValorDecimal(i, "vlrParcela"));
					ea013.setEa013multa(parcelasEa013.getValorDecimal(i, "multa"));
					ea013.setEa013juros(parcelasEa013.getValorDecimal(i, "juros"));
					ea013.setEa013encargos(parcelasEa013.getValorDecimal(i, "encargos"));				
					ea013.setEa013desconto(parcelasEa013.getValorDecimal(i, "desconto"));
					ea013.setEa013dtlimdesc(parcelasEa013.getValorDate(i, "dtLimiteConcDesc"));
					ea013.setEa013nomevcton(parcelasEa013.getValorString(i, "nomeVctoNominal"));
					ea013.setEa013docfinanc(parcelasEa013.getValorInteger(i, "criacaoDocFin"));
					ea013.setAb15(null);
					ea013.setAb80(ab80Dao.load(parcelasEa013.getValorLong(i, "ab80id")));
					ea01.addToEa013s(ea013);
					
				}
			}
			
			definirNomeParcela(ea01);
			
			if (super.isCancelado()){
				throw new ThreadCanceladaException();
			} 
			super.setMensagem("Gerando Documento Centros de Custo - Ea015 e Naturezas - Ea0151");
			
			MultiKeyMap listaCCNatDinheiro = comporCentrosCustoNaturezas(ea01.getEa011s(), ab18, ea012.getEa012despfrete(), idCAMPOTOTALGERAL.intValue(), true);
			if (listaCCNatDinheiro != null && listaCCNatDinheiro.size() > 0){
				for (Object abwk_val2 : listaCCNatDinheiro.keySet()){
					
					Ea015 ea015 = new Ea015();
					ea015.setAb20(ab20Dao.get((Long)abwk_val2, false));
					ea015.setEa015valor(listaCCNatDinheiro.getValorDecimal(abwk_val2, "valor"));
					
					Map<Long, Decimal> mapNat = (Map<Long, Decimal>)listaCCNatDinheiro.getValueAt(abwk_val2, "mapNat");
					if (mapNat != null && mapNat.size() > 0){
						for (Long abwk_val : mapNat.keySet()){
							Ea0151 ea0151 = new Ea0151();
							ea0151.setAb40(ab40Dao.get(abwk_val, false));
							ea0151.setEa0151valor(mapNat.get(abwk_val));
							ea015.addToEa0151s(ea0151);
						}
					}
					ea01.addToEa015s(ea015);
				}
			}

			//Processamento Ea017
			if (ea01.getEa01aprovdata() == null){ //Apenas quando o documento não estiver aprovado.
				
				if (super.isCancelado()){
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Gerando Documento Aprovações - Ea017");
				
				Integer oper = ea01.getEa01oper();
				if (oper.equals(2) || oper.equals(3)){
					
					String processo = oper.equals(Integer.valueOf(2)) ? "PEDIDOCOMPRA" : "PEDIDOVENDA";
					List<Aa30> usuarios = aa30Dao.findUserByAprovacao(processo);
					if (usuarios != null && usuarios.size() > 0){
						for (Aa30 aa30 : usuarios){
							
							Ea017 ea017 = new Ea017();
							ea017.setAa30(aa30);
							ea017.setEa017data(null);
							ea01.addToEa017s(ea017);
							
						}
					}
					else{
						throw new ValidacaoException("Não há usuários habilitados para aprovar "+ (oper.equals(Integer.valueOf(2)) ? "pedidos de compra" : "pedidos de venda"));
					}
					
					
				}
				
			}
			
			ea01.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(ea01.getNomeEmpCentralizadora()));
			ea01.setEa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
			ea01.setAa30ByEa01dn(idOperador == null ? getVariaveisDoSistema().getUsuarioLogado() : aa30Dao.get(idOperador, false));
			ea01.setEa01nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
			ea01.setEa01dtinc(new Date());
			ea01.setEa01horainc(new Time(new Date().getTime()));
			
			if (atualizar){
				ea01Dao.saveOrUpdate(ea01);
			}
			
			Ea03DAO ea03Dao = RootDAO.factory.getEa03DAO();
			Ea031DAO ea031dao = RootDAO.factory.getEa031DAO();
			Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
			
			//Processamento Ea03 e Ea031
			if (ab18.getAb18sgc().compareTo(Integer.valueOf(0)) > 0){
				
				if (super.isCancelado()){
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Gerando Documento Contabilização - Ea03 e Rateio por Centros de Custo - Ea031");

				MultiKeyMap contabilizar = contabilizar(ea01, 2);

				if (ea01.getEa03s() != null){
					ea01.getEa03s().clear();
				}
				
				if (contabilizar != null && contabilizar.size() > 0){
					for (Object abwk_val2: contabilizar.keySet()){
						
						Integer lct = contabilizar.getValorInteger(abwk_val2, "lct");
						
						Ea03 ea03 = ea03Dao.findByUniqueKey(ea01.getEa01id(), lct);
						if (ea03 == null){
							ea03 = new Ea03();
						}
						ea03.setEa03lct(lct);
						ea03.setAb21ByEa03ctadeb  (ab21Dao.get(contabilizar.getValorLong(abwk_val2, "ctadeb" ), false));
						ea03.setAb21ByEa03ctacred (ab21Dao.get(contabilizar.getValorLong(abwk_val2, "ctacred"), false));
						ea03.setEa03ctacc         (contabilizar.getValorInteger(abwk_val2, "ctacc"));
						ea03.setEa03valor         (contabilizar.getValorDecimal(abwk_val2, "valor"));
						ea03.setEa03ci            (contabilizar.getValorInteger(abwk_val2, "ci"));
						ea03.setEa03hist          (contabilizar.getValorString (abwk_val2, "hist"));
						ea03.setEa03origem        (contabilizar.getValorInteger(abwk_val2, "origem"));
						ea03.setEa03slf           (contabilizar.getValorInteger(abwk_val2, "slf"));
						
						Map<Long, Decimal> mapCC = (Map<Long, Decimal>)contabilizar.getValueAt(abwk_val2, "mapCC");
						if (mapCC != null && mapCC.size() > 0){
							for (Long ab20id: mapCC.keySet()){
								
								Ab20 ab20 = ab20Dao.get(ab20id, false);
								if (ab20 == null){
									throw new ValidacaoException("Centro de custo não encontrado.");
								}
								
								Ea031 ea031 = ea031dao.findByUniqueKey(ea03.getEa03id(), ab20.getAb20id());
								if (ea031 == null){
									ea031 = new Ea031();
								}
								ea031.setAb20(ab20);
								ea031.setEa031valor(mapCC.get(ab20id));
								ea03.addToEa031s(ea031);
								
							}
						}
						
						ea01.addToEa03s(ea03);
						
					}
				}

			}

			//Processamento Ea04, Ea041 e Ea042
			if (ab18.getAb18slf().equals(1)){
				
				if (super.isCancelado()){
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Gerando Documento Lcto Fiscal - Ea04, Itens - Ea041 e Ocorrências - Ea042");
				
				MultiKeyMap lctoFiscal = lancamentoFiscal(ab18.getAb18id(), ea01, ea01.getEa01emissao(), ea01.getEa01dtemis(), ea01.getEa01dtes());
				
				if (ea01.getEa04s() != null){
					ea01.getEa04s().clear();
				}
				
				comporLancamentoFiscal(ea01, lctoFiscal);
				
			}

			//Processamento Ea05
			Ea05DAO ea05Dao = RootDAO.factory.getEa05DAO();
			if (ab18.getAb18ls().equals(1)){
				
				if (super.isCancelado()){
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Gerando Documento Livro de Serviço - Ea05");
				
				MultiMap livroServico = livroServico(ab18.getAb18id(), ea01);
				
				if (ea01.getEa05s() != null){
					ea01.getEa05s().clear();
				}
				
				if (livroServico != null && livroServico.size() > 0){
					for (int i=0;i<livroServico.size();i++){
						
						Ea05 ea05 = ea05Dao.findByUniqueKey(ea01.getEa01id());
						if (ea05 == null){
							ea05 = new Ea05();
						}
						ea05.setAb19ByEa05cfps((Ab19)livroServico.getValueAt(i, "cfps"));
						ea05.setAb19ByEa05tiposerv((Ab19)livroServico.getValueAt(i, "tiposerv"));
						ea05.setEa05tipoiss(livroServico.getValorInteger(i, "tipoiss"));
						ea05.setAb19ByEa05recol((Ab19)livroServico.getValueAt(i, "recol"));
						ea05.setEa05serv(livroServico.getValorDecimal(i, "serv"));
						ea05.setEa05mat(livroServico.getValorDecimal(i, "mat"));
						ea05.setEa05serv(livroServico.getValorDecimal(i, "serv"));
						ea05.setEa05subemp(livroServico.getValorDecimal(i, "subemp"));
						ea05.setEa05bciss(livroServico.getValorDecimal(i, "bciss"));
						ea05.setEa05txiss(livroServico.getValorDecimal(i, "txiss"));
						ea05.setEa05iss(livroServico.getValorDecimal(i, "iss"));
						ea05.setEa05isento(livroServico.getValorDecimal(i, "isento"));
						ea05.setEa05remdev(livroServico.getValorDecimal(i, "remdev"));
						ea05.setEa05obs(livroServico.getValorString(i, "obs"));
						ea05.setEa05obsvalor(livroServico.getValorDecimal(i, "obsvalor"));
						
						ea01.addToEa05s(ea05);
						
					}
				}
				
			}
			
			if (atualizar){
				ea01Dao.saveOrUpdate(ea01);
				RootDAO.commit(transaction);
			}
			
			return ea01;
			
		}
		catch (Exception e){
			if (atualizar){
				RootDAO.rollback(transaction);
			}
			throw e;
		}
		finally{
			if (atualizar){
				RootDAO.closeSession(transaction);
			}
		}

	}
    
    @Custom(projeto="Alfa, Beta")
    public MultiKeyMap comporCentrosCustoNaturezas(Set<Ea011> ea011s, Ab18 ab18, Integer qtd, Integer total, boolean naturezas) throws Exception, ValidacaoException {
        // se o item tiver detalhamento (Ea0114), os valores são distribuídos proporcionalmente à quantidade de cada detalhamento;
        // senão o item inteiro vai para o centro de custo e natureza do próprio item
        Decimal coduntsce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
        if (coduntsce == null)
            throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
        Decimal coduntfrete = ab01Dao.findOneDecimalByCcp("CAMPOFRETE", "CAS");
        if (coduntfrete == null)
            throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");
        Decimal coduntsegur = ab01Dao.findOneDecimalByCcp("CAMPOSEGURO", "CAS");
        if (coduntsegur == null)
            throw new ValidacaoException("Parâmetro CAMPOSEGURO - CAS não encontrado.");
        Decimal coduntoutra = ab01Dao.findOneDecimalByCcp("CAMPOOUTRAS", "CAS");
        if (coduntoutra == null)
            throw new ValidacaoException("Parâmetro CAMPOOUTRAS - CAS não encontrado.");
        if (total == null) {
            Decimal coduntall = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
            if (coduntall == null)
                throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
            total = coduntall.intValue();
        }
        
        if (ab18 == null)
            throw new ValidacaoException("Necessário ter parâmetro de cálculo para compor centros de custo e naturezas.");
        Ab40 natfrete = ab18.getAb40ByAb18natfrete();
        Ab40 natseguro = ab18.getAb40ByAb18natseguro();
        Ab40 natoutras = ab18.getAb40ByAb18natoutras();
        
        MultiKeyMap result = new MultiKeyMap("ab20id, valor, mapNat");
        if (ea011s != null && ea011s.size() > 0) {
            for (Ea011 ea011 : ea011s) {
                Decimal valor = ea011.getValor(total);
                if (naturezas) {
                    if (natfrete != null && qtd.equals(2)) {
                        if (ea011.getAb20() == null) {
                            throw new ValidacaoException("Não há Centro de Custo informado no item ou o mesmo está inativo.");
                        }
                        Long ab20id = ea011.getAb20().getAb20id();
                        Decimal valorFrete = ea011.getValor(coduntfrete.intValue());
                        if (valorFrete.compareTo(0.0) > 0) {
                            valor = valor.subtract(valorFrete);
                            adicionaCentroCustoNatureza(result, valorFrete, ab20id, natfrete.getAb40id());
                        }
                    }
                    if (natseguro != null) {
                        if (ea011.getAb20() == null) {
                            throw new ValidacaoException("Não há Centro de Custo informado no item ou o mesmo está inativo.");
                        }
                        Long ab20id = ea011.getAb20().getAb20id();
                        Decimal valorSeguro = ea011.getValor(coduntsegur.intValue());
                        if (valorSeguro.compareTo(0.0) > 0) {
                            valor = valor.subtract(valorSeguro);
                            adicionaCentroCustoNatureza(result, valorSeguro, ab20id, natseguro.getAb40id());
                        }
                    }
                    if (natoutras != null) {
                        if (ea011.getAb20() == null) {
                            throw new ValidacaoException("Não há Centro de Custo informado no item ou o mesmo está inativo.");
                        }
                        Long ab20id = ea011.getAb20().getAb20id();
                        Decimal valorOutras = ea011.getValor(coduntoutra.intValue());
                        if (valorOutras.compareTo(0.0) > 0) {
                            valor = valor.subtract(valorOutras);
                            adicionaCentroCustoNatureza(result, valorOutras, ab20id, natoutras.getAb40id());
                        }
                    }                    
                }
                if (valor.compareTo(0.0) < 0)
                    valor = new Decimal(0);
                if ((ea011.getEa0114s() == null) || (ea011.getEa0114s().size() <= 0)) {
                    // sem detalhamento: usa o centro de custo e a natureza do próprio item
                    if (ea011.getAb20() == null) {
                        throw new ValidacaoException("Não há Centro de Custo informado no item ou o mesmo está inativo.");
                    }
                    Long ab20id = ea011.getAb20().getAb20id();
                    if (ea011.getAb40() == null) {
                        throw new ValidacaoException("Não há Natureza informada no item ou a mesma está inativa.");
                    }
                    adicionaCentroCustoNatureza(result, valor, ab20id, ea011.getAb40().getAb40id());  
                } else {
                    // com detalhamento: distribui o valor proporcionalmente à quantidade SCE
                    Decimal qtdsce = ea011.getValor(coduntsce.intValue());
                    if (qtdsce.compareTo(0.0) == 0) {
                        throw new ValidacaoException("A quantidade SCE do item do documento não pode ser zero, pois a mesma é utilizada para se calcular\n" +
                                                     "proporcionalidades e montagem de C.Custo e Naturezas quando há detalhamento do item.");
                    }
                    int x = 0;
                    Decimal valTotalProporcional = new Decimal(0);
                    Decimal valQtdTOTProporcional = new Decimal(0);
                    for (Ea0114 detalhamento : ea011.getEa0114s()) {
                        Decimal qtdproporcional = detalhamento.getEa0114qt();
                        if (qtdproporcional.compareTo(0.0) == 0)
                            throw new ValidacaoException("A quantidade do detalhamento não pode ser zero.");
                        valQtdTOTProporcional = valQtdTOTProporcional.sum(qtdproporcional);
                        Decimal valTotalDetalhamento = new Decimal(0);
                        if ((x + 1) != ea011.getEa0114s().size()) {
                            Decimal valProp = qtdproporcional.divide(qtdsce, Scale.ROUND_34);
                            valTotalDetalhamento = valor.multiply(valProp);
                            valTotalDetalhamento = valTotalDetalhamento.round(2);
                        } else {
                            // o último detalhamento recebe o restante para evitar erros de dízima; a soma das quantidades tem que fechar com a SCE
                            if (valQtdTOTProporcional.compareTo(qtdsce) != 0) {
                                throw new ValidacaoException("O total do detalhamento não confere com a quantidade informada no item para movimentar o estoque.");
                            }
                            valTotalDetalhamento = valor.subtract(valTotalProporcional);
                        }
                        if (detalhamento.getAb20() == null) {
                            throw new ValidacaoException("Não há Centro de Custo informado no detalhamento ou o mesmo está inativo.");
                        }
                        Long ab20id = detalhamento.getAb20().getAb20id();
                        if (detalhamento.getAb40() == null) {
                            throw new ValidacaoException("Não há Natureza informada no detalhamento ou a mesma está inativa.");
                        }
                        adicionaCentroCustoNatureza(result, valTotalDetalhamento, ab20id, detalhamento.getAb40().getAb40id());
                        valTotalProporcional = valTotalProporcional.sum(valTotalDetalhamento);
                        x++;
                    }
                }
            }
        }
        return result;
    }
 
    public void adicionaCentroCustoNatureza(MultiKeyMap result, Decimal valor, Long ab20id, Long ab40id) throws Exception {
        if (valor.compareTo(0.0) <= 0)
            return;
        if (!result.containsKey(ab20id)) {
            result.put(ab20id, "ab20id", ab20id);
            result.put(ab20id, "valor", valor);            
            Map<Long, Decimal> mapNat = new HashMap<Long, Decimal>();
            mapNat.put(ab40id, valor);
            result.put(ab20id, "mapNat", mapNat);            
        } else {
            Decimal valor0 = result.getValorDecimal(ab20id, "valor");
            result.put(ab20id, "valor", valor0.sum(valor));
            Map<Long, Decimal> mapNat = (Map<Long, Decimal>) result.getValueAt(ab20id, "mapNat");
            if (!mapNat.containsKey(ab40id)) {
                mapNat.put(ab40id, valor);
            } else {
                Decimal valor1 = mapNat.get(ab40id);
                mapNat.put(ab40id, valor1.sum(valor));
            }
        }
    }
	private final Ab805DAO ab805Dao = RootDAO.factory.getAb805DAO();
	private final Ab507DAO ab507Dao = RootDAO.factory.getAb507DAO();
	private final Ab401DAO ab401Dao = RootDAO.factory.getAb401DAO();
	
	public MultiKeyMap contabilizar(Ea01 vo, int via) throws Exception, ValidacaoException{
		
		if (vo == null) throw new ValidacaoException("Não há documento para fazer lançamentos contábeis.");		
		
		MultiKeyMap lancamentos = new MultiKeyMap("baseLctoContabil, lct, ctadeb, ctacred, ctacc, valor, ci, hist, slf, origem, mapCC");
		
		Decimal totGeral = this.ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
		if (totGeral == null) throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");
		Decimal desce = this.ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
		if (desce == null) throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");				
		
		int seqLancamento = 0;
		
		Date dataEfetiva = new Date();
		
		if (vo.getEa01oper() != null){
			if (vo.getEa01oper().equals(1) && vo.getEa01dtemis() != null){
				dataEfetiva = vo.getEa01dtemis();
			}else if (vo.getEa01oper().equals(0)){
				if (vo.getEa01dtes() != null){
					dataEfetiva = vo.getEa01dtes();
				}else if (vo.getEa01dtemis() != null){
					dataEfetiva = vo.getEa01dtemis();
				}
			}
		}
		
		/***************************************************************************
		 * Definir número inicial da chave de seq. de lançamento contábeis          *
		 ***************************************************************************/
		if (via != 2){
			if (vo.getEa03s() != null && vo.getEa03s().size() > 0){
				seqLancamento = vo.getEa03s().size();
			}
		}
		
		if (vo.getEa011s() != null && vo.getEa011s().size() > 0){			
			for (final Ea011 ea011: vo.getEa011s()){				
				Ab16 vo16 = ea011.getAb16();
				if (vo16 == null) continue;
				if ((ea011.getEa011ti().equals(0) && via == 1) || (ea011.getEa011ti().equals(1) && via == 0)) continue;
				int tipoItem = ea011.getEa011ti();
				if (vo16.getAb161s() != null && vo16.getAb161s().size() > 0){
					
					TreeSet<Ab161> items = new TreeSet<Ab161>(new Comparator<Ab161>(){
						@Override
						public int compare(Ab161 o1, Ab161 o2){
							if (o1.getAb161campovlr().compareTo(o2.getAb161campovlr()) == 0){
								return o1.getAb161id().compareTo(o2.getAb161id());
							}else return o1.getAb161campovlr().compareTo(o2.getAb161campovlr());
						}
					});
					items.addAll(vo16.getAb161s());
					
					for (Ab161 vo161: items){
						Decimal valor = ea011.getValor(vo161.getAb161campovlr());
						if (valor.compareTo(0.0) <= 0) continue;
						MultiMap participantes = new MultiMap("ab21CtaDeb, ab21CtaCred, ab40, valor, ab20, origem");
						
						/***************************************************************************
						 * CONTA DEBITO                                                             *
						 ***************************************************************************/
						if (vo161.getAb161deb().equals(0)){ 
							if (ea011.getEa0114s() != null && ea011.getEa0114s().size() != 0){
								this.construirRateioCCByDetalhamento(participantes, vo161.getAb21ByAb161ctafixadeb(), ea011, desce, valor, false, tipoItem, vo161.getAb161debseq());
					        }else{
					        	participantes.addRow(vo161.getAb21ByAb161ctafixadeb(), null, ea011.getAb40(), valor, ea011.getAb20(), tipoItem);	
					        }
						}else if (vo161.getAb161deb().equals(1)){ 
							Ab80 entity = vo.getAb80ByEa01ent();
							if (entity == null) throw new ValidacaoException("Não encontrada a entidade do documento para efetuar a parametrização contábil.");
							int tipoEntidade = vo.getEa01tipoent();
							if ((tipoEntidade == 0 && !entity.getAb80cli().equals(1)) || (tipoEntidade == 1 && !entity.getAb80for().equals(1))) tipoEntidade = 2;
							final Ab805 vo805 = this.ab805Dao.findByUniqueKey(entity.getAb80id(), tipoEntidade, vo161.getAb161debseq());
							if (vo805 ==  null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de débito a partir da entidade e seq. " + vo161.getAb161debseq() + " não foi encontrada." );															
							Ab21 conta = vo805.getAb21();
							if (ea011.getEa0114s() != null && ea011.getEa0114s().size() != 0){
								this.construirRateioCCByDetalhamento(participantes, conta, ea011, desce, valor, false, tipoItem,vo161.getAb161debseq());
					        }else{
					        	participantes.addRow(conta, null, ea011.getAb40(), valor, ea011.getAb20(), tipoItem);
					        }							
						}else if (vo161.getAb161deb().equals(2)){ 
							final Ab50 vo50 = ea011.getAb50();
							final Ab507 vo507 = this.ab507Dao.findByUniqueKey(vo50 != null ? vo50.getAb50id() : null, vo161.getAb161debseq());
							if (vo507 ==  null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de débito a partir do item " + (vo50 != null ? vo50.getAb50codigo() : "") + " e seq. " + vo161.getAb161debseq() + " não foi encontrada." );															
							Ab21 conta = vo507.getAb21();
							if (ea011.getEa0114s() != null && ea011.getEa0114s().size() != 0){
								this.construirRateioCCByDetalhamento(participantes, conta, ea011, desce, valor, false, tipoItem, vo161.getAb161debseq());
					        }else{
					        	participantes.addRow(conta, null, ea011.getAb40(), valor, ea011.getAb20(), tipoItem);	
					        }
						}else if (vo161.getAb161deb().equals(3)){ 
							if (ea011.getEa0114s() != null && ea011.getEa0114s().size() != 0){
								this.construirRateioCCByDetalhamento(participantes, null, ea011, desce, valor, true, tipoItem,vo161.getAb161debseq());
					        }else{
					        	final Ab40 vo40 = ea011.getAb40();
								final Ab401 vo401 = this.ab401Dao.findByUniqueKey(vo40 != null ? vo40.getAb40id() : null, vo161.getAb161debseq());
								if (vo401 ==  null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de débito a partir da natureza " + (vo40 != null ? vo40.getAb40codigo() : "") + " e seq. " + vo161.getAb161debseq() + " não foi encontrada." );															
								Ab21 conta = vo401.getAb21();
								participantes.addRow(conta, null, vo40, valor, ea011.getAb20(), tipoItem);	
					        }
						}else if (vo161.getAb161deb().compareTo(4) >= 0 && vo161.getAb161deb().compareTo(8) <= 0){ 
							Ab80 entity = null;
							int numEntidade = 0;
							if (vo161.getAb161deb().equals(4)){
								entity = vo.getAb80ByEa01rep0();
								numEntidade = 0;
							}else if (vo161.getAb161deb().equals(5)){
								entity = vo.getAb80ByEa01rep1();
								numEntidade = 1;
							}else if (vo161.getAb161deb().equals(6)){
								entity = vo.getAb80ByEa01rep2();
								numEntidade = 2;
							}else if (vo161.getAb161deb().equals(7)){
								entity = vo.getAb80ByEa01rep3();
								numEntidade = 3;
							}else if (vo161.getAb161deb().equals(8)){
								entity = vo.getAb80ByEa01rep4();
								numEntidade = 4;
							}
							final Ab805 vo805 = this.ab805Dao.findByUniqueKey(entity != null ? entity.getAb80id() : null, 3, vo161.getAb161debseq());
							if (vo805 ==  null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de débito a partir do representante " + numEntidade + " e seq. " + vo161.getAb161debseq() + " não foi encontrada." );															
							Ab21 conta = vo805.getAb21();
							if (ea011.getEa0114s() != null && ea011.getEa0114s().size() != 0){
								this.construirRateioCCByDetalhamento(participantes, conta, ea011, desce, valor, false, tipoItem,vo161.getAb161debseq());
					        }else{
					        	participantes.addRow(conta, null, ea011.getAb40(), valor, ea011.getAb20(), tipoItem);	
					        }
						}else if (vo161.getAb161deb().equals(9)){ 
							Ab80 entity = null;
							if (vo.getEa013s() != null && vo.getEa013s().size() > 0){
								 for(Ea013 ea013: vo.getEa013s()){
									 if (ea013.getAb80() != null) {
										 entity = ea013.getAb80();
										 break;
									 }
								 }
							}
							if (entity == null) throw new ValidacaoException("Não foi encontrada entidade no parcelamento para se obter conta contábil de débito." );
							final Ab805 vo805 = this.ab805Dao.findByUniqueKey(entity != null ? entity.getAb80id() : null, vo.getEa01tipoent(), vo161.getAb161debseq());
							if (vo805 ==  null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de débito a partir da entidade do parcelamento e seq. " + vo161.getAb161debseq() + " não foi encontrada." );															
							Ab21 conta = vo805.getAb21();
							if (ea011.getEa0114s() != null && ea011.getEa0114s().size() != 0){
								this.construirRateioCCByDetalhamento(participantes, conta, ea011, desce, valor, false, tipoItem,vo161.getAb161debseq());
					        }else{
					        	participantes.addRow(conta, null, ea011.getAb40(), valor, ea011.getAb20(), tipoItem);	
					        }
						}
						
						/***************************************************************************
						 * CONTA CREDITO                                                            *
						 ***************************************************************************/
						if (vo161.getAb161cred().equals(0)){ 
							for (int i=0; i < participantes.size(); i++){
								participantes.setValueAt(vo161.getAb21ByAb161ctafixacred(), i, "ab21CtaCred");
							}
						}else if (vo161.getAb161cred().equals(1)){ 
							Ab80 entity = vo.getAb80ByEa01ent();
							if (entity == null) throw new ValidacaoException("Não encontrada a entidade do documento para efetuar a parametrização contábil.");
							int tipoEntidade = vo.getEa01tipoent();
							if ((tipoEntidade == 0 && !entity.getAb80cli().equals(1)) || (tipoEntidade == 1 && !entity.getAb80for().equals(1))) tipoEntidade = 2;
							final Ab805 vo805 = this.ab805Dao.findByUniqueKey(entity.getAb80id(), tipoEntidade, vo161.getAb161credseq());
							if (vo805 == null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de crédito a partir da entidade e seq. " + vo161.getAb161credseq() + " não foi encontrada." );															
							Ab21 conta = vo805.getAb21();
							for (int i=0; i < participantes.size(); i++){
								participantes.setValueAt(conta, i, "ab21CtaCred");
							}							
						}else if (vo161.getAb161cred().equals(2)){ 
							final Ab50 vo50 = ea011.getAb50();
							final Ab507 vo507 = this.ab507Dao.findByUniqueKey(vo50 != null ? vo50.getAb50id() : null, vo161.getAb161credseq());
							if (vo507 ==  null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de crédito a partir do item" + (vo50 != null ? vo50.getAb50codigo() : "") + " e seq. " + vo161.getAb161credseq() + " não foi encontrada." );															
							Ab21 conta = vo507.getAb21();
							for (int i=0; i < participantes.size(); i++){
								participantes.setValueAt(conta, i, "ab21CtaCred");
							}
						}else if (vo161.getAb161cred().equals(3)){ 
							for (int i=0; i < participantes.size(); i++){
								final Ab40 vo40 = (Ab40)participantes.getValueAt(i,"ab40");
								final Ab401 vo401 = this.ab401Dao.findByUniqueKey(vo40 != null ? vo40.getAb40id() : null, vo161.getAb161credseq());
								if (vo401 ==  null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de crédito a partir da natureza" + (vo40 != null ? vo40.getAb40codigo() : "") + " e seq. " + vo161.getAb161credseq() + " não foi encontrada." );															
								participantes.setValueAt(vo401.getAb21(), i, "ab21CtaCred");
							}
						}else if (vo161.getAb161cred().compareTo(4) >= 0 && vo161.getAb161cred().compareTo(8) <= 0){ 
							Ab80 entity = null;
							int numEntidade = 0;
							if (vo161.getAb161cred().equals(4)){
								entity = vo.getAb80ByEa01rep0();
								numEntidade = 0;
							}else if (vo161.getAb161cred().equals(5)){
								entity = vo.getAb80ByEa01rep1();
								numEntidade = 1;
							}else if (vo161.getAb161cred().equals(6)){
								entity = vo.getAb80ByEa01rep2();
								numEntidade = 2;
							}else if (vo161.getAb161cred().equals(7)){
								entity = vo.getAb80ByEa01rep3();
								numEntidade = 3;
							}else if (vo161.getAb161cred().equals(8)){
								entity = vo.getAb80ByEa01rep4();
								numEntidade = 4;
							}
							final Ab805 vo805 = this.ab805Dao.findByUniqueKey(entity != null ? entity.getAb80id() : null, 3, vo161.getAb161credseq());
							if (vo805 ==  null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de crédito a partir do representante " + numEntidade + " e seq. " + vo161.getAb161credseq() + " não foi encontrada." );															
							Ab21 conta = vo805.getAb21();
							for (int i=0; i < participantes.size(); i++){
								participantes.setValueAt(conta, i, "ab21CtaCred");
							}
						}else if (vo161.getAb161cred().equals(9)){ 
							Ab80 entity = null;
							if (vo.getEa013s() != null && vo.getEa013s().size() > 0){
								 for(Ea013 ea013: vo.getEa013s()){
									 if (ea013.getAb80() != null) {
										 entity = ea013.getAb80();
										 break;
									 }
								 }
							}
							if (entity == null) throw new ValidacaoException("Não foi encontrada entidade no parcelamento para se obter conta contábil de crédito." );
							
							final Ab805 vo805 = this.ab805Dao.findByUniqueKey(entity != null ? entity.getAb80id() : null, vo.getEa01tipoent(), vo161.getAb161credseq());
							if (vo805 == null) throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\nConta contábil de crédito a partir da entidade do parcelamento e seq. " + vo161.getAb161credseq() + " não foi encontrada." );															
							Ab21 conta = vo805.getAb21();
							for (int i=0; i < participantes.size(); i++){
								participantes.setValueAt(conta, i, "ab21CtaCred");
							}
						}
						
						/***************************************************************************
						 * CONSISTÊNCIA CONTABIL                                                    *
						 ***************************************************************************/
						for (int i=0; i < participantes.size(); i++){
							Ab21 ctaDeb = (Ab21)participantes.getValueAt(i,"ab21CtaDeb");						
							Ab21 ctaCred = (Ab21)participantes.getValueAt(i,"ab21CtaCred");
							
							if (ctaDeb == null){
								throw new ValidacaoException("Conta contábil para débito é inválida ou inexistente, verificar a parametrização contábil");
							}else if (ctaDeb.getAb21di() != null && ctaDeb.getAb21di().compareTo(dataEfetiva) <= 0) throw new ValidacaoException("A conta contábil " + ctaDeb.getAb21codigo() + " para débito do lançamento contábil está inativa.");
							
							if (ctaCred == null){
								throw new ValidacaoException("Conta contábil para crédito é inválida ou inexistente, verificar a parametrização contábil");
							}else if (ctaCred.getAb21di() != null && ctaCred.getAb21di().compareTo(dataEfetiva) <= 0) throw new ValidacaoException("A conta contábil " + ctaCred.getAb21codigo() + " para crédito do lançamento contábil está inativa.");
							
							if (ctaDeb.equals(ctaCred)) throw new ValidacaoException("As contas de débito e crédito estão iguais, verificar a parametrização contábil.");
							
							final Ab40 vo40 = (Ab40)participantes.getValueAt(i,"ab40");
							final Decimal valorUnit = participantes.getValorDecimal(i,"valor"); 
							final Ab20 vo20 = (Ab20)participantes.getValueAt(i,"ab20");
							Ab23 hp = null;
							if (vo161.getAb161hp().equals(0)){
								hp = vo161.getAb23();
							}else{
								if (vo40 != null) hp = vo40.getAb23();
							}
							String hist = (hp != null ? hp.getAb23redacao() : "");
							if (hist != null) hist = hist.substring(0, hist.length()<=2000 ? hist.length() : 2000);
							
							int origem = participantes.getValorInteger(i,"origem"); 

							Ea03.BaseLctoContabil baseLcto=new Ea03().new BaseLctoContabil(ctaDeb.getAb21id(), ctaCred.getAb21id(), hist, origem);
							if (!lancamentos.containsKey(baseLcto)){
								lancamentos.put(baseLcto, "baseLctoContabil", baseLcto);
								lancamentos.put(baseLcto, "lct", seqLancamento+1);
								lancamentos.put(baseLcto, "ctadeb", ctaDeb.getAb21id());
								lancamentos.put(baseLcto, "ctacred", ctaCred.getAb21id());
								lancamentos.put(baseLcto, "ctacc", 0);
								lancamentos.put(baseLcto, "valor", new Decimal(0));
								lancamentos.put(baseLcto, "ci", 0);
								lancamentos.put(baseLcto, "hist", hist);
								lancamentos.put(baseLcto, "slf", 0);
								lancamentos.put(baseLcto, "origem", origem);
								lancamentos.put(baseLcto, "mapCC", null);
								seqLancamento++;
							}							
							
							Map<Long, Decimal> mapCC = null;
							//verificando a precedencia das contas
							//ctacc = 0 (sem segmentacao), 1(segmenta debito), 2(segmenta credito)
							Integer ctacc = ctaDeb.getAb21icc().equals(1) ? 1 : 0;
							if (ctacc.equals(1) && ctaCred.getAb21icc().equals(1)) throw new ValidacaoException("Não pode haver duas contas contábeis integradas a centros de custo.");
							if (ctaCred.getAb21icc().equals(1)) ctacc = 2;
							lancamentos.put(baseLcto, "ctacc", ctacc);
							lancamentos.put(baseLcto, "valor", lancamentos.getValorDecimal(baseLcto,"valor").sum(valorUnit));
							lancamentos.put(baseLcto, "ci", ea011.getEa011ci());
							lancamentos.put(baseLcto, "slf", vo161.getAb161slf());
							if (ctacc.compareTo(0) > 0){
								mapCC = (Map<Long, Decimal>)lancamentos.getValueAt(baseLcto,"mapCC");
								if (mapCC == null) mapCC = new HashMap<Long, Decimal>();												
								if (vo20 == null) throw new ValidacaoException("Não foi encontrado Centro de Custo para a contabilização.");
								Long ab20id = vo20.getAb20id();
								Decimal valorCC = new Decimal(0);
								if (mapCC.containsKey(ab20id)) valorCC = mapCC.get(ab20id);
								valorCC = valorCC.sum(valorUnit);								
								mapCC.put(ab20id, valorCC);
								lancamentos.put(baseLcto, "mapCC", mapCC);
							}
						}						
					}
				}
			}
		}
		return lancamentos;
	}

    
    private void construirRateioCCByDetalhamento(MultiMap mapRateio, Ab21 conta, Ea011 contaPagar, Decimal seq, Decimal vlrRateio, boolean isContaDebito, int tpLanc, int tpOperacao) throws Exception {

        // rateio em ambos os casos será construido seguindo o rateio com base no valor do detalhamento informado no titulo a pagar
        Decimal sumRateioCC = new Decimal(0);
        int i = 0;
        Decimal vlr = contaPagar.getValor(seq.intValue());
        for (Ea0114 vo : contaPagar.getEa0114s()) {
            Ab20 centrocusto = vo.getAb20();
            Ab40 natureza = vo.getAb40();
            Decimal qtdCalc = vo.getEa0114qt();

            Decimal valor = qtdCalc.compareTo(0.0) > 0 ? qtdCalc.divide(vlr, Scale.ROUND_34) : new Decimal(0);
            Decimal rateio = new Decimal(0);

            if (i + 1 == contaPagar.getEa0114s().size()) { // ultimo
                rateio = vlrRateio.subtract(sumRateioCC);
            } else {
                rateio = vlrRateio.multiply(valor).round(2);
            }
            sumRateioCC = sumRateioCC.sum(rateio);
            if (isContaDebito == false) {// eh conta de credito esta nao eh rateavel..
                mapRateio.addRow(conta, null, natureza, rateio, centrocusto, tpLanc);
            } else { // como a conta eh a de debito ela será rateada com base no valor rateado da de credito
                Ab401 parametro = this.ab401Dao.findByUniqueKey(natureza != null ? natureza.getAb40id() : null, tpOperacao);
                if (parametro == null) {
                    throw new ValidacaoException("Há configuração incorreta no Parâmetro Contábil.\n" +
                                                 "Conta contábil de débito a partir da natureza" + (natureza != null ? natureza.getAb40codigo() : "") +
                                                 " e seq. " + tpOperacao + " não foi encontrada.");
                }
                mapRateio.addRow(parametro.getAb21(), null, natureza, rateio, centrocusto, tpLanc);

            }
            i++;
        }

    }
	
	/**
	 * Gera Lançamento Fiscal 
	 */
	public MultiKeyMap lancamentoFiscal(Long ab18id, Ea01 ea, Integer pessoaContabilizaId, Date tipoCalculo, Date dtFiscal) throws Exception, ValidacaoException {
		
		if (ea == null) throw new ValidacaoException("Não há documento para fazer lançamentos fiscais.");
		
		Ab18 ab18 = ab18Dao.get(ab18id, false);
		if (ab18 == null) throw new ValidacaoException("Parâmetro de Cálculo para Lançamento Fiscal inválido ou não informado.");

		Decimal db = ab01Dao.findOneDecimalByCcp("CAMPOTXICMS", "CAS");
		if (db == null) throw new ValidacaoException("Parâmetro CAMPOTXICMS - CAS não encontrado.");

		MultiKeyMap mapLancamentosFiscais = new MultiKeyMap("baseLctoFiscal, pfcd, cfop, txicms, data, vlrcontabil, qt, valor, desconto, bcicms, icms, isentasicms, outrasicms, bcipi, ipi, isentasipi, outrasipi, obs, vlrgia, bcicmsst, txicmsst, icmsst, codantst, frete, seguro, piscofins, complem, servnaotrib, outrasdesp, icmsstcomp, bcicmsstrem, icmsstrem, apuripi, st, dipamb, valordipamb, uf, subitem1, valorsubitem1, subitem2, valorsubitem2, mapItens");
		Ea012 ea012 = ea.getDadosAdicionaisEa012();
		Long uf = null;
		if(ab18.getAb18uffiscal().equals(0)) {
			uf = ea012.getAa601ByEa012municipio() != null ? ea012.getAa601ByEa012municipio().getAa60().getAa60id() : null;
		} else if(ab18.getAb18uffiscal().equals(1)) {
			uf = ea012.getAa601ByEa012emunicipio() != null ? ea012.getAa601ByEa012emunicipio().getAa60().getAa60id() : null;
		} else {
			uf = ea012.getAa601ByEa012smunicipio() != null ? ea012.getAa601ByEa012smunicipio().getAa60().getAa60id() : null;
		}
		if (uf == null) {
			uf = ea012.getAa601ByEa012municipio() != null ? ea012.getAa601ByEa012municipio().getAa60().getAa60id() : null;
		}
		
		if (uf == null) throw new ValidacaoException("Não foi encontrada a UF Fiscal a partir da parametrização no PCD.");
		
		if (ea.getEa011s() != null && ea.getEa011s().size() > 0) {
			for (Ea011 item : ea.getEa011s()) {
				if (item.getEa011ti().equals(1)) continue;

				Ab17 pcfd = item.getAb17();
				if (pcfd == null) continue;
				
				Long ab17id = pcfd.getAb17id();
				
				if (pcfd.getAb171s() == null || pcfd.getAb171s().size() == 0) continue;
				
				Ab13 ab13 = item.getAb13();
				if (ab13 == null) throw new ValidacaoException("Não é possível gerar Lançamento Fiscal, pois há item sem CFOP.");
				
				Long cfopId = ab13.getAb13id();
				
				Decimal txicms = item.getValor(db.intValue()).round(2);
				if (txicms.compareTo(new Decimal(999.99)) > 0) throw new ValidacaoException("Há TX ICMS com valor maior que 999.99.");

				Ea04.BaseLctoFiscal lancamento = new Ea04().new BaseLctoFiscal(ab17id,cfopId, txicms);
				if (!mapLancamentosFiscais.containsKey(lancamento)) {
					mapLancamentosFiscais.put(lancamento,"baseLctoFiscal",lancamento);
					mapLancamentosFiscais.put(lancamento,"pfcd",ab17id);
					mapLancamentosFiscais.put(lancamento,"cfop",cfopId);
					mapLancamentosFiscais.put(lancamento,"txicms",txicms);
					mapLancamentosFiscais.put(lancamento,"data",pessoaContabilizaId.equals(0) ? tipoCalculo : dtFiscal);
					mapLancamentosFiscais.put(lancamento,"vlrcontabil",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"qt",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"valor",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"desconto",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"bcicms",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"icms",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"isentasicms",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"outrasicms",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"bcipi",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"ipi",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"isentasipi",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"outrasipi",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"obs",null);
					mapLancamentosFiscais.put(lancamento,"vlrgia",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"bcicmsst",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"txicmsst",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"icmsst",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"codantst",ab18.getAb18codantst());
					mapLancamentosFiscais.put(lancamento,"frete",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"seguro",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"piscofins",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"complem",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"servnaotrib",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"outrasdesp",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"apuripi",ab18.getAb18apuripi());
					mapLancamentosFiscais.put(lancamento,"icmsstcomp",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"bcicmsstrem",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"icmsstrem",new Decimal(0));
					if(ab18.getAb18st().compareTo(2) <= 0) {
						mapLancamentosFiscais.put(lancamento,"st",ab18.getAb18st());
					} else {
						mapLancamentosFiscais.put(lancamento,"st",ab13.getAb13st());
					}
					mapLancamentosFiscais.put(lancamento,"uf",uf);
					mapLancamentosFiscais.put(lancamento,"dipamb", ab18.getAb19ByAb18dipamb() != null ? ab18.getAb19ByAb18dipamb().getAb19id() : null);
					mapLancamentosFiscais.put(lancamento,"valordipamb",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"subitem1", ab18.getAb11ByAb18subitem1() != null ? ab18.getAb11ByAb18subitem1().getAb11id() : null);
					mapLancamentosFiscais.put(lancamento,"valorsubitem1",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"subitem2", ab18.getAb11ByAb18subitem2() != null ? ab18.getAb11ByAb18subitem2().getAb11id() : null);
					mapLancamentosFiscais.put(lancamento,"valorsubitem2",new Decimal(0));
					mapLancamentosFiscais.put(lancamento,"mapItens",new MultiMap("seq, origem, txicms, vlrcontabil, qt, valor, desconto, bcicms, icms, isentasicms, outrasicms, bcipi, ipi, isentasipi, outrasipi, vlrgia, bcicmsst, txicmsst, icmsst, frete, seguro, piscofins, complem, servnaotrib, outrasdesp, icmsstcomp, bcicmsstrem, icmsstrem, valordipamb"));
				}
				
				MultiMap mapItens = (MultiMap) mapLancamentosFiscais.getValueAt(lancamento,"mapItens");
				int idx = mapItens.size();
				mapItens.addRow();
				mapItens.setValueAt(item.getEa011seq(), idx, "seq");
				mapItens.setValueAt(0, idx, "origem");
				mapItens.setValueAt(txicms, idx, "txicms");
				mapItens.setValueAt(new Decimal(0), idx, "vlrcontabil");
				mapItens.setValueAt(new Decimal(0), idx, "qt");
				mapItens.setValueAt(new Decimal(0), idx, "valor");
				mapItens.setValueAt(new Decimal(0), idx, "desconto");
				mapItens.setValueAt(new Decimal(0), idx, "bcicms");
				mapItens.setValueAt(new Decimal(0), idx, "icms");
				mapItens.setValueAt(new Decimal(0), idx, "isentasicms");
				mapItens.setValueAt(new Decimal(0), idx, "outrasicms");
				mapItens.setValueAt(new Decimal(0), idx, "bcipi");
				mapItens.setValueAt(new Decimal(0), idx, "ipi");
				mapItens.setValueAt(new Decimal(0), idx, "isentasipi");
				mapItens.setValueAt(new Decimal(0), idx, "outrasipi");
				mapItens.setValueAt(new Decimal(0), idx, "vlrgia");
				mapItens.setValueAt(new Decimal(0), idx, "bcicmsst");
				mapItens.setValueAt(new Decimal(0), idx, "txicmsst");
				mapItens.setValueAt(new Decimal(0), idx, "icmsst");
				mapItens.setValueAt(new Decimal(0), idx, "frete");
				mapItens.setValueAt(new Decimal(0), idx, "seguro");
				mapItens.setValueAt(new Decimal(0), idx, "piscofins");
				mapItens.setValueAt(new Decimal(0), idx, "complem");
				mapItens.setValueAt(new Decimal(0), idx, "servnaotrib");
				mapItens.setValueAt(new Decimal(0), idx, "outrasdesp");
				mapItens.setValueAt(new Decimal(0), idx, "icmsstcomp");
				mapItens.setValueAt(new Decimal(0), idx, "bcicmsstrem");
				mapItens.setValueAt(new Decimal(0), idx, "icmsstrem");
				mapItens.setValueAt(new Decimal(0), idx, "valordipamb");
				
				for (Ab171 subItem : pcfd.getAb171s()) {
					
					Integer campo = subItem.getAb171campovlr();
					
					if (subItem.getAb171vlrcontabil().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"vlrcontabil",mapLancamentosFiscais.getValorDecimal(lancamento,"vlrcontabil").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"vlrcontabil").sum(item.getValor(campo).round(2)), idx, "vlrcontabil");
					}
					if (subItem.getAb171qt().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"qt",mapLancamentosFiscais.getValorDecimal(lancamento,"qt").sum(item.getValor(campo).round(6)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"qt").sum(item.getValor(campo).round(6)), idx, "qt");
					}
					if (subItem.getAb171valor().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"valor",mapLancamentosFiscais.getValorDecimal(lancamento,"valor").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"valor").sum(item.getValor(campo).round(2)), idx, "valor");
					}
					if (subItem.getAb171desconto().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"desconto",mapLancamentosFiscais.getValorDecimal(lancamento,"desconto").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"desconto").sum(item.getValor(campo).round(2)), idx, "desconto");
					}
					if (subItem.getAb171bcicms().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"bcicms",mapLancamentosFiscais.getValorDecimal(lancamento,"bcicms").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"bcicms").sum(item.getValor(campo).round(2)), idx, "bcicms");
					}
					if (subItem.getAb171icms().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"icms",mapLancamentosFiscais.getValorDecimal(lancamento,"icms").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"icms").sum(item.getValor(campo).round(2)), idx, "icms");
					}
					if (subItem.getAb171isentasicms().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"isentasicms",mapLancamentosFiscais.getValorDecimal(lancamento,"isentasicms").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"isentasicms").sum(item.getValor(campo).round(2)), idx, "isentasicms");
					}
					if (subItem.getAb171outrasicms().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"outrasicms",mapLancamentosFiscais.getValorDecimal(lancamento,"outrasicms").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"outrasicms").sum(item.getValor(campo).round(2)), idx, "outrasicms");
					}
					if (subItem.getAb171bcipi().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"bcipi",mapLancamentosFiscais.getValorDecimal(lancamento,"bcipi").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"bcipi").sum(item.getValor(campo).round(2)), idx, "bcipi");
					}
					if (subItem.getAb171ipi().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"ipi",mapLancamentosFiscais.getValorDecimal(lancamento,"ipi").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"ipi").sum(item.getValor(campo).round(2)), idx, "ipi");
					}
					if (subItem.getAb171isentasipi().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"isentasipi",mapLancamentosFiscais.getValorDecimal(lancamento,"isentasipi").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"isentasipi").sum(item.getValor(campo).round(2)), idx, "isentasipi");
					}
					if (subItem.getAb171outrasipi().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"outrasipi",mapLancamentosFiscais.getValorDecimal(lancamento,"outrasipi").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"outrasipi").sum(item.getValor(campo).round(2)), idx, "outrasipi");
					}
					if (subItem.getAb171vlrgia().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"vlrgia",mapLancamentosFiscais.getValorDecimal(lancamento,"vlrgia").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"vlrgia").sum(item.getValor(campo).round(2)), idx, "vlrgia");
					}
					if (subItem.getAb171bcicmsst().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"bcicmsst",mapLancamentosFiscais.getValorDecimal(lancamento,"bcicmsst").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"bcicmsst").sum(item.getValor(campo).round(2)), idx, "bcicmsst");
					}
					if (subItem.getAb171txicmsst().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"txicmsst",new Decimal(0));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"txicmsst").sum(item.getValor(campo).round(2)), idx, "txicmsst");
					}
					if (subItem.getAb171icmsst().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"icmsst",mapLancamentosFiscais.getValorDecimal(lancamento,"icmsst").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"icmsst").sum(item.getValor(campo).round(2)), idx, "icmsst");
					}
					if (subItem.getAb171item991().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"frete",mapLancamentosFiscais.getValorDecimal(lancamento,"frete").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"frete").sum(item.getValor(campo).round(2)), idx, "frete");
					}
					if (subItem.getAb171item992().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"seguro",mapLancamentosFiscais.getValorDecimal(lancamento,"seguro").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"seguro").sum(item.getValor(campo).round(2)), idx, "seguro");
					}
					if (subItem.getAb171item993().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"piscofins",mapLancamentosFiscais.getValorDecimal(lancamento,"piscofins").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"piscofins").sum(item.getValor(campo).round(2)), idx, "piscofins");
					}
					if (subItem.getAb171item997().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"complem",mapLancamentosFiscais.getValorDecimal(lancamento,"complem").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"complem").sum(item.getValor(campo).round(2)), idx, "complem");
					}
					if (subItem.getAb171item998().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"servnaotrib",mapLancamentosFiscais.getValorDecimal(lancamento,"servnaotrib").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"servnaotrib").sum(item.getValor(campo).round(2)), idx, "servnaotrib");
					}
					if (subItem.getAb171item999().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"outrasdesp",mapLancamentosFiscais.getValorDecimal(lancamento,"outrasdesp").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"outrasdesp").sum(item.getValor(campo).round(2)), idx, "outrasdesp");
					}
					if (subItem.getAb171icmsstcomp().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"icmsstcomp",mapLancamentosFiscais.getValorDecimal(lancamento,"icmsstcomp").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"icmsstcomp").sum(item.getValor(campo).round(2)), idx, "icmsstcomp");
					}
					if (subItem.getAb171bcicmsstrem().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"bcicmsstrem",mapLancamentosFiscais.getValorDecimal(lancamento,"bcicmsstrem").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"bcicmsstrem").sum(item.getValor(campo).round(2)), idx, "bcicmsstrem");
					}
					if (subItem.getAb171icmsstrem().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"icmsstrem",mapLancamentosFiscais.getValorDecimal(lancamento,"icmsstrem").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"icmsstrem").sum(item.getValor(campo).round(2)), idx, "icmsstrem");
					}
					if (subItem.getAb171dipamb().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"valordipamb",mapLancamentosFiscais.getValorDecimal(lancamento,"valordipamb").sum(item.getValor(campo).round(2)));
						mapItens.setValueAt(mapItens.getValorDecimal(idx,"valordipamb").sum(item.getValor(campo).round(2)), idx, "valordipamb");
					}
					if (subItem.getAb171subitem1().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"valorsubitem1",mapLancamentosFiscais.getValorDecimal(lancamento,"valorsubitem1").sum(item.getValor(campo).round(2)));
					}
					if (subItem.getAb171subitem2().equals(1)) {
						mapLancamentosFiscais.put(lancamento,"valorsubitem2",mapLancamentosFiscais.getValorDecimal(lancamento,"valorsubitem2").sum(item.getValor(campo).round(2)));
					}
				}
				
				mapLancamentosFiscais.put(lancamento,"mapItens",mapItens);
			}
		}
		
		return lancamentoFiscalRetorno(ea,mapLancamentosFiscais, pessoaContabilizaId,tipoCalculo,dtFiscal);
	}
  
	public MultiKeyMap lancamentoFiscalRetorno(Ea01 pDocumento, MultiKeyMap lancamentos, Integer pFormaDipiStRetorno, Date dipiMesAtrasada, Date dipiMesCorrente) throws Exception, ValidacaoException {
    	if (pDocumento.getEa014s() != null && pDocumento.getEa014s().size() > 0) {
    		
			//TreeSet que ordena os itens pelo seq, independente da ordem original, com base no comparator abaixo.
    		TreeSet<Ea014> ea014sOrdenados = new TreeSet<Ea014>(new Comparator<Ea014>() {
				
				@Override
				public int compare(Ea014 o1, Ea014 o2) {
					return o1.getEa014seq().compareTo(o2.getEa014seq());
				}
			});
    		ea014sOrdenados.addAll(pDocumento.getEa014s());
    		
    		Ab18 ab18 = pDocumento.getAb18();
    		Long ufFiscalID = null;
			Ea012 ea012 = pDocumento.getDadosAdicionaisEa012();
			if(ab18.getAb18uffiscal().equals(0)) {
				ufFiscalID = ea012.getAa601ByEa012municipio() != null ? ea012.getAa601ByEa012municipio().getAa60().getAa60id() : null;
			} else if(ab18.getAb18uffiscal().equals(1)) {
				ufFiscalID = ea012.getAa601ByEa012emunicipio() != null ? ea012.getAa601ByEa012emunicipio().getAa60().getAa60id() : null;
			} else {
				ufFiscalID = ea012.getAa601ByEa012smunicipio() != null ? ea012.getAa601ByEa012smunicipio().getAa60().getAa60id() : null;
			}
			if(ufFiscalID == null) {
				ufFiscalID = ea012.getAa601ByEa012municipio() != null ? ea012.getAa601ByEa012municipio().getAa60().getAa60id() : null;
			}
			if(ufFiscalID == null) {
				throw new ValidacaoException("Não foi encontrada a UF Fiscal a partir da parametrização no PCD.");
			}
    		for (Ea014 ea014 : ea014sOrdenados) {
    			//criar a base
    			Decimal total = ea014.getEa014total().round(2);
    			Ab17 ab17 = ea014.getAb17();
				if (ab17 != null && ab17.getAb171s() != null && ab17.getAb171s().size() != 0) {
    				//criar valor do CFOP
    				Ab13 ab13 = ea014.getAb13();
    				if (ab13 == null) {
    					throw new ValidacaoException("Para gerar lançamento fiscal é necessário informar o\nCFOP para retorno de industrialização.");
    				}
    				Decimal txIcms = new Decimal(0);
    				Ea04 ea04 = new Ea04();
    				Ea04.BaseLctoFiscal lanctoMapKey = ea04.new BaseLctoFiscal(ab17.getAb17id(),ab13.getAb13id(),txIcms);
    				
					if (!lancamentos.containsKey(lanctoMapKey)) {
						
						Ab19 ab19 = ea014.getAb19ByEa014dipamb();
						
						lancamentos.put(lanctoMapKey, "baseLctoFiscal", lanctoMapKey);
						
						lancamentos.put(lanctoMapKey, "pfcd", ab17.getAb17id());
						lancamentos.put(lanctoMapKey, "cfop", ab13.getAb13id());
						lancamentos.put(lanctoMapKey, "txicms", txIcms);
						lancamentos.put(lanctoMapKey, "data", pFormaDipiStRetorno.equals(0) ? dipiMesAtrasada : dipiMesCorrente );	  
						
						lancamentos.put(lanctoMapKey, "vlrcontabil", new Decimal(0));
						lancamentos.put(lanctoMapKey, "qt", new Decimal(0));
						lancamentos.put(lanctoMapKey, "valor", new Decimal(0));
						lancamentos.put(lanctoMapKey, "desconto", new Decimal(0));
						lancamentos.put(lanctoMapKey, "bcicms", new Decimal(0));
						lancamentos.put(lanctoMapKey, "icms", new Decimal(0));
						lancamentos.put(lanctoMapKey, "isentasicms", new Decimal(0));
						lancamentos.put(lanctoMapKey, "outrasicms", new Decimal(0));
						lancamentos.put(lanctoMapKey, "bcipi", new Decimal(0));
						lancamentos.put(lanctoMapKey, "ipi", new Decimal(0));
						lancamentos.put(lanctoMapKey, "isentasipi", new Decimal(0));
						lancamentos.put(lanctoMapKey, "outrasipi", new Decimal(0));
						lancamentos.put(lanctoMapKey, "obs", null);
						lancamentos.put(lanctoMapKey, "vlrgia", new Decimal(0));
						lancamentos.put(lanctoMapKey, "bcicmsst", new Decimal(0));
						lancamentos.put(lanctoMapKey, "txicmsst", new Decimal(0));
						lancamentos.put(lanctoMapKey, "icmsst", new Decimal(0));
						lancamentos.put(lanctoMapKey, "codantst", 0);
						lancamentos.put(lanctoMapKey, "frete", new Decimal(0));
						lancamentos.put(lanctoMapKey, "seguro", new Decimal(0));
						lancamentos.put(lanctoMapKey, "piscofins", new Decimal(0));
						lancamentos.put(lanctoMapKey, "complem", new Decimal(0));
						lancamentos.put(lanctoMapKey, "servnaotrib", new Decimal(0));
						lancamentos.put(lanctoMapKey, "outrasdesp", new Decimal(0));
						lancamentos.put(lanctoMapKey, "apuripi", 0);
						lancamentos.put(lanctoMapKey, "icmsstcomp", new Decimal(0));
						lancamentos.put(lanctoMapKey, "bcicmsstrem", new Decimal(0));
						lancamentos.put(lanctoMapKey, "icmsstrem", new Decimal(0));
						lancamentos.put(lanctoMapKey, "st", 0);
						lancamentos.put(lanctoMapKey, "uf", ufFiscalID);
						lancamentos.put(lanctoMapKey, "dipamb", ab19 != null ? ab19.getAb19id() : null );
						lancamentos.put(lanctoMapKey, "valordipamb", new Decimal(0));
						lancamentos.put(lanctoMapKey, "subitem1", null);
						lancamentos.put(lanctoMapKey, "valorsubitem1", new Decimal(0));
						lancamentos.put(lanctoMapKey, "subitem2", null);
						lancamentos.put(lanctoMapKey, "valorsubitem2", new Decimal(0));
						
						lancamentos.put(lanctoMapKey, "mapItens", new MultiMap("seq, origem, txicms, vlrcontabil, qt, valor, desconto, bcicms, icms, isentasicms, outrasicms, bcipi, ipi, isentasipi, outrasipi, vlrgia, bcicmsst, txicmsst, icmsst, frete, seguro, piscofins, complem, servnaotrib, outrasdesp, icmsstcomp, bcicmsstrem, icmsstrem, valordipamb"));
						
					}
						
					MultiMap mapItensTmp = (MultiMap)lancamentos.getValueAt(lanctoMapKey, "mapItens");
					int tmpRow = mapItensTmp.size();
					mapItensTmp.addRow();
					
					mapItensTmp.setValueAt(ea014.getEa014seq(),tmpRow,"seq");//ordem
					mapItensTmp.setValueAt(1, tmpRow,"origem");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"txicms");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"vlrcontabil");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"qt");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"valor");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"desconto");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"bcicms");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"icms");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"isentasicms");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"outrasicms");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"bcipi");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"ipi");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"isentasipi");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"outrasipi");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"vlrgia");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"bcicmsst");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"txicmsst");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"icmsst");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"frete");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"seguro");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"piscofins");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"complem");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"servnaotrib");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"outrasdesp");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"icmsstcomp");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"bcicmsstrem");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"icmsstrem");
					mapItensTmp.setValueAt(new Decimal(0), tmpRow,"valordipamb");

					for (Ab171 ab171 : ab17.getAb171s()) {
						if (ab171.getAb171vlrcontabil().equals(1)) {
							lancamentos.put(lanctoMapKey, "vlrcontabil", lancamentos.getValorDecimal(lanctoMapKey, "vlrcontabil").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"vlrcontabil").sum(total), tmpRow,"vlrcontabil");
						}
						if (ab171.getAb171qt().equals(1)) {
							lancamentos.put(lanctoMapKey, "qt", lancamentos.getValorDecimal(lanctoMapKey, "qt").sum(ea014.getEa014qt()));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"qt").sum(ea014.getEa014qt()), tmpRow,"qt");
						}
						if (ab171.getAb171valor().equals(1)) {
							lancamentos.put(lanctoMapKey, "valor", lancamentos.getValorDecimal(lanctoMapKey, "valor").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"valor").sum(total), tmpRow,"valor");
						}
						if (ab171.getAb171desconto().equals(1)) {
							lancamentos.put(lanctoMapKey, "desconto", lancamentos.getValorDecimal(lanctoMapKey, "desconto").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"desconto").sum(total), tmpRow,"desconto");
						}
						if (ab171.getAb171bcicms().equals(1)) {
							lancamentos.put(lanctoMapKey, "bcicms", lancamentos.getValorDecimal(lanctoMapKey, "bcicms").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"bcicms").sum(total), tmpRow,"bcicms");
						}
						if (ab171.getAb171icms().equals(1)) {
							lancamentos.put(lanctoMapKey, "icms", lancamentos.getValorDecimal(lanctoMapKey, "icms").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"icms").sum(total), tmpRow,"icms");
						}
						if (ab171.getAb171isentasicms().equals(1)) {
							lancamentos.put(lanctoMapKey, "isentasicms", lancamentos.getValorDecimal(lanctoMapKey, "isentasicms").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"isentasicms").sum(total), tmpRow,"isentasicms");
						}
						if (ab171.getAb171outrasicms().equals(1)) {
							lancamentos.put(lanctoMapKey, "outrasicms", lancamentos.getValorDecimal(lanctoMapKey, "outrasicms").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"outrasicms").sum(total), tmpRow,"outrasicms");
						}
						if (ab171.getAb171bcipi().equals(1)) {
							lancamentos.put(lanctoMapKey, "bcipi", lancamentos.getValorDecimal(lanctoMapKey, "bcipi").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"bcipi").sum(total), tmpRow,"bcipi");
						}
						if (ab171.getAb171ipi().equals(1)) {
							lancamentos.put(lanctoMapKey, "ipi", lancamentos.getValorDecimal(lanctoMapKey, "ipi").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"ipi").sum(total), tmpRow,"ipi");
						}
						if (ab171.getAb171isentasipi().equals(1)) {
							lancamentos.put(lanctoMapKey, "isentasipi", lancamentos.getValorDecimal(lanctoMapKey, "isentasipi").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"isentasipi").sum(total), tmpRow,"isentasipi");
						}
						if (ab171.getAb171outrasipi().equals(1)) {
							lancamentos.put(lanctoMapKey, "outrasipi", lancamentos.getValorDecimal(lanctoMapKey, "outrasipi").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"outrasipi").sum(total), tmpRow,"outrasipi");
						}
						if (ab171.getAb171vlrgia().equals(1)) {
							lancamentos.put(lanctoMapKey, "vlrgia", lancamentos.getValorDecimal(lanctoMapKey, "vlrgia").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"vlrgia").sum(total), tmpRow,"vlrgia");
						}
						if (ab171.getAb171bcicmsst().equals(1)) {
							lancamentos.put(lanctoMapKey, "bcicmsst", lancamentos.getValorDecimal(lanctoMapKey, "bcicmsst").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"bcicmsst").sum(total), tmpRow,"bcicmsst");
						}
						if (ab171.getAb171item991().equals(1)) {
							lancamentos.put(lanctoMapKey, "frete", lancamentos.getValorDecimal(lanctoMapKey, "frete").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"frete").sum(total), tmpRow,"frete");
						}
						if (ab171.getAb171item992().equals(1)) {
							lancamentos.put(lanctoMapKey, "seguro", lancamentos.getValorDecimal(lanctoMapKey, "seguro").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"seguro").sum(total), tmpRow,"seguro");
						}
						if (ab171.getAb171item993().equals(1)) {
							lancamentos.put(lanctoMapKey, "piscofins", lancamentos.getValorDecimal(lanctoMapKey, "piscofins").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"piscofins").sum(total), tmpRow,"piscofins");
						}
						if (ab171.getAb171item997().equals(1)) {
							lancamentos.put(lanctoMapKey, "complem", lancamentos.getValorDecimal(lanctoMapKey, "complem").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"complem").sum(total), tmpRow,"complem");
						}
						if (ab171.getAb171item998().equals(1)) {
							lancamentos.put(lanctoMapKey, "servnaotrib", lancamentos.getValorDecimal(lanctoMapKey, "servnaotrib").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"servnaotrib").sum(total), tmpRow,"servnaotrib");
						}
						if (ab171.getAb171item999().equals(1)) {
							lancamentos.put(lanctoMapKey, "outrasdesp", lancamentos.getValorDecimal(lanctoMapKey, "outrasdesp").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"outrasdesp").sum(total), tmpRow,"outrasdesp");
						}
						if (ab171.getAb171icmsstcomp().equals(1)) {
							lancamentos.put(lanctoMapKey, "icmsstcomp", lancamentos.getValorDecimal(lanctoMapKey, "icmsstcomp").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"icmsstcomp").sum(total), tmpRow,"icmsstcomp");
						}
						if (ab171.getAb171bcicmsstrem().equals(1)) {
							lancamentos.put(lanctoMapKey, "bcicmsstrem", lancamentos.getValorDecimal(lanctoMapKey, "bcicmsstrem").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"bcicmsstrem").sum(total), tmpRow,"bcicmsstrem");
						}
						if (ab171.getAb171icmsstrem().equals(1)) {
							lancamentos.put(lanctoMapKey, "icmsstrem", lancamentos.getValorDecimal(lanctoMapKey, "icmsstrem").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"icmsstrem").sum(total), tmpRow,"icmsstrem");
						}
						if (ab171.getAb171dipamb().equals(1)) {
							lancamentos.put(lanctoMapKey, "valordipamb", lancamentos.getValorDecimal(lanctoMapKey, "valordipamb").sum(total));
							mapItensTmp.setValueAt(mapItensTmp.getValorDecimal(tmpRow,"valordipamb").sum(total), tmpRow,"valordipamb");
						}
					}
					tmpRow++;

					lancamentos.put(lanctoMapKey, "mapItens", mapItensTmp);
    			}
    		}
    	}
    	return lancamentos;		
	}
	
	private final Ab17DAO ab17Dao = RootDAO.factory.getAb17DAO();
	
	private final Ab11DAO ab11Dao = RootDAO.factory.getAb11DAO();
	
	private final Ea04DAO ea04Dao = RootDAO.factory.getEa04DAO();
	
	private final Ea041DAO ea041Dao = RootDAO.factory.getEa041DAO();
	
	private final Ea042DAO ea042Dao = RootDAO.factory.getEa042DAO();
	
	private final Aa60DAO aa60Dao = RootDAO.factory.getAa60DAO();
	
	public void comporLancamentoFiscal(Ea01 ea, MultiKeyMap map) throws Exception ,ValidacaoException,ThreadCanceladaException{
		
		if(map!=null && map.size()>0){
			Ab17 ab;			
			Ab13 ab1 ;
			Ea04 ea1;
			MultiMap mapItens;
			Set<?> s = map.keySet();//conjunto com as chaves do mapa
			
			for (Iterator iter = s.iterator(); iter.hasNext();) {
				
				Decimal vlr ;
				Object  key = iter.next();

				ab = ab17Dao.get(map.getValorLong(key, "pfcd"), false);//obtendo o registro PFCD da chave
				if(ab==null)
					throw new ValidacaoException("Para gerar lcto fiscal todos os itens do Documento devem conter PFCD.");
				
				ab1 = ab13Dao.get(map.getValorLong(key, "cfop"), false);
				if(ab1==null)
					throw new ValidacaoException("Para gerar lcto fiscal todos os itens do Documento devem conter CFOP.");
								
				// PESQUISA O LANCAMENTO FISCAL DA CHAVE (ea01id/ab17/ab13/txicms)
				vlr = map.getValorDecimal(key, "txicms");
				ea1 = null;
				if (ea.getEa01id()!=null)
				    ea1 = ea04Dao.findByUniqueKey(ea.getEa01id(), ab.getAb17id(),ab1.getAb13id(),vlr);	
								
				// SE NAO ACHOU CRIA UM NOVO
				if (ea1==null) {
				    ea1 = new Ea04();
				}
				else
				{
				    // LIMPA TABELAS FILHAS
				    if (ea1.getEa041s()!=null)
				        ea1.getEa041s().clear();
				    if (ea1.getEa042s()!=null)
				        ea1.getEa042s().clear();				    
				}				
				
				// INCLUI DADOS DO LCTO FISCAL				
				ea1.setAb17(ab);
				ea1.setAb13(ab1);
				ea1.setEa04txicms(vlr);
				ea1.setEa04data(map.getValorDate(key, "data"));
				ea1.setEa04vlrcontabil(map.getValorDecimal(key, "vlrcontabil"));
				ea1.setEa04qt(map.getValorDecimal(key, "qt"));
				ea1.setEa04valor(map.getValorDecimal(key, "valor"));
				ea1.setEa04desconto(map.getValorDecimal(key, "desconto"));
				ea1.setEa04bcicms(map.getValorDecimal(key, "bcicms"));
				ea1.setEa04icms(map.getValorDecimal(key, "icms"));
				ea1.setEa04isentasicms(map.getValorDecimal(key, "isentasicms"));
				ea1.setEa04outrasicms(map.getValorDecimal(key, "outrasicms"));				
				ea1.setEa04bcipi(map.getValorDecimal(key, "bcipi"));
				ea1.setEa04ipi(map.getValorDecimal(key, "ipi"));
				ea1.setEa04isentasipi(map.getValorDecimal(key, "isentasipi"));
				ea1.setEa04outrasipi(map.getValorDecimal(key, "outrasipi"));
				ea1.setEa04obs(map.getValorString(key, "obs"));
				ea1.setEa04vlrgia(map.getValorDecimal(key, "vlrgia"));
				ea1.setEa04bcicmsst(map.getValorDecimal(key, "bcicmsst"));
				ea1.setEa04txicmsst(map.getValorDecimal(key, "txicmsst"));
				ea1.setEa04icmsst(map.getValorDecimal(key, "icmsst"));
				ea1.setEa04codantst(map.getValorInteger(key, "codantst"));
				ea1.setEa04item991(map.getValorDecimal(key, "frete"));
				ea1.setEa04item992(map.getValorDecimal(key, "seguro"));
				ea1.setEa04item993(map.getValorDecimal(key, "piscofins"));
				ea1.setEa04item997(map.getValorDecimal(key, "complem"));
				ea1.setEa04item998(map.getValorDecimal(key, "servnaotrib"));
				ea1.setEa04item999(map.getValorDecimal(key, "outrasdesp"));
				ea1.setEa04icmsstcomp(map.getValorDecimal(key, "icmsstcomp"));
				ea1.setEa04bcicmsstrem(map.getValorDecimal(key, "bcicmsstrem"));
				ea1.setEa04icmsstrem(map.getValorDecimal(key, "icmsstrem"));
				ea1.setEa04apuripi(map.getValorInteger(key, "apuripi"));
				ea1.setEa04st(map.getValorInteger(key, "st"));
				ea1.setAb19(ab19Dao.get(map.getValorLong(key, "dipamb"), false));
				ea1.setEa04vlrdipamb(map.getValorDecimal(key, "valordipamb"));
				ea1.setAa60(aa60Dao.get(map.getValorLong(key, "uf"), false));
				
				// INCLUI DADOS DOS ITENS (EA041)				
				mapItens = (MultiMap) map.getValueAt(key, "mapItens");
				
				if (mapItens!=null && mapItens.size()>0)
				for(int i=0;i<mapItens.size();i++)
				{
				    Ea041 ea2= null;
				    Integer  seq = mapItens.getValorInteger(i, "seq");
				    
				    // PESQUISA O ITEM PARA UTILIZAR PK DA TABELA
				    if (ea1.getEa04id()!=null)
				        ea2 = ea041Dao.findByUniqueKey(ea1.getEa04id(), seq);
				    
				    // SE NAO ACHOU INSTANCIA NOVO
				    if(ea2==null)
				        ea2 = new Ea041();
				    
				    ea2.setEa041seq(seq);
				    ea2.setEa041origem(mapItens.getValorInteger(i, "origem"));
				    ea2.setEa041txicms(mapItens.getValorDecimal(i, "txicms"));
				    ea2.setEa041vlrcontabil(mapItens.getValorDecimal(i, "vlrcontabil"));
				    ea2.setEa041qt(mapItens.getValorDecimal(i, "qt"));
				    ea2.setEa041valor(mapItens.getValorDecimal(i, "valor"));
				    ea2.setEa041desconto(mapItens.getValorDecimal(i, "desconto"));
				    ea2.setEa041bcicms(mapItens.getValorDecimal(i, "bcicms"));
				    ea2.setEa041icms(mapItens.getValorDecimal(i, "icms"));
				    ea2.setEa041isentasicms(mapItens.getValorDecimal(i, "isentasicms"));
				    ea2.setEa041outrasicms(mapItens.getValorDecimal(i, "outrasicms"));				
				    ea2.setEa041bcipi(mapItens.getValorDecimal(i, "bcipi"));
				    ea2.setEa041ipi(mapItens.getValorDecimal(i, "ipi"));
				    ea2.setEa041isentasipi(mapItens.getValorDecimal(i, "isentasipi"));
				    ea2.setEa041outrasipi(mapItens.getValorDecimal(i, "outrasipi"));
				    ea2.setEa041vlrgia(mapItens.getValorDecimal(i, "vlrgia"));
				    ea2.setEa041bcicmsst(mapItens.getValorDecimal(i, "bcicmsst"));
				    ea2.setEa041txicmsst(mapItens.getValorDecimal(i, "txicmsst"));
				    ea2.setEa041icmsst(mapItens.getValorDecimal(i, "icmsst"));
				    ea2.setEa041item991(mapItens.getValorDecimal(i, "frete"));
				    ea2.setEa041item992(mapItens.getValorDecimal(i, "seguro"));
				    ea2.setEa041item993(mapItens.getValorDecimal(i, "piscofins"));
				    ea2.setEa041item997(mapItens.getValorDecimal(i, "complem"));
				    ea2.setEa041item998(mapItens.getValorDecimal(i, "servnaotrib"));
				    ea2.setEa041item999(mapItens.getValorDecimal(i, "outrasdesp"));
				    ea2.setEa041icmsstcomp(mapItens.getValorDecimal(i, "icmsstcomp"));
				    ea2.setEa041bcicmsstrem(mapItens.getValorDecimal(i, "bcicmsstrem"));
				    ea2.setEa041icmsstrem(mapItens.getValorDecimal(i, "icmsstrem"));
				    ea2.setEa041vlrdipamb(mapItens.getValorDecimal(i, "valordipamb"));
				    
				    // ADICIONA O ITEM 
				    ea1.addToEa041s(ea2);
				}
				
				// INCLUI DADOS DO PRIMEIRO SUBITEM
				Ab11 ab2 = ab11Dao.get(map.getValorLong(key, "subitem1"),false);
				if(ab2!=null)
				{
				    Ea042 ea3= null;
				    
				    // PESQUISA O SUBITEM PARA UTILIZAR PK DA TABELA				    			    
				    if (ea1.getEa04id()!=null)
				        ea3 = ea042Dao.findByUniqueKey(ea1.getEa04id(), ab2.getAb11id());
				    
				    // SE NAO ACHOU INSTANCIA NOVO
				    if(ea3 == null)
				        ea3 = new Ea042();
				    
				    ea3.setAb11(ab2);
				    ea3.setEa042valor(map.getValorDecimal(key, "valorsubitem1"));
				    
				    ea1.addToEa042s(ea3);
				}
								
				// INCLUI DADOS DO SEGUNDO SUBITEM
				ab2 = ab11Dao.get(map.getValorLong(key, "subitem2"),false);
				if(ab2!=null)
				{
				    Ea042 ea3= null;
				    
				    // PESQUISA O SUBITEM PARA UTILIZAR PK DA TABELA
				    if (ea1.getEa04id()!=null)
				        ea3 = ea042Dao.findByUniqueKey(ea1.getEa04id(), ab2.getAb11id());
				    
				    // SE NAO ACHOU INSTANCIA NOVO
				    if(ea3 == null)
				        ea3 = new Ea042();

				    ea3.setAb11(ab2);
				    ea3.setEa042valor(map.getValorDecimal(key, "valorsubitem2"));				    
				    ea1.addToEa042s(ea3);
				}
								
				// ADICIONA O LANCAMENTO FISCAL AO DOCUMENTO				
				ea.addToEa04s(ea1);
			}
		}
	}
	
	public String montarObsValores(String obs,MultiKeyMap map,Ea04.BaseLctoFiscal ea04,Set<Integer> campoValorObs, Ea01 ea, boolean altogia)
	{
		if(obs==null)
			return null;

		DecimalFormat f = new DecimalFormat("##0.00");
		int ini=-1;
		int fim;
		Integer num;
		
		super.setMensagem("Montando observa\u00e7\u00e3o");
		
		// VERIFICA SE TEM PARAMETROS PARA SUBSTITUIR
		if(campoValorObs!=null && campoValorObs.size()>0)
		{
			// VERIFICA O $ NA OBS
			while(obs.indexOf("$",ini)>-1)
			{
				fim = obs.indexOf("$",ini);
				try{
					// VERIFICA SE O CODIGO EXISTE
					num = Integer.parseInt(obs.substring(fim+1,fim+4));
					if(campoValorObs.contains(num))
					{
						obs = obs.replace("$"+obs.substring(fim+1,fim+4),f.format((altogia?map.getValorDecimal(ea04, "vlr"+num):(ea.getValor(num)))));
					}
				}catch(Exception e){}				
				ini = fim+1;
			}			
		}
		return obs;
	}
	
	public Set<Integer> obterCamposValoresObs(String obs)
	{
		if(obs==null)
			return null;
		
		super.setMensagem("Obtendo campos valores de texto");
		Set<Integer> ret = new HashSet<Integer>();
		
		int ini=-1;
		int fim;
		
		// VERIFICA O $ NA OBS
		while(obs.indexOf("$",ini)>-1)
		{
			fim = obs.indexOf("$",ini);
			
			try {
				// VERIFICA SE O CODIGO EXISTE
				ret.add(Integer.parseInt(obs.substring(fim+1,fim+4)));
			} catch(Exception  e){}
			ini = fim+1;
		}
		return ret;
	}
		
	/**RETORNA um mapa contendo os valores para o livro de serviço, baseando-se no parametro AB18, aplicado
	 * ao documento. Caso serv, mat, subemp e isento não sejam positivos, a funcao irá retornar null.
	 * 
	 * @param idParametro AB18ID
	 */
	public MultiMap livroServico(Long idParametro, Ea01 ea ) throws Exception ,ValidacaoException{
		
		if(ea==null) throw new ValidacaoException("N\u00e3o h\u00e1 documento para fazer lan\u00e7amentos do livro de servi\u00e7o.");
		
		Ab18 parametro = ab18Dao.get(idParametro, false);
		if(parametro==null) throw new ValidacaoException("Par\u00e2metro de C\u00e1lculo para Lan\u00e7amento Livro de Servi\u00e7o inv\u00e1lido ou n\u00e3o informado.");
		
		MultiMap ret = new MultiMap("cfps, tiposerv, tipoiss, recol, serv, mat, subemp, bciss, txiss, iss, isento, remdev, obs, obsvalor");
		
		int i =0;
		ret.addRow();
		
		ret.setValueAt(parametro.getAb19ByAb18cfps(), i, "cfps");
		ret.setValueAt(parametro.getAb19ByAb18tiposerv(), i, "tiposerv");
		ret.setValueAt(parametro.getAb18tipoiss(), i, "tipoiss");
		ret.setValueAt(parametro.getAb19ByAb18recol(), i, "recol");
		ret.setValueAt(new Decimal(0), i, "serv");
		ret.setValueAt(new Decimal(0), i, "mat");
		ret.setValueAt(new Decimal(0), i, "subemp");
		ret.setValueAt(new Decimal(0), i, "bciss");
		ret.setValueAt(new Decimal(0), i, "txiss");
		ret.setValueAt(new Decimal(0), i, "iss");
		ret.setValueAt(new Decimal(0), i, "isento");
		ret.setValueAt(new Decimal(0), i, "remdev");
		ret.setValueAt(null, i, "obs");
		ret.setValueAt(new Decimal(0), i, "obsvalor");
		
		if( parametro.getAb182s()!=null && parametro.getAb182s().size()>0)
			for(Ab182 item: parametro.getAb182s()) {
				Integer iCampo = item.getAb182campovlr();
				
				if(item.getAb182serv().equals(1))
					ret.setValueAt(ret.getValorDecimal(i, "serv").sum(ea.getValor(iCampo)), i, "serv");
				
				if(item.getAb182mat().equals(1))
					ret.setValueAt(ret.getValorDecimal(i, "mat").sum(ea.getValor(iCampo)),i, "mat");
				
				if(item.getAb182subemp().equals(1))
					ret.setValueAt(ret.getValorDecimal(i, "subemp").sum(ea.getValor(iCampo)),i, "subemp");
				
				if(item.getAb182bciss().equals(1))
					ret.setValueAt(ret.getValorDecimal(i, "bciss").sum(ea.getValor(iCampo)),i, "bciss");
				
				if(item.getAb182txiss().equals(1))
					ret.setValueAt(ret.getValorDecimal(i, "txiss").sum(ea.getValor(iCampo)),i, "txiss");
				
				if(item.getAb182iss().equals(1))
					ret.setValueAt(ret.getValorDecimal(i, "iss").sum(ea.getValor(iCampo)),i, "iss");
				
				if(item.getAb182isento().equals(1))
					ret.setValueAt(ret.getValorDecimal(i, "isento").sum(ea.getValor(iCampo)),i, "isento");
				
				if(item.getAb182remdev().equals(1))
					ret.setValueAt(ret.getValorDecimal(i, "remdev").sum(ea.getValor(iCampo)),i, "remdev");
				
				if(item.getAb182obsvalor().equals(1))					
					ret.setValueAt(ret.getValorDecimal(i, "obsvalor").sum(ea.getValor(iCampo)),i, "obsvalor");
			}
			
		if(parametro.getAb19ByAb18tiposerv()==null && ea.getEa011s()!=null && ea.getEa011s().size()>0)
			for(Ea011 item: ea.getEa011s())
				if(item.getAb50()!=null && item.getAb50().getAb19ByAb50codserv()!=null) {
					ret.setValueAt(item.getAb50().getAb19ByAb50codserv(), 0, "tiposerv");
					break;
				}
		
		if(ret.getValorDecimal(0, "serv").compareTo(0.0)<=0 && ret.getValorDecimal(0, "mat").compareTo(0.0)<=0 && ret.getValorDecimal(0, "subemp").compareTo(0.0)<=0 && ret.getValorDecimal(0, "isento").compareTo(0.0)<=0)
			ret = null;
		
		return ret;
	}
	
	
	/**
	 * GERA MAPA DE ATRIBUTOS CL/CR PARA LANCAMENTO DE IMPOSTO DE RENDA NO FORMATO DE MAP<br>	
	 * CHAVE DO MAP -> CR/CL
	 * DADOS DO MAP ->       
	 * ab19cl
	 * ab19cr
	 * valor
	 */
	public MultiKeyMap impostoDeRenda(Ea01 ea) throws Exception ,ValidacaoException
	{
		if(ea==null) 
			throw new ValidacaoException("N\u00e3o h\u00e1 documento para fazer lan\u00e7amentos de imposto de renda.");
		
		Ab80 ab80 = ea.getAb80ByEa01ent();
		if( ab80 ==null) 
			throw new ValidacaoException("N\u00e3o h\u00e1 entidade informada para o documento para se efetuar lan\u00e7amentos de imposto de renda.");
		
		MultiKeyMap ret = new MultiKeyMap("ab19cl, ab19cr, valor"); // chave cr/cl
		
		
		if( ab80.getAb801s()!=null && ab80.getAb801s().size()>0)
		{
			for(Ab801 item: ab80.getAb801s())
			{
				Decimal valor = ea.getValor(item.getAb801campovlr());
				
				Long  cr = item.getAb19ByAb801cr().getAb19id();//cr
				Long  cl = item.getAb19ByAb801cl().getAb19id();//cl
				String key = cr+"/"+cl; // CR/CL
						
				if(!ret.containsKey(key))
				{
					ret.put(key, "ab19cr", cr);
					ret.put(key, "ab19cl", cl);
					ret.put(key, "valor", new Decimal(0) );					
				}
				
				ret.put(key, "valor", ret.getValorDecimal(key, "valor").sum(valor) );
			}
		}
		
		return ret;
	}

	/**
	 * Obtem Itens de Pedidos para Recebimento/Faturamento.
	 * @param ids Ids dos Documentos
	 * @param ab18id Id do Parâmetro de cálculo
	 * @param ab31id Id a ser utilizado no lugar do Ab31 do Documento (quando informado)
	 * @param dataref Data repassada ao cálculo dos itens
	 * @param dataEntrada Data repassada ao cálculo dos itens
	 * @param dataEmissao Data repassada ao cálculo dos itens
	 * @param usarDadosItem Utiliza o status e o local do Item em vez dos do Parâmetro de cálculo
	 * @return Lista de Itens
	 * @throws Exception Erro não esperado.
	 * @throws ValidacaoException Lançada quando ouver campo(s) obrigatórios ausentes.
	 * @throws ThreadCanceladaException Lançado quando a carga foi cancelada pelo usuário.
	 */
	public List<Ea011> obterItensReceberFaturarPedidos(List<Long> ids, Long ab18id, Long ab31id, Date dataref, Date dataEntrada,
			Date dataEmissao, boolean usarDadosItem) throws Exception, ValidacaoException, ThreadCanceladaException {
		if (super.isCancelado()) throw new ThreadCanceladaException();
		super.setMensagem("Obtendo Itens dos Pedidos para Recebimento/Faturamento");
		
		
		List<Ea011> lis =  new ArrayList<Ea011>();
		Decimal campoQtdeFat = this.ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
		if (campoQtdeFat==null) throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
		Decimal campoQtdeSce = this.ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
		if (campoQtdeSce==null) throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
		Decimal campoUnit = this.ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
		if (campoUnit==null) throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
		Ab18 ab18 = this.ab18Dao.get(ab18id, false);
		if (ab18==null) throw new ValidacaoException("Parâmetro de cálculo não encontrado.");
		Ab31 ab31 = this.ab31Dao.get(ab31id, false);
		
		int s=1;
		if (ids!=null && ids.size()>0) {
			//Para cada documento faz a recarga dos dados...
			for (Long id : ids){
				//TODO: Verificar se bloqueia o documento para utilizar.
				Ea01 d = this.ea01Dao.get(id, false);
				
				if (d==null) {
					continue; //TODO Tratar lock???
				}
				
				//Usa o Ab31 informado ou, na falta dele, o do Documento
				Ab31 ab31Doc = ab31 != null ? ab31 : d.getAb31();
				Ea012 ea012 = d.getDadosAdicionaisEa012();
				
				//carrega todos os itens
				if (d.getEa011s()!=null && d.getEa011s().size()>0) {
					//Ordena os itens por seq.
					TreeSet<Ea011> ordenado = new TreeSet<Ea011>(new Comparator<Ea011>() {
						public int compare(Ea011 o1, Ea011 o2) {
							return o1.getEa011seq().compareTo( o2.getEa011seq() );
						}} );
					ordenado.addAll(d.getEa011s());
					
					//Para Cada Item do Documento origem
					for (Ea011 p : ordenado) {
						//Guarda a Qtde do Item de Origem
						Decimal valorOriginal = p.getValor(campoQtdeSce.intValue());				
						Decimal valorFinal = this.obterSaldoDoItem(p.getEa011id(), Integer.valueOf(campoQtdeFat.intValue()));
						
						
						
						if (valorFinal.compareTo(0.0)>0){
	
							//Verifica se foi Cancelado o Processo.
							if (super.isCancelado()) throw new ThreadCanceladaException();					
							super.setMensagem("Obtendo Itens dos Pedidos para Recebimento/Faturamento - Item " + s);
							
							//Dados do Pedido de Venda, Item
							Ab50 ab50 = p.getAb50();

							if (usarDadosItem) {
								p.setAb54(ab50.getAb54());
								p.setAb19ByEa011local(ab50.getAb19ByAb50local());
							} else {
								if (ab18.getAb54ByAb18stat()!=null) p.setAb54(ab18.getAb54ByAb18stat());
								if (ab18.getAb19ByAb18local()!=null) p.setAb19ByEa011local(ab18.getAb19ByAb18local());
								if (ab18.getAb18lote()!=null) p.setEa011lote(ab18.getAb18lote());
								if (ab18.getAb18serie()!=null) p.setEa011serie(ab18.getAb18serie());
								if (ab18.getAb80ByAb18entfixa()!=null) p.setAb80(ab18.getAb80ByAb18entfixa());
							}
								
							if (ab18.getAb16ByAb18pccd()!=null) p.setAb16(ab18.getAb16ByAb18pccd());
							if (ab18.getAb17ByAb18pfcd()!=null) p.setAb17(ab18.getAb17ByAb18pfcd());
							
							//CSTICMS - Configura o CST ICMS do Item.
							Ab19 cstIcms = this.ab19Dao.findByUniqueKey(7, (ab50.getAb50csta() != null && ab18.getAb19ByAb18cstb()!=null ? ab50.getAb50csta().toString()+ab18.getAb19ByAb18cstb().getAb19codigo():null));
							if (cstIcms==null) cstIcms = ab50.getAb19ByAb50csticms();
							if (cstIcms!=null) p.setAb19ByEa011csticms(cstIcms);
							
							//IPI/ICMSDEF - Configura CST IPI
							Ab19 cstIpi = ab18.getAb19ByAb18cstipi();
							if (cstIpi == null) cstIpi = (ab18.getAb18oper().equals(0) ? ab50.getAb19ByAb50cstipie():ab50.getAb19ByAb50cstipis());
							if (cstIpi!=null) p.setAb19ByEa011cstipi(cstIpi);
							
							//COD.QUALIFICADOR LEI - Configura Qualificador da Lei
							p.setEa011codenqlegal(ab18.getAb18codenqlegal()!=null ? ab18.getAb18codenqlegal() : ab50.getAb50codenqlegal()!=null ? ab50.getAb50codenqlegal() : (ab50.getAb10()!=null ? ab50.getAb10().getAb10codenqlegal():null));
								
							//PIS - Configura CST PIS
							Ab19 cstPis = ab18.getAb19ByAb18cstpis();
							if (cstPis == null) cstPis = (ab18.getAb18oper().equals(0) ? ab50.getAb19ByAb50cstpise():ab50.getAb19ByAb50cstpiss());
							if (cstPis!=null) p.setAb19ByEa011cstpis(cstPis);
									
							//COFINS - Configura CST COFINS
							Ab19 cstCofins = ab18.getAb19ByAb18cstcofins();
							if (cstCofins == null) cstCofins = (ab18.getAb18oper().equals(0) ? ab50.getAb19ByAb50cstcofinse():ab50.getAb19ByAb50cstcofinss());
							if (cstCofins!=null) p.setAb19ByEa011cstcofins(cstCofins);
							
							//COD BASE DE CALCULO DE CREDITO - Configura Codigo Base de Calculo de Credito
							Ab19 codBaseCalcCred = ab18.getAb19ByAb18codbccred();
							if (codBaseCalcCred == null) codBaseCalcCred = ab50.getAb19ByAb50codbccred();
							if (codBaseCalcCred!=null) p.setAb19ByEa011codbccred(codBaseCalcCred);
							
							//ORIGEM DO CREDITO - Configura Origem do Crédito.
							Integer origemCred = p.getEa011origemcred();
							if (origemCred.equals(0)){
								if (ab18.getAb18origemcred().equals(9)){
									origemCred = ab50.getAb50origemcred();
								} else {
									origemCred = ab18.getAb18origemcred();
								}
							}
							p.setEa011origemcred(origemCred);
							
							//CLASSIFICAÇÃO DA RECEITA - Configura Classificação da Receita.
							Integer clasReceita = p.getEa011clasreceita();
							if (clasReceita.equals(0)){
								if (ab18.getAb18clasreceita().equals(9)){
									clasReceita = ab50.getAb50clasreceita();
								} else {
									clasReceita = ab18.getAb18clasreceita();
								}
							}
							p.setEa011clasreceita(clasReceita);
							
							//Motivo Desoneração de ICMS
							p.setEa011motdeso(ab18.getAb18motdeso());
							
							//CSOSN - Configura o CSOSN do Item.
							Ab19 csosn = this.ab19Dao.findByUniqueKey(41, (ab50.getAb50csta() != null && ab18.getAb19ByAb18csosnb()!=null ? ab50.getAb50csta().toString()+ab18.getAb19ByAb18csosnb().getAb19codigo():null));
							if (csosn==null) csosn = ab50.getAb19ByAb50csosn();
							if (csosn!=null) p.setAb19ByEa011csosn(csosn);
							
							
							if (ab18.getAb13ByAb18cfop()!=null) p.setAb13(ab18.getAb13ByAb18cfop());
							
							//NATUREZA DA OPERACAO - Configura Natureza da Operacao.
							if (ab18.getAb19ByAb18natoper()!=null) p.setAb19ByEa011natoper(ab18.getAb19ByAb18natoper());
							
							p.setEa011incentivo(ab50.getAb50incentivo());
							p.setEa011indiciss(ab50.getAb50indiciss());
							
							//Valor
							p.setValor(campoQtdeFat.intValue(), valorFinal);
							Decimal vu = p.getValor(campoUnit.intValue());
							p.setValor(campoUnit.intValue(), vu);
								
							this.calcularItens(p, 
							           		   ab18, 
											   d.getAb80ByEa01ent(), 
											   d.getAa70(), 
											   ab31Doc, 
											   d.getAb60(),//tabela de frete
											   d.getEa01id(),
											   dataref,
											   dataEntrada, 
											   dataEmissao, 
											   d.getAb80ByEa01rep0(), 
											   d.getAb80ByEa01rep1(),
											   d.getAb80ByEa01rep2(),
											   d.getAb80ByEa01rep3(), 
											   d.getAb80ByEa01rep4(),
											   d.getEa01txcomis0(),
											   d.getEa01txcomis1(),
											   d.getEa01txcomis2(),
											   d.getEa01txcomis3(),
											   d.getEa01txcomis4(),
											   d.getAb19ByEa01devmotivo(),
											   ea012.getAb80ByEa012despacho(),
											   ea012.getAb80ByEa012redespacho(),
											   ea012.getAa601ByEa012emunicipio(),
											   null,
											   "SRF0201");
							
							//Se todo saldo já foi utilizado então não carrega
							if (p.getValor(campoQtdeSce.intValue()).compareTo(0.0)>0) {
								
								//Prepara Detalhes, rateando valores quando necessário...
								if (p.getEa0114s()!=null && p.getEa0114s().size()>0) {
									super.setMensagem("Obtendo Detalhamento - Item " + s);
									
									Set<Ea0114> detlhes = new HashSet<Ea0114>();
									//Copia os Detalhes para o Item Clonado
									for (Ea0114 det : p.getEa0114s()) {
										Ea0114 clone = this.ea0114Dao.clonar(det.getEa0114id());
										
										clone.setEa0114id(null);
										clone.setEa0114versao(0);
										
										detlhes.add(clone);
									}
									
									
									//Rateia o Valor na quantidade Original
									if (valorOriginal.compareTo(valorFinal)!=0) {
										Decimal indice = valorFinal.divide(valorOriginal,Scale.ROUND_34);
										Decimal totaladicionado=new Decimal(0);//para fins de arredondamento
										int ps = 0;
										
																	
										for (Ea0114 clone : detlhes) {
											Decimal rateio = new Decimal(0);									
											//Arredonda a quantidade em 6 casas decimais
											
											//Controle de Arredondamento
											if ((ps+1) != p.getEa0114s().size()) {
												rateio = clone.getEa0114qt().multiply(indice).round(6);
											} else {
												rateio = valorFinal.subtract(totaladicionado);
											}
											
											totaladicionado = totaladicionado.sum(rateio);
											
											//Seta a quantidade ajustada arredondada
											clone.setEa0114qt(rateio);
											
											ps++;
										}
									}
									
									//Limpa e inclui os dados clonados
									p.getEa0114s().clear();
									p.getEa0114s().addAll(detlhes);
										
								}
								
								p.setEa011seq(s);
								lis.add(p);
								
								s++;
							}
						}
					} //fim for item
				}
			}
		}
		
		return lis; 
	}

	/**
	 * @param listaDocumentosDevolver
	 *            Lista com os IDs dos itens de origem ( EA011ID )
	 * @param calcularImpostos
	 *            True gera os impostos, false mantém os valores dos impostos originais
	 * @return List
	 */
	public List<Ea011> obterItensDevolucao(final List<Long> listaDocumentosDevolver, final Long ab18Id, Long ab31Id,
			Ab19 localEstoque, boolean calcularImpostos) throws Exception, ValidacaoException, ThreadCanceladaException {
		// Garantir que o processo não foi cancelado
		if (super.isCancelado()) {
			throw new ThreadCanceladaException();
		}

		super.setMensagem("Obtendo Itens dos Pedidos para Recebimento/Faturamento");

		// ID do campo de quantidade para o faturamento
		Decimal ab01qtdFat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
		if (ab01qtdFat == null) {
			throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
		}

		// ID do campo de quantidade para o estoque
		Decimal ab01qtdSce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS");
		if (ab01qtdSce == null) {
			throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
		}

		// Buscando dados do tipo de nota
		Ab18 tipoNota = ab18Dao.get(ab18Id, false);
		if (tipoNota == null) {
			throw new ValidacaoException("Parâmetro de cálculo não encontrado.");
		}

		// Objeto condição de pagamento
		Ab31 objPaymentTerms = ab31Dao.get(ab31Id, false);
		
		List<Ea011> itensRecebimento = new ArrayList<>();
		int sequencia = 1;
		Ea011 ea011 = null;

		if (listaDocumentosDevolver != null && listaDocumentosDevolver.size() > 0) {
			for (Long ea011idOriginal : listaDocumentosDevolver) {
				ea011 = ea011Dao.get(ea011idOriginal, false);
				if (ea011 == null) {
					continue;
				}

				Ea01 documento = ea011.getEa01ByEa011doc();
				Ea012 dadosAdicionais = documento.getDadosAdicionaisEa012();
				// Saldo do item original
				Decimal qtOriginal = ea011.getValor(ab01qtdSce.intValue());
				Decimal ea011qtSce = obterSdoDoItemDevolvido(ea011.getEa011id(), ab01qtdSce.intValue());
				Decimal ea011qtFat = obterSdoDoItemDevolvido(ea011.getEa011id(), ab01qtdFat.intValue());

				// Não permite receber itens zerados
				if (ea011qtSce.compareTo(0.0D) <= 0) {
					continue;
				}

				// Garantir que o processo não foi cancelado
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				super.setMensagem("Obtendo Itens do Documento para Devolução - Item " + sequencia);

				Ab50 objItem = ea011.getAb50();

				// Ajustando a quantidade para o faturamento
				if (!ea011qtSce.equals(ea011qtFat)) {
					if (tipoNota.getAb18oper().equals(0)) {
						String umv = ea011.getEa011umv();
						Decimal fator = ab501Dao.findFatorByUMC(objItem.getValorId(), umv);
						if (fator.compareTo(0.0D) == 0) {
							fator = new Decimal(1);
						}

						ea011qtFat = ea011qtSce.multiply(fator).round(6);
					} else if (tipoNota.getAb18oper().equals(1)) {
						String umc = ea011.getEa011umc();
						Decimal fator = ab501Dao.findFatorByUMC(objItem.getValorId(), umc);
						if (fator.compareTo(0.0D) == 0) {
							fator = new Decimal(1);
						}

						ea011qtFat = ea011qtSce.divide(fator, Scale.ROUND_6);
					}
				}

				// Atualizando a quantidade
				ea011.setValor(ab01qtdFat.intValue(), ea011qtFat);
				ea011.setValor(ab01qtdSce.intValue(), ea011qtSce);

				// Sobrepondo parametrização do lançamento
				if (tipoNota.getAb54ByAb18stat() != null) {
					ea011.setAb54(tipoNota.getAb54ByAb18stat());
				} else if (tipoNota.getAb18oper().equals(0)) {
					ea011.setAb54(objItem.getAb54());
				} else {
					ea011.setAb54(null);
				}

				if (tipoNota.getAb19ByAb18local() != null) {
					ea011.setAb19ByEa011local(tipoNota.getAb19ByAb18local());
				} else if (tipoNota.getAb18oper().equals(0)) {
					ea011.setAb19ByEa011local(objItem.getAb19ByAb50local());
				} else {
					ea011.setAb19ByEa011local(null);
				}

				ea011.setAb16(tipoNota.getAb16ByAb18pccd());
				ea011.setAb17(tipoNota.getAb17ByAb18pfcd());
				// O CST do ICMS recebe o valor do item e sobrepoe o CSTA do TIPONOTA
				Ab19 novoCSTA = tipoNota.getAb19ByAb18cstb();
				String localCodigoCSTA = null;
				// CST do Fiscal
				if (objItem.getAb50csta() != null && novoCSTA != null) {
					localCodigoCSTA = objItem.getAb50csta().toString() + novoCSTA.getAb19codigo();
				}
				Ab19 cst = ab19Dao.findByUniqueKey(7, localCodigoCSTA);
				if (cst == null) {
					cst = objItem.getAb19ByAb50csticms();
				}

				ea011.setAb19ByEa011csticms(cst);
				// O local CST do IPI é tirado do TIPONOTA
				Ab19 localCstIpi = tipoNota.getAb19ByAb18cstipi();
				if (localCstIpi == null) {
					if (tipoNota.getAb18oper().equals(Integer.valueOf(0))
							|| tipoNota.getAb18oper().equals(Integer.valueOf(2))) {
						localCstIpi = objItem.getAb19ByAb50cstipie();
					} else {
						localCstIpi = objItem.getAb19ByAb50cstipis();
					}
				}
				ea011.setAb19ByEa011cstipi(localCstIpi);
				ea011.setEa011codenqlegal(
						tipoNota.getAb18codenqlegal() == null ? objItem.getAb50codenqlegal() != null
								? objItem.getAb50codenqlegal() : objItem.getAb10() != null
										? objItem.getAb10().getAb10codenqlegal() : null : tipoNota.getAb18codenqlegal());
				// O CST do PIS é tirado do TIPONOTA
				Ab19 localCstPis = tipoNota.getAb19ByAb18cstpis();
				if (localCstPis == null) {
					if (tipoNota.getAb18oper().equals(Integer.valueOf(0))
							|| tipoNota.getAb18oper().equals(Integer.valueOf(2))) {
						localCstPis = objItem.getAb19ByAb50cstpise();
					} else {
						localCstPis = objItem.getAb19ByAb50cstpiss();
					}
				}
				ea011.setAb19ByEa011cstpis(localCstPis);
				// O CST do COFINS é tirado do TIPONOTA
				Ab19 localCstCofins = tipoNota.getAb19ByAb18cstcofins();
				if (localCstCofins == null) {
					if (tipoNota.getAb18oper().equals(Integer.valueOf(0))
							|| tipoNota.getAb18oper().equals(Integer.valueOf(2))) {
						localCstCofins = objItem.getAb19ByAb50cstcofinse();
					} else {
						localCstCofins = objItem.getAb19ByAb50cstcofinss();
					}
				}
				ea011.setAb19ByEa011cstcofins(localCstCofins);
				// O CSOSN do ICMS recebe o valor do item e sobrepoe o CSTA do TIPONOTA
				novoCSTA = tipoNota.getAb19ByAb18csosnb();
				localCodigoCSTA = null;
				// CST do Fiscal
				if (objItem.getAb50csta() != null && novoCSTA != null) {
					localCodigoCSTA = objItem.getAb50csta().toString() + novoCSTA.getAb19codigo();
				}
				Ab19 csosn = ab19Dao.findByUniqueKey(41, localCodigoCSTA);
				if (csosn == null) {
					csosn = objItem.getAb19ByAb50csosn();
				}
				ea011.setAb19ByEa011csosn(csosn);
				// O Base C. Crédito for null buscar do item
				Ab19 localEa011codbccred = tipoNota.getAb19ByAb18codbccred();
				if (localEa011codbccred == null) {
					localEa011codbccred = objItem.getAb19ByAb50codbccred();
				}
				ea011.setAb19ByEa011codbccred(localEa011codbccred);
				// Origem Crédito igual a 9 busca do item
				Integer ea011origemcred = ea011.getEa011origemcred();
				if (tipoNota.getAb18origemcred().equals(Integer.valueOf(9))) {
					ea011origemcred = objItem.getAb50origemcred();
				} else {
					ea011origemcred = tipoNota.getAb18origemcred();
				}
				ea011.setEa011origemcred(ea011origemcred);
				// Clas. Receita igual a 9 busca do item
				Integer ea011clasreceita = ea011.getEa011clasreceita();
				if (tipoNota.getAb18clasreceita().equals(Integer.valueOf(9))) {
					ea011clasreceita = objItem.getAb50clasreceita();
				} else {
					ea011clasreceita = tipoNota.getAb18clasreceita();
				}
				ea011.setEa011clasreceita(ea011clasreceita);
				// O Motivo de Desoneração é transferido do tipo de nota
				ea011.setEa011motdeso(tipoNota.getAb18motdeso());

				// Usando o CFOP do tipo de nota
				ea011.setAb13(tipoNota.getAb13ByAb18cfop());
				ea011.setAb19ByEa011natoper(tipoNota.getAb19ByAb18natoper());
				ea011.setEa011incentivo(objItem.getAb50incentivo());
				ea011.setEa011indiciss(objItem.getAb50indiciss());

				ea011.setEa011ti(0);

				// Igualando as unidades de medida conforme a operação
				if (tipoNota.getAb18oper().equals(0)) {
					ea011.setEa011umc(ea011.getEa011umv());
				} else if (tipoNota.getAb18oper().equals(1)) {
					ea011.setEa011umv(ea011.getEa011umc());
				}

				// Calcular os impostos
				if (calcularImpostos) {
					calcularItens(ea011, tipoNota, documento.getAb80ByEa01ent(), documento.getAa70(), objPaymentTerms,
							documento.getAb60(), documento.getEa01id(), documento.getEa01dtemis(), documento.getEa01dtes(),
							dadosAdicionais.getEa012datacambio(), documento.getAb80ByEa01rep0(),
							documento.getAb80ByEa01rep1(), documento.getAb80ByEa01rep2(), documento.getAb80ByEa01rep3(),
							documento.getAb80ByEa01rep4(), documento.getEa01txcomis0(), documento.getEa01txcomis1(),
							documento.getEa01txcomis2(), documento.getEa01txcomis3(), documento.getEa01txcomis4(),
							localEstoque, dadosAdicionais.getAb80ByEa012despacho(),
							dadosAdicionais.getAb80ByEa012redespacho(), dadosAdicionais.getAa601ByEa012emunicipio(),
							null, "SRF0201");
				}

				// Quantidade de estoque após o cálculo; itens zerados são ignorados
				Decimal ea011qtSce2 = ea011.getValor(ab01qtdSce.intValue());
				if (ea011qtSce2.compareTo(0.0) <= 0) {
					continue;
				}

				if (ea011.getEa0114s() != null && ea011.getEa0114s().size() > 0) {
					super.setMensagem("Obtendo Detalhamento - Item " + sequencia);

					Set<Ea0114> ea0114sNovo = new HashSet<>();
					for (Ea0114 ea0114 : ea011.getEa0114s()) {
						Ea0114 ea0114Novo = ea0114Dao.clonar(ea0114.getEa0114id());
						ea0114Novo.setEa0114id(null);
						ea0114Novo.setEa0114versao(0);
						ea0114sNovo.add(ea0114Novo);
					}

					if (qtOriginal.compareTo(ea011qtSce2) != 0) {
						boolean proporcionar = true;
						// Estorna os itens devolvidos
						ListResultSet rs = ea019Dao.findDetalhamentosDevolucoesByIdItemDoc(ea011.getEa011id());
						if (rs != null && rs.size() > 0) {
							Map<Ea0114, Decimal> ea0114sQuantidades = new HashMap<>();
							Map<Integer, Decimal> ea0119sQuantidades = new HashMap<>();
							Decimal soma = new Decimal(0);

							for (Ea0114 ea0114 : ea0114sNovo) {
								ea0114sQuantidades.put(ea0114, ea0114.getEa0114qt());

								for (int r = 0; r < rs.size(); r++) {
									Long ea0114cc = rs.getLong(r, "ea0114cc");
									Long ea0114nat = rs.getLong(r, "ea0114nat");
									Long ea0114stat = rs.getLong(r, "ea0114stat");
									Long ea0114local = rs.getLong(r, "ea0114local");
									String ea0114lote = rs.getString(r, "ea0114lote");
									String ea0114serie = rs.getString(r, "ea0114serie");
									Decimal ea0114qt = rs.getDecimal(r, "ea0114qt");
									Long ea0114tipo = rs.getLong(r, "ea0114tipo");
									Integer ea0114num = rs.getInteger(r, "ea0114num");
									Long ea0114ent = rs.getLong(r, "ea0114ent");
									Decimal qt = new Decimal(0);
									if (!ea0119sQuantidades.containsKey(r)) {
										ea0119sQuantidades.put(r, ea0114qt);
										qt = ea0114qt;
									} else {
										qt = ea0119sQuantidades.get(r);
										if (qt.compareTo(0.0) <= 0) {
											continue;
										}
									}

									if (!ea0114cc.equals(ea0114.getAb20().getAb20id())
											|| !ea0114nat.equals(ea0114.getAb40().getAb40id())
											|| !(ea0114.getAb54() == null ? ea0114stat == null
													: ea0114.getAb54().getAb54id().equals(ea0114stat))
											|| !(ea0114.getAb19() == null ? ea0114local == null
													: ea0114.getAb19().getAb19id().equals(ea0114local))
											|| !(ea0114.getEa0114lote() == null ? ea0114lote == null
													: ea0114.getEa0114lote().equals(ea0114lote))
											|| !(ea0114.getEa0114serie() == null ? ea0114serie == null
													: ea0114.getEa0114serie().equals(ea0114serie))
											|| !(ea0114.getAb15() == null ? ea0114tipo == null
													: ea0114.getAb15().getAb15id().equals(ea0114tipo))
											|| !ea0114num.equals(ea0114.getEa0114num())
											|| !(ea0114.getAb80() == null ? ea0114ent == null
													: ea0114.getAb80().getAb80id().equals(ea0114ent))) {
										continue;
									}

									Decimal saldo = ea0114sQuantidades.get(ea0114);
									Decimal novoSaldo = new Decimal(0);
									Decimal devolver = new Decimal(0);
									if (saldo.compareTo(qt) >= 0) {
										novoSaldo = saldo.subtract(qt);
										devolver = new Decimal(0);
									} else {
										novoSaldo = new Decimal(0);
										devolver = qt.subtract(saldo);
									}
									ea0119sQuantidades.put(r, devolver);
									ea0114sQuantidades.put(ea0114, novoSaldo);

									if (novoSaldo.compareTo(0.0) == 0) {
										break;
									}
								}

								soma = soma.sum(ea0114sQuantidades.get(ea0114));
							}

							if (soma.compareTo(ea011qtSce2) == 0) {
								proporcionar = false;

								for (Ea0114 ea0114 : ea0114sQuantidades.keySet()) {
									Decimal novaQt = ea0114sQuantidades.get(ea0114);

									if (novaQt.compareTo(0.0) == 0) {
										ea0114sNovo.remove(ea0114);
									} else {
										ea0114.setEa0114qt(novaQt);
									}
								}
							}
						}

						// Proporciona a quantidade entre os itens detalhados
						if (proporcionar) {
							Decimal fator = ea011qtSce2.divide(qtOriginal, Scale.ROUND_34);
							Decimal quantidade = new Decimal(0);
							int posicao = 0;
							for (Ea0114 ea0114 : ea0114sNovo) {
								// Evitar que seja detectada diferença nas quantidades
								Decimal qt = new Decimal(0);

								// Se não estiver no último registro
								if (posicao + 1 != ea011.getEa0114s().size()) {
									qt = ea0114.getEa0114qt().multiply(fator).round(6);
								} else {
									qt = ea011qtSce2.subtract(quantidade);
								}

								quantidade = quantidade.sum(qt);

								ea0114.setEa0114qt(qt);
								posicao++;
							}
						}
					}

					ea011.getEa0114s().clear();
					ea011.getEa0114s().addAll(ea0114sNovo);
				}

				// Guardando a sequência original do item
				ea011.setSeqOriginal(ea011.getEa011seq());
				ea011.setEa011seq(sequencia);
				itensRecebimento.add(ea011);
				sequencia++;
			}
		}

		return itensRecebimento;
	}

    public List<Ea011> obterItensAtrelamento
        (
            final List<Long> idsItens,
            final Long idParametro,
            final Date data,
            final Long idTabelaPreco,
            final Long idCondicaoPagto,
            final boolean mesclarIguais,
            final boolean preencherCabecalho,
            final String complemento
        ) throws Exception, ValidacaoException, ThreadCanceladaException
    {
        if ( super.isCancelado() ) {
            throw new ThreadCanceladaException();
        }
        super.setMensagem ("Obtendo Itens dos Documentos Atrelados");
        final Decimal campoQtdeFat = ab01Dao.findOneDecimalByCcp ("CAMPOQTDEFAT", "CAS");
        if ( campoQtdeFat == null ) {
            throw new ValidacaoException ("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
        }
        final Decimal campoDocUnit  = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
        if ( campoDocUnit == null ) {
            throw new ValidacaoException ("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
        }
        final Decimal campoDocQtde  = ab01Dao.findOneDecimalByCcp ("CAMPODOCQTDE", "CAS");
        if ( campoDocQtde == null ) {
            throw new ValidacaoException ("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
        }
        final Decimal campoTaxaDesc  = ab01Dao.findOneDecimalByCcp ("CAMPOTAXADESC", "CAS");
        if ( campoTaxaDesc == null ) {
            throw new ValidacaoException ("Parâmetro CAMPOTAXADESC - CAS não encontrado.");
        }
        final Ab18 parametroCalculo = ab18Dao.get(idParametro, false);
        if ( parametroCalculo == null ) {
            throw new ValidacaoException ("Parâmetro de cálculo não encontrado ou não informado corretamente para atrelamento.");
        }
        final Ab31 condicaoPagto = ab31Dao.get(idCondicaoPagto, false);
        final List<Ea011> itensAtrelados = new ArrayList<Ea011>();
        int seq = 1;
        if ( idsItens != null && idsItens.size() > 0 ) {
            for ( final Long idItem : idsItens ) {
                Ea011 item = ea011Dao.get(idItem, false);
                if ( item == null ) continue;
                boolean mesclado = false;
                // mesclando itens iguais.
                if ( ! mesclarIguais ) {
                    if ( itensAtrelados != null && itensAtrelados.size() > 0 ) { // se existem itens atrelados
                        for ( final Ea011 itemExistente: itensAtrelados ) {
                            if ( item.getAb50().equals(itemExistente.getAb50()) && item.getValor(campoDocUnit.intValue()).equals(itemExistente.getValor(Integer.valueOf(campoDocUnit.intValue())))) { // se forem iguais
                                final Decimal valor = item.getValor(campoQtdeFat.intValue()) ;
                                final Decimal valor1 = itemExistente.getValor(campoQtdeFat.intValue());
                                item = itemExistente;
                                item.setValor (campoQtdeFat.intValue(), valor.sum(valor1));
                                mesclado = true;
                                break;
                            }
                        }
                    }
                }
                if ( super.isCancelado() ) {
                    throw new ThreadCanceladaException();
                }
                super.setMensagem ("Obtendo Itens dos Documentos Atrelados - Item "+seq);
                if ( ! mesclado ) { // se mesclado, não adicionar item nem incrementar sequência.
                    item.setEa011seq (seq);
                    final Ea01 ea01ByEa011doc = item.getEa01ByEa011doc();
                    // força o a referência do item ser igual a referência que irá para o doc.
                    if ( parametroCalculo.getAb18oper().equals(0) &&  ea01ByEa011doc.getEa01oper().equals(1) ) {
                        item.setEa011umc (item.getEa011umv());
                    }
                    itensAtrelados.add (item);
                    seq++;
                }
            }
        }
        super.setMensagem ("Recalculando Itens dos Documentos Atrelados");
        if ( itensAtrelados != null && itensAtrelados.size() > 0 ) {
            for ( final Ea011 item : itensAtrelados ) {
                if ( super.isCancelado() ) {
                    throw new ThreadCanceladaException();
                }
                final Ea01 ea01ByEa011doc = item.getEa01ByEa011doc();
                final Ea012 dadosAdicionaisEa012 = ea01ByEa011doc.getDadosAdicionaisEa012();
                final Ab80 ab80ByEa01ent = ea01ByEa011doc.getAb80ByEa01ent();
                final Long ab80id = ab80ByEa01ent.getAb80id();
                final Ab50 ab50 = item.getAb50();
                if ( idTabelaPreco != null ) {
                    final Decimal valor = item.getValor (campoDocQtde.intValue());
                    final Decimal valor1 = item.getValor (campoTaxaDesc.intValue());
                    final MultiMap map = this.obterPrecoUnitarioTaxaComissao(
                        parametroCalculo.getAb18oper(),
                        parametroCalculo.getAb18tipooper(),
                        data,
                        dadosAdicionaisEa012.getEa012datacambio(),
                        item.getAb50().getAb50id(),
                        new Decimal(0),
                        idTabelaPreco,
                        idCondicaoPagto,
                        valor1,
                        valor,
                        ab80id,
                        parametroCalculo != null ? parametroCalculo.getAb18txcomis().intValue(): 0,
                        parametroCalculo != null ? parametroCalculo.getAb18convmonet().intValue(): 0,
                        parametroCalculo != null ? parametroCalculo.getAb18ultpreco().intValue(): 0);
                    if ( map != null && map.size() > 0 ) {
                        final Decimal valorDecimal = map.getValorDecimal (0, "precoUnit");
                        item.setValor (campoDocUnit.intValue(), valorDecimal);
                    }
                }
                if ( parametroCalculo.getAb54ByAb18stat() != null ) {
                    item.setAb54 (parametroCalculo.getAb54ByAb18stat());
                }
                if ( parametroCalculo.getAb19ByAb18local() != null ) {
                    item.setAb19ByEa011local (parametroCalculo.getAb19ByAb18local());
                }
                if ( parametroCalculo.getAb18lote() != null ) {
                    item.setEa011lote (parametroCalculo.getAb18lote());
                }
                if ( parametroCalculo.getAb18serie() != null ) {
                    item.setEa011serie (parametroCalculo.getAb18serie());
                }
                item.setAb16 (parametroCalculo.getAb16ByAb18pccd());
                item.setAb17 (parametroCalculo.getAb17ByAb18pfcd());
                Ab19 ab2 = ab19Dao.findByUniqueKey(7, ab50.getAb50csta() != null && parametroCalculo.getAb19ByAb18cstb() != null ? ab50.getAb50csta().toString() + parametroCalculo.getAb19ByAb18cstb().getAb19codigo() : null);
                if ( ab2 == null ) {
                    ab2 = ab50.getAb19ByAb50csticms();
                }
                item.setAb19ByEa011csticms (ab2);
                Ab19 ab19ByAb18cstipi = parametroCalculo.getAb19ByAb18cstipi();
                if ( ab19ByAb18cstipi == null ) {
                    ab19ByAb18cstipi = ( parametroCalculo.getAb18oper().equals(Integer.valueOf(0)) || parametroCalculo.getAb18oper().equals(Integer.valueOf(2)) ) ? ab50.getAb19ByAb50cstipie(): ab50.getAb19ByAb50cstipis();
                }
                item.setAb19ByEa011cstipi(ab19ByAb18cstipi);
                item.setEa011codenqlegal(parametroCalculo.getAb18codenqlegal() != null ? parametroCalculo.getAb18codenqlegal():
                        ab50.getAb50codenqlegal() != null ? ab50.getAb50codenqlegal():
                        ab50.getAb10() != null ? ab50.getAb10().getAb10codenqlegal(): null);
                Ab19 ab19ByAb18cstpis = parametroCalculo.getAb19ByAb18cstpis();
                if ( ab19ByAb18cstpis == null ) {
                    ab19ByAb18cstpis = ( parametroCalculo.getAb18oper().equals(Integer.valueOf(0)) || parametroCalculo.getAb18oper().equals(Integer.valueOf(2)) ) ? ab50.getAb19ByAb50cstpise(): ab50.getAb19ByAb50cstpiss();
                }
                item.setAb19ByEa011cstpis (ab19ByAb18cstpis);
                Ab19 ab19ByAb18cstcofins = parametroCalculo.getAb19ByAb18cstcofins();
                if ( ab19ByAb18cstcofins == null ) {
                    ab19ByAb18cstcofins = ( parametroCalculo.getAb18oper().equals(Integer.valueOf(0)) || parametroCalculo.getAb18oper().equals(Integer.valueOf(2)) ) ? ab50.getAb19ByAb50cstcofinse(): ab50.getAb19ByAb50cstcofinss();
                }
                item.setAb19ByEa011cstcofins (ab19ByAb18cstcofins);
                Ab19 ab3 = ab19Dao.findByUniqueKey(41, ab50.getAb50csta() != null && parametroCalculo.getAb19ByAb18csosnb() != null ? ab50.getAb50csta().toString() + parametroCalculo.getAb19ByAb18csosnb().getAb19codigo() : null);
                if ( ab3 == null ) {
                    ab3 = ab50.getAb19ByAb50csosn();
                }
                item.setAb19ByEa011csosn (ab3);
                Ab19 ab19ByAb18codbccred = parametroCalculo.getAb19ByAb18codbccred();
                if ( ab19ByAb18codbccred == null ) {
                    ab19ByAb18codbccred = ab50.getAb19ByAb50codbccred();
                }
                item.setAb19ByEa011codbccred (ab19ByAb18codbccred);
                item.getEa011origemcred();
                item.setEa011origemcred ( parametroCalculo.getAb18origemcred().equals(9) ? ab50.getAb50origemcred():parametroCalculo.getAb18origemcred() );
                item.getEa011clasreceita();
                item.setEa011clasreceita ( parametroCalculo.getAb18clasreceita().equals(9) ? ab50.getAb50clasreceita():parametroCalculo.getAb18clasreceita() );
                item.setEa011motdeso ( parametroCalculo.getAb18motdeso() );
                item.setAb13 (parametroCalculo.getAb13ByAb18cfop());
                item.setAb19ByEa011natoper (parametroCalculo.getAb19ByAb18natoper());
                item.setEa011incentivo (ab50.getAb50incentivo());
                item.setEa011indiciss (ab50.getAb50indiciss());
                // preenche o cabeçalho do item com os dados do documento.
                if ( preencherCabecalho ) {
                    item.setAb15 (ea01ByEa011doc.getAb15ByEa01tipo());
                    item.setEa011num (ea01ByEa011doc.getEa01num());
                    item.setAb80 (ab80ByEa01ent);
                }
                this.calcularItens (
                    item,
                    parametroCalculo,
                    ab80ByEa01ent,
                    ea01ByEa011doc.getAa70(),
                    condicaoPagto,
                    ea01ByEa011doc.getAb60(),
                    ea01ByEa011doc.getEa01id(),
                    ea01ByEa011doc.getEa01dtemis(),
                    ea01ByEa011doc.getEa01dtes(),
                    dadosAdicionaisEa012.getEa012datacambio(),
                    ea01ByEa011doc.getAb80ByEa01rep0(),
                    ea01ByEa011doc.getAb80ByEa01rep1(),
                    ea01ByEa011doc.getAb80ByEa01rep2(),
                    ea01ByEa011doc.getAb80ByEa01rep3(),
                    ea01ByEa011doc.getAb80ByEa01rep4(),
                    ea01ByEa011doc.getEa01txcomis0(),
                    ea01ByEa011doc.getEa01txcomis1(),
                    ea01ByEa011doc.getEa01txcomis2(),
                    ea01ByEa011doc.getEa01txcomis3(),
                    ea01ByEa011doc.getEa01txcomis4(),
                    ea01ByEa011doc.getAb19ByEa01devmotivo(),
                    dadosAdicionaisEa012.getAb80ByEa012despacho(),
                    dadosAdicionaisEa012.getAb80ByEa012redespacho(),
                    dadosAdicionaisEa012.getAa601ByEa012emunicipio(),
                    null,
                    complemento
                );
            }
        }
        return itensAtrelados;
    }
	private final Ab56DAO ab56Dao = RootDAO.factory.getAb56DAO();
	private final Ab561DAO ab561Dao = RootDAO.factory.getAb561DAO();
	private final Ab161DAO ab161Dao = RootDAO.factory.getAb161DAO();
	
	public List<Ea011> obterItensImportados(List<Long> ea011idTemp, Long ab18id, Long ab56id, int agrupar, Integer ea01oper, boolean b2b) throws Exception, ValidacaoException, ThreadCanceladaException {		
		
		
		if(super.isCancelado()) throw new ThreadCanceladaException();		
		super.setMensagem("Obtendo Itens dos Documentos Importados");
					
		Decimal campoqtdefat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
		if(campoqtdefat == null) throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");		
		Decimal campodocunit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
		if(campodocunit == null) throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");

		String ccpname = null;
		String ccpsistema = null;
		if (ea01oper.equals(2)){
			ccpname = "CCUSTOCOMPRA";
			ccpsistema = "SCV";
		} else if (ea01oper.equals(3)){
			ccpname = "CCUSTOVENDA";
			ccpsistema = "SCV";
		} else if (ea01oper.equals(0)) {
			ccpname = "CCUSTOENTRADA";
			ccpsistema = "SRF";
		} else {
			ccpname = "CCUSTOSAIDA";
			ccpsistema = "SRF";
		}
		
		
		String cod = ab01Dao.findOneStringByCcp(ccpname, ccpsistema);
		if (cod == null) throw new ValidacaoException("Parâmetro " + ccpname + "-" + ccpsistema + " não encontrado.");
		Ab20 ab20ccpadrao = ab20Dao.findByUniqueKey(cod);
		
		Object[] aa70 = null;
		Ab18 ab18 = ab18Dao.get(ab18id, false);
		
		List<Ea011> ea011 = new ArrayList<Ea011>();
		boolean agrupou = false;
		int cont = 1;
		if(ea011idTemp != null && ea011idTemp.size() > 0){			
			for (Long ea011id : ea011idTemp) {
				Ea011 item = ea011Dao.get(ea011id, false);
				if (item == null)
					continue;
				Ea011 itemImportado = item;
				boolean existe = false;
				//Obtem o item existente
				if(agrupar > 0){
					
					if(ea011 != null && ea011.size() > 0){
						
						for (Ea011 eatemp : ea011) {
							//Regra de agrupamento – Mesmo Produto + Mesmo P.Unitário
							if( agrupar == 1 && item.getAb50().getAb50id().equals(eatemp.getAb50().getAb50id()) 
									&& item.getValor(campodocunit.intValue()).equals(eatemp.getValor(Integer.valueOf(campodocunit.intValue())))){
								existe = true;
								item = eatemp;
								break;
							//Regra de agrupamento – Mesmo Produto 
							}else if(agrupar == 2 && item.getAb50().getAb50id().equals(eatemp.getAb50().getAb50id())){
								existe = true;
								item = eatemp;
								break;
							}
						}
					}
					
					if(existe){
						Decimal qtdefattemp = itemImportado.getValor(campoqtdefat.intValue());
						Decimal qtdefatatual = item.getValor(campoqtdefat.intValue());						
						item.setValor(campoqtdefat.intValue(), qtdefattemp.sum(qtdefatatual));
						agrupou = true;
					}
				}
				
				if(super.isCancelado()) throw new ThreadCanceladaException();				
				super.setMensagem("Obtendo Itens dos Documentos Importados - Item " + cont);
							
				if (!existe) {
					item.setEa011seq(cont);
					ea011.add(item);
					cont++;
				}
			}
		}
		
		super.setMensagem("Refazendo Itens dos Documentos Importados");
		if(ea011 != null && ea011.size() > 0){
			for (Ea011 item : ea011) {
				
				if(super.isCancelado()) throw new ThreadCanceladaException();
								
				Ea01 doc = item.getEa01ByEa011doc();	
								
				Ea012 ea01ea012 = doc.getDadosAdicionaisEa012();			
				Ab80 ab80 = doc.getAb80ByEa01ent();							
				Ab50 ab50 = item.getAb50();
				
				
				// Obtendo informacoes do item efetivo a partir da configuracao de B2B
				if (b2b) {
					Ab56 configb2b = ab56Dao.findByUniqueKey(ab56id);
					
					if (configb2b == null) {
						throw new ValidacaoException("Não foi encontrada configuração de B2B para a entidade utilizada no documento.");
					}
					
					Ab561 itemB2b = ab561Dao.findByUniqueKey(configb2b != null ? configb2b.getAb56id() : null, ab50.getAb50codigo());
					
					if (itemB2b == null) {
						throw new ValidacaoException("Não foi encontrada configuração de B2B para o item " + ab50.getAb50codigo() + ".");
					}
					
					ab50 = itemB2b.getAb50();
					item.setAb50(ab50); //Transforma o item efetivo no item original							
				}
				
				// Distribuindo informacoes dos itens de acordo com a transacao
				if(ab18 != null){					
										
					if(ab18.getAb54ByAb18stat() != null) item.setAb54(ab18.getAb54ByAb18stat());
					if(ab18.getAb19ByAb18local() != null) item.setAb19ByEa011local(ab18.getAb19ByAb18local());
					item.setAb16(ab18.getAb16ByAb18pccd());
					item.setAb17(ab18.getAb17ByAb18pfcd());
										
					Ab19 ab19csticms = ab19Dao.findByUniqueKey(7, ab50.getAb50csta() != null && ab18.getAb19ByAb18cstb() != null ? ab50.getAb50csta().toString() + ab18.getAb19ByAb18cstb().getAb19codigo() : null);
					if (ab19csticms == null) ab19csticms = ab50.getAb19ByAb50csticms();					
					item.setAb19ByEa011csticms(ab19csticms);
										
					Ab19 ab19ByAb18cstipi = ab18.getAb19ByAb18cstipi();						
					if(ab19ByAb18cstipi == null){
						if(ab18.getAb18oper().equals(0) || ab18.getAb18oper().equals(2)){
							ab19ByAb18cstipi = ab50.getAb19ByAb50cstipie();
						}else{
							ab19ByAb18cstipi = ab50.getAb19ByAb50cstipis();
						}
						
					}
					item.setAb19ByEa011cstipi(ab19ByAb18cstipi);
					
					
										
					item.setEa011codenqlegal(ab18.getAb18codenqlegal() != null ? ab18.getAb18codenqlegal() : ab50.getAb50codenqlegal() != null ?
					                         ab50.getAb50codenqlegal() : ab50.getAb10() != null ? ab50.getAb10().getAb10codenqlegal() : null);
					
					Ab19 ab19ByAb18cstpis = ab18.getAb19ByAb18cstpis();					
					if(ab19ByAb18cstpis == null){
						if(ab18.getAb18oper().equals(0) || ab18.getAb18oper().equals(2)){
							ab19ByAb18cstpis = ab50.getAb19ByAb50cstpise();
						} else {
							ab19ByAb18cstpis = ab50.getAb19ByAb50cstpiss();
						}
					}					
					item.setAb19ByEa011cstpis(ab19ByAb18cstpis);
					
					Ab19 ab19ByAb18cstcofins = ab18.getAb19ByAb18cstcofins();					
					if(ab19ByAb18cstcofins == null){
						if(ab18.getAb18oper().equals(0) || ab18.getAb18oper().equals(2)){
							ab19ByAb18cstcofins = ab50.getAb19ByAb50cstcofinse();
						} else {
							ab19ByAb18cstcofins = ab50.getAb19ByAb50cstcofinss();
						}				
					}					
					item.setAb19ByEa011cstcofins(ab19ByAb18cstcofins);
					
					Ab19 ab19csosn = ab19Dao.findByUniqueKey(41, ab50.getAb50csta() != null && ab18.getAb19ByAb18csosnb() != null ? ab50.getAb50csta().toString() + ab18.getAb19ByAb18csosnb().getAb19codigo() : null);					
					if(ab19csosn == null) ab19csosn = ab50.getAb19ByAb50csosn();
					item.setAb19ByEa011csosn(ab19csosn);
					item.setAb19ByEa011codbccred((ab18.getAb19ByAb18codbccred() != null ? ab18.getAb19ByAb18codbccred() : ab50.getAb19ByAb50codbccred() ));
					item.getEa011origemcred();
					item.setEa011origemcred(ab18.getAb18origemcred().equals(9)? ab50.getAb50origemcred() : ab18.getAb18origemcred() );
					item.getEa011clasreceita();
					item.setEa011clasreceita(ab18.getAb18clasreceita().equals(9)? ab50.getAb50clasreceita() : ab18.getAb18clasreceita() );
					item.setEa011motdeso(ab18.getAb18motdeso());
					item.setAb13(ab18.getAb13ByAb18cfop());
					item.setAb19ByEa011natoper(ab18.getAb19ByAb18natoper());
					item.setEa011incentivo(ab50.getAb50incentivo());
					item.setEa011indiciss(ab50.getAb50indiciss());
					
				}
				
				// Distribuindo informacoes dos itens de acordo com a operacao
				if(ea01oper.compareTo(0) >= 0){										
									
					//Entrada ou Compra					
									
					if(ea01oper.equals(0) || ea01oper.equals(2)){
						if(item.getAb54() == null) item.setAb54(ab50.getAb54());
						if(item.getAb19ByEa011local() == null) item.setAb19ByEa011local(ab50.getAb19ByAb50local());
					    if ((doc.getEa01oper().equals(1)) || (doc.getEa01oper().equals(3))) item.setEa011umc(item.getEa011umv());


					}
					
					Ab20 ab20 = null;
					if(ea01oper.equals(0) || ea01oper.equals(2)){//Entrada ou Compra
						
						if(ab50 != null && ab50.getAb20ByAb50cce() != null ){						
							ab20 = ab50.getAb20ByAb50cce();
						}else{
							ab20 = ab20ccpadrao;
						}
					}else{ 
						if(ab50 != null && ab50.getAb20ByAb50ccs() != null ){						
							ab20 = ab50.getAb20ByAb50ccs();
						}else{
							ab20 = ab20ccpadrao;
						}    
					}
										
					item.setAb20(ab20);
					
					Ab40 ab40 = null;
					
					if(ea01oper.equals(0) || ea01oper.equals(2)){//Entrada ou Compra
						ab40 = ab50.getAb40ByAb50nate();
					}else{   
						ab40 = ab50.getAb40ByAb50nats();
					}	
					
					if(ab18  != null){
						if(ab18.getAb40ByAb18natitem() != null){
							ab40 = ab18.getAb40ByAb18natitem();
						}
					}
					
					item.setAb40(ab40);					
					
				}
																				
				//Se houve agrupamento de itens, recalcula os itens.
				if(agrupar > 0 && (agrupou == true)){
									
					calcularItens(item, (ab18 != null ? ab18 : item.getEa01ByEa011doc().getAb18()),  ab80, doc.getAa70(), doc.getAb31(), doc.getAb60(), doc.getEa01id(), doc.getEa01dtemis(), doc.getEa01dtes(), ea01ea012.getEa012datacambio(),
							         doc.getAb80ByEa01rep0(), doc.getAb80ByEa01rep1(), doc.getAb80ByEa01rep2(), doc.getAb80ByEa01rep3(), doc.getAb80ByEa01rep4(), doc.getEa01txcomis0(), doc.getEa01txcomis1(),
							         doc.getEa01txcomis2(), doc.getEa01txcomis3(), doc.getEa01txcomis4(), doc.getAb19ByEa01devmotivo(), ea01ea012.getAb80ByEa012despacho(), ea01ea012.getAb80ByEa012redespacho(), ea01ea012.getAa601ByEa012emunicipio(),
							         				 null, "SCV3001P3");
									
				}
			}
		}
		
		return ea011;
	}
	
	public Set<Ea0114> obterRateioCCustoByContaContabil(Ea01 doc, Ea011 item, int indValor) throws Exception{
		
		if(doc == null) return null;
		if(item == null) return null;
		
		return obterRateioCCustoByContaContabil(doc.getAb80ByEa01ent(), doc.getEa01tipoent() != null ? doc.getEa01tipoent().equals(0) : true, 
												item.getAb16(), item.getAb50(), item.getAb40(), doc.getAb80ByEa01rep0(), doc.getAb80ByEa01rep1(), doc.getAb80ByEa01rep2(), 
												doc.getAb80ByEa01rep3(), doc.getAb80ByEa01rep4(), item.getValor(Integer.valueOf(indValor)),item.getAb54(), item.getAb19ByEa011local(), 
												item.getEa011lote(), item.getEa011serie(), item.getAb36(), item.getAb15(), item.getEa011num(), item.getAb80());
	}
	
	public Set<Ea0114> obterRateioCCustoByContaContabil(Ab80 ab80ent, boolean siste, Ab16 ab16, Ab50 ab50, Ab40 ab40, Ab80 ab80rep0,
					 Ab80 ab80rep1, Ab80 ab80rep2, Ab80 ab80rep3, Ab80 ab80rep4, Decimal eavalor,
					 Ab54 ab54, Ab19 ab19local, String ea011lote, String ea011serie, Ab36 ab36,
					 Ab15 ab15, Integer ea011num, Ab80 entea011) throws Exception {
		
		try {
		
			if(ab16 == null) return null;
			
			Ab161 ab161 = ab161Dao.findByIdPCCDANDSLF(ab16.getValorId());
			
			if (ab161 == null) return null;
			
			Ab21 debito = null;
			Ab21 credito = null;
			
			Ab21 rateio = null;
									
			if(ab161.getAb161deb().equals(0)){
				debito = ab161.getAb21ByAb161ctafixadeb();
			}else if(ab161.getAb161deb().equals(1)){
				Ab805 ab805 = ab805Dao.findByUniqueKey(ab80ent != null ? ab80ent.getAb80id() : null, (siste ? 0 : 1), ab161.getAb161debseq());
				if (ab805 != null) debito = ab805.getAb21();
			}else if(ab161.getAb161deb().equals(2)){
				Ab507 ab507 = ab507Dao.findByUniqueKey(ab50 != null ? ab50.getAb50id() : null, ab161.getAb161debseq());
				if (ab507 != null) debito = ab507.getAb21();
			}else if(ab161.getAb161deb().equals(3)){
				Ab401 ab401 = ab401Dao.findByUniqueKey(ab40 != null ? ab40.getAb40id() : null, ab161.getAb161debseq());
				if (ab401 != null) debito = ab401.getAb21();					
			}else if(ab161.getAb161deb().compareTo(4) >= 0 && ab161.getAb161deb().compareTo(8) <= 0){
                Ab80 ab80 = null;
                if(ab161.getAb161deb().equals(4)){
                    ab80 = ab80rep0;
                }else if(ab161.getAb161deb().equals(5)){
                    ab80 = ab80rep1;
                }else if(ab161.getAb161deb().equals(6)){
                	ab80 = ab80rep2;
                }else if(ab161.getAb161deb().equals(7)){
                    ab80 = ab80rep3;
                }else if(ab161.getAb161deb().equals(8)){
                    ab80 = ab80rep4;
                }
                Ab805 ab805 = ab805Dao.findByUniqueKey(ab80 != null ? ab80.getAb80id() : null, 3, ab161.getAb161debseq());
                if(ab805 != null) debito = ab805.getAb21();					
            }
			
			//Se existe uma conta de débito, e essa conta possui um centro de custo, este é utilizado como rateio.
			if (debito != null && debito.getAb21icc().equals(1)){
							
				rateio = debito;
							
			}else{
							
				if (ab161.getAb161cred().equals(0)){
					credito = ab161.getAb21ByAb161ctafixacred();
				}else if(ab161.getAb161cred().equals(1)){
					Ab805 ab805 = ab805Dao.findByUniqueKey(ab80ent != null ? ab80ent.getAb80id() : null, (siste ? 0 : 1), ab161.getAb161credseq());
					if (ab805 != null) credito = ab805.getAb21();
				}else if(ab161.getAb161cred().equals(2)){
					Ab507 ab507 = ab507Dao.findByUniqueKey(ab50 != null ? ab50.getAb50id() : null, ab161.getAb161credseq());
					if (ab507 != null) credito = ab507.getAb21();
				}else if(ab161.getAb161cred().equals(3)){
					Ab401 ab401 = ab401Dao.findByUniqueKey(ab40 != null ? ab40.getAb40id() : null, ab161.getAb161credseq());
					if (ab401 != null) credito = ab401.getAb21();
				}else if(ab161.getAb161cred().compareTo(4) >= 0 && ab161.getAb161cred().compareTo(8) <= 0){
					Ab80 ab80 = null;
					if(ab161.getAb161cred().equals(4)){
						ab80 = ab80rep0;
					}else if(ab161.getAb161cred().equals(5)){
						ab80 = ab80rep1;
					}else if(ab161.getAb161cred().equals(6)){
						ab80 = ab80rep2;
					}else if(ab161.getAb161cred().equals(7)){
						ab80 = ab80rep3;
					}else if(ab161.getAb161cred().equals(8)){
						ab80 = ab80rep4;
					}
					Ab805 ab805 = ab805Dao.findByUniqueKey(ab80 != null ? ab80.getAb80id() : null, 3, ab161.getAb161credseq());
					if(ab805 != null) credito = ab805.getAb21();
                }
							
				//Se existe uma conta de crédito, e essa conta possui um centro de custo, este é utilizado como rateio.
				if (credito != null && credito.getAb21icc().equals(1))
					rateio = credito;
			}
			
			if (rateio == null) return null;
							
			Ab22 rateioCC = rateio.getAb22();
			
			if(rateioCC == null) return null;
			
			Set<Ea0114> listEa0114 = new HashSet<Ea0114>();
			
			int cont = 0;
			Decimal v = eavalor;
			Decimal temp = new Decimal(0);
			for (Ab221 ab221 : rateioCC.getAb221s()) {
		
				Decimal percentual = ab221.getAb221txrateio().divide(new Decimal(100),Scale.ROUND_34);	
				Decimal valor = new Decimal(0);
				
				if(cont+1 != rateioCC.getAb221s().size()){
					valor = v.multiply(percentual);
					valor = valor.round(6);
				}
				else{
					valor = v.subtract(temp);
				}
				
				temp = temp.sum(valor);
						
				Ea0114 ea0114 = new Ea0114();
				ea0114.setEa0114seq(cont+1);
				ea0114.setAb20(ab221.getAb20());
				ea0114.setAb40(ab40);
				ea0114.setAb54(ab54);
				ea0114.setAb19(ab19local);
				ea0114.setEa0114lote(ea011lote);
				ea0114.setEa0114serie(ea011serie);
				ea0114.setEa0114qt(valor);					
				ea0114.setAb36(ab36);
				ea0114.setAb15(ab15);
				ea0114.setEa0114num(ea011num);
				ea0114.setAb80(entea011);					
				listEa0114.add(ea0114);
				
				cont++;									
			}
						
			return listEa0114;
			
		} catch (Exception e) {
			throw new Exception("Erro ao obter rateio dos centros de custo por conta contábil.",e);
		}
		
	}
	private final Ea017DAO ea017Dao = RootDAO.factory.getEa017DAO();
	private final Ea09DAO ea09Dao = RootDAO.factory.getEa09DAO();

	public Set<Ea0114> obterRateioCCustoByNatureza(Ea01 documento, Ea011 item, int idCampo) throws Exception {

		if (documento == null)
			return null;
		if (item == null)
			return null;

		return obterRateioCCustoByNatureza(item.getAb40(),
		                                   item.getValor(idCampo),
		                                   item.getAb54(),
		                                   item.getAb19ByEa011local(),
		                                   item.getEa011lote(),
		                                   item.getEa011serie(),
		                                   item.getAb36(),
		                                   item.getAb15(),
		                                   item.getEa011num(),
		                                   item.getAb80());

	}

	public Set<Ea0114> obterRateioCCustoByNatureza(Ab40 ab40,
	                                               Decimal valor,
	                                               Ab54 ab54,
	                                               Ab19 local,
	                                               String lote,
	                                               String serie,
	                                               Ab36 medida,
	                                               Ab15 tipo,
	                                               Integer num,
	                                               Ab80 entidade) throws Exception {

		try {

			if (ab40 == null)
				return null;
			@SuppressWarnings("unchecked")
			List<Ea50> rateiosCustoNatureza = RootDAO.factory.getEa50DAO().findByNatureza(ab40.getAb40id());
			if (rateiosCustoNatureza == null || rateiosCustoNatureza.size() == 0)
				return null;

			Set<Ea0114> result = new HashSet<>();

			Decimal baseQtd = valor;
			int contador = 0;
			Decimal qtdRateadas = new Decimal(0);

			for (Ea50 rateioCusto : rateiosCustoNatureza) {

				Decimal txrateio = rateioCusto.getEa50txrateio().divide(new Decimal(100), Scale.ROUND_34);
				Decimal qtd = new Decimal(0);
				// o último rateio recebe o restante, evitando diferenças de arredondamento
				if (contador + 1 != rateiosCustoNatureza.size())
					qtd = baseQtd.multiply(txrateio).round(6);
				else
					qtd = baseQtd.subtract(qtdRateadas);
				qtdRateadas = qtdRateadas.sum(qtd);

				Ea0114 rateioCCusto = new Ea0114();
				rateioCCusto.setEa0114seq(contador + 1);
				rateioCCusto.setAb20(rateioCusto.getAb20());
				rateioCCusto.setAb40(ab40);
				rateioCCusto.setAb54(ab54);
				rateioCCusto.setAb19(local);
				rateioCCusto.setEa0114lote(lote);
				rateioCCusto.setEa0114serie(serie);
				rateioCCusto.setEa0114qt(qtd);
				rateioCCusto.setAb36(medida);
				rateioCCusto.setAb15(tipo);
				rateioCCusto.setEa0114num(num);
				rateioCCusto.setAb80(entidade);
				result.add(rateioCCusto);

				contador++;

			}

			return result;

		} catch (Exception e) {
			throw new Exception("Erro ao obter rateio dos centros de custo por natureza.", e);
		}

	}

	public Set<Ea0114> obterRateioCCustoNaturezaByItem(Ea01 documento, Ea011 item, int idCampo) throws Exception {

		if (documento == null)
			return null;
		if (item == null)
			return null;

		return obterRateioCCustoNaturezaByItem(item.getAb50(),
		                                       item.getValor(idCampo),
		                                       item.getAb54(),
		                                       item.getAb19ByEa011local(),
		                                       item.getEa011lote(),
		                                       item.getEa011serie(),
		                                       item.getAb36(),
		                                       item.getAb15(),
		                                       item.getEa011num(),
		                                       item.getAb80());

	}

	public Set<Ea0114> obterRateioCCustoNaturezaByItem(Ab50 item,
	                                                   Decimal valor,
	                                                   Ab54 ab54,
	                                                   Ab19 local,
	                                                   String lote,
	                                                   String serie,
	                                                   Ab36 medida,
	                                                   Ab15 tipo,
	                                                   Integer num,
	                                                   Ab80 entidade) throws Exception {

		try {

			if (item == null)
				return null;
			Ab44 rateiosItens = item.getAb44();
			if (rateiosItens == null)
				return null;

			Set<Ea0114> result = new HashSet<>();

			Decimal baseQtd = valor;
			int contador = 0;
			Decimal qtdRateadas = new Decimal(0);

			int qtdRateios = 0;
			if ((rateiosItens.getAb441s() != null) && (rateiosItens.getAb441s().size() > 0))
				for (Ab441 rateioc : rateiosItens.getAb441s())
					if ((rateioc.getAb4411s() != null) && (rateioc.getAb4411s().size() > 0))
						qtdRateios += rateioc.getAb4411s().size();

			if ((rateiosItens.getAb441s() != null) && (rateiosItens.getAb441s().size() > 0))
				for (Ab441 rateioc : rateiosItens.getAb441s())
					if ((rateioc.getAb4411s() != null) && (rateioc.getAb4411s().size() > 0))
						for (Ab4411 rateion : rateioc.getAb4411s()) {
							Decimal txrateio = rateion.getAb4411taxa().divide(new Decimal(100), Scale.ROUND_34);
							Decimal qtd = new Decimal(0);
							// o último rateio recebe o restante, evitando diferenças de arredondamento
							if (contador + 1 != qtdRateios)
								qtd = baseQtd.multiply(txrateio).round(6);
							else
								qtd = baseQtd.subtract(qtdRateadas);
							qtdRateadas = qtdRateadas.sum(qtd);

							Ea0114 rateioCCusto = new Ea0114();
							rateioCCusto.setEa0114seq(contador + 1);
							rateioCCusto.setAb20(rateioc.getAb20());
							rateioCCusto.setAb40(rateion.getAb40());
							rateioCCusto.setAb54(ab54);
							rateioCCusto.setAb19(local);
							rateioCCusto.setEa0114lote(lote);
							rateioCCusto.setEa0114serie(serie);
							rateioCCusto.setEa0114qt(qtd);
							rateioCCusto.setAb36(medida);
							rateioCCusto.setAb15(tipo);
							rateioCCusto.setEa0114num(num);
							rateioCCusto.setAb80(entidade);
							result.add(rateioCCusto);

							contador++;

						}

			return result;

		} catch (Exception e) {
			throw new Exception("Erro ao obter rateio dos centros de custo e natureza a partir do item.", e);
		}

	}

	public void aprovarDocumento(Long idDocumento, Aa30 userAprovacao, Aa30 novoUserAprovacao, String aprovacao) throws ThreadCanceladaException, Exception {

		Transaction transaction = null;

		try {

			transaction = openTransaction();
			transaction.beginTransaction();

			if (!userAprovacao.equals(novoUserAprovacao))
				ea017Dao.deleteAprovacoesByUsuario(idDocumento, novoUserAprovacao.getAa30id());

			ea017Dao.updateAprovarDocumentos(idDocumento, userAprovacao.getAa30id(), novoUserAprovacao.getAa30id());

			ListResultSet aprovacoes = ea017Dao.findAprovacoesByIdDoc(idDocumento);

			// data de aprovação do documento: a mais recente, ou nula se alguma aprovação estiver pendente
			Date ea01aprovdata = null;
			if ((aprovacoes != null) && (aprovacoes.size() > 0))
				for (int i = 0; i < aprovacoes.size(); i++) {

					if (super.isCancelado())
						throw new ThreadCanceladaException();

					Date ea017data = aprovacoes.getDate(i, "ea017data");
					if (ea017data == null) {
						ea01aprovdata = null;
						break;
					} else
						if (ea01aprovdata == null)
							ea01aprovdata = ea017data;
						else
							if (ea017data.compareTo(ea01aprovdata) > 0)
								ea01aprovdata = ea017data;
				}

			String ea01obs3 = "Aprovado por " + novoUserAprovacao.getAa30nome() + " em " + new SimpleDateFormat("dd/MM/yyyy - HH:mm").format(new Date()) + ".";
			if ((aprovacao != null) && (aprovacao.length() > 0))
				ea01obs3 = aprovacao + "\n" + ea01obs3;
			ea01Dao.updateAprovDataAndObs(idDocumento, ea01aprovdata, ea01obs3);

			if (ea01aprovdata != null) {

				gerarXMLB2B(idDocumento, false);
				if (ea01Dao.findCampoIntegerById(idDocumento, "ea01oper").equals(2))
					gravarDadosSistemasIntegrados(ea01Dao.get(idDocumento, false),
					                              "i",
					                              null,
					                              null,
					                              null,
					                              new Decimal(0),
					                              true,
					                              "SCV3001 SCV3010",
					                              false,
					                              true,
					                              false,
					                              false,
					                              false);

			}

			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}

	public void desaprovarDocumentos(boolean venda, List<Long> idsDocumentos, String observacaoDesaprovacao, Long idUsuarioLogado) throws ThreadCanceladaException, Exception {

		Transaction transaction = null;

		try {

			transaction = openTransaction();
			transaction.beginTransaction();

			Aa30 usuarioLogado = aa30Dao.get(idUsuarioLogado, false);

			@SuppressWarnings("unchecked")
			List<Aa30> novasAprovacoes = aa30Dao.findUserByAprovacao(venda ? "PEDIDOVENDA" : "PEDIDOCOMPRA");

			Set<Long> pedidosDesaprovados = new HashSet<>();

			int cont = 1;
			int total = idsDocumentos != null ? idsDocumentos.size() : 0;

			if ((idsDocumentos != null) && (total > 0))
				for (Long idEa017 : idsDocumentos) {

					if (super.isCancelado())
						throw new ThreadCanceladaException();
					super.setMensagem("Desaprovando documento " + cont + " de " + total);

					Long idPedido = null;
					String ea01obs3 = null;
					ListResultSet obs3ByEa017id = ea01Dao.findObs3ByEa017id(idEa017);
					if ((obs3ByEa017id != null) && (obs3ByEa017id.size() > 0)) {
						idPedido = obs3ByEa017id.getLong(0, "ea01id");
						ea01obs3 = obs3ByEa017id.getString(0, "ea01obs3");
					}

					ListResultSet roms = cb06Dao.findRomaneiosByIdPedido(idPedido);
					if ((roms != null) && (roms.size() > 0)) {
						Ea01 pedido = ea01Dao.get(idPedido, false);
						throw new ValidacaoException("O pedido " + pedido.getEa01num() + " não pode ser desaprovado por conter romaneio.");
					}

					if (!pedidosDesaprovados.contains(idPedido)) {

						if ((observacaoDesaprovacao != null) && (observacaoDesaprovacao.length() > 0))
							if ((ea01obs3 != null) && (ea01obs3.length() > 0))
								ea01obs3 = ea01obs3 + "\n" + observacaoDesaprovacao;
							else
								ea01obs3 = observacaoDesaprovacao;

						String desaprovado = "Desaprovado por " + usuarioLogado.getAa30nome() + " em " + new SimpleDateFormat("dd/MM/yyyy - HH:mm").format(new Date()) + ".";
						if ((ea01obs3 != null) && (ea01obs3.length() > 0))
							ea01obs3 = ea01obs3 + "\n" + desaprovado;
						else
							ea01obs3 = desaprovado;

					}

					ea017Dao.updateDesaprovarDocumento(idEa017);
					ea01Dao.updateDesprovDataAndObs(idEa017, null, ea01obs3);

					// se nenhuma aprovação do pedido permanece, recria as aprovações pendentes
					boolean criarNovadesaprovacao = true;
					ListResultSet aprovacoesByIdDoc = ea017Dao.findAprovacoesByIdDoc(idPedido);
					if ((aprovacoesByIdDoc != null) && (aprovacoesByIdDoc.size() > 0))
						for (int i = 0; i < aprovacoesByIdDoc.size(); i++)
							if (aprovacoesByIdDoc.getDate(i, "ea017data") != null) {
								criarNovadesaprovacao = false;
								break;
							}
					if (criarNovadesaprovacao && (novasAprovacoes != null) && (novasAprovacoes.size() > 0)) {
						ea017Dao.deleteAprovacoesDocumento(idPedido);
						for (Aa30 novoUser : novasAprovacoes) {
							Ea017 aprovacao = new Ea017();
							aprovacao.setAa30(novoUser);
							aprovacao.setEa01(ea01Dao.load(idPedido));
							ea017Dao.saveOrUpdate(aprovacao);
						}
					}

					pedidosDesaprovados.add(idPedido);

					cont++;

				}

			if ((pedidosDesaprovados != null) && (pedidosDesaprovados.size() > 0))
				for (Long idPedido : pedidosDesaprovados) {

					Integer operacao = ea01Dao.findCampoIntegerById(idPedido, "ea01oper");
					if (operacao.equals(2))
						excluirDocumentosFinanceiros(ea01Dao.get(idPedido, false));

				}

			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}

	public void descancelarDocumentos(List<Long> idsDocumentos, String observacaoDesancelado, Long idUsuarioLogado) throws ThreadCanceladaException, Exception {

		Transaction transaction = null;

		try {

			transaction = openTransaction();
			transaction.beginTransaction();

			Aa30 usuarioLogado = aa30Dao.get(idUsuarioLogado, false);

			int cont = 1;
			int total = idsDocumentos != null ? idsDocumentos.size() : 0;

			if ((idsDocumentos != null) && (total > 0))
				for (Long idDocumento : idsDocumentos) {

					if (super.isCancelado())
						throw new ThreadCanceladaException();
					super.setMensagem("Descancelando documento " + cont + " de " + total);

					Ea01 documento = ea01Dao.get(idDocumento, false);
					if (documento == null)
						continue;

					documento.setEa01cancdata(null);
					documento.setAb19ByEa01cancmotivo(null);
					documento.setEa01cancobs(null);

					String ea01obs3 = documento.getEa01obs3();
					if ((observacaoDesancelado != null) && (observacaoDesancelado.length() > 0))
						if ((ea01obs3 != null) && (ea01obs3.length() > 0))
							ea01obs3 = ea01obs3 + "\n" + observacaoDesancelado;
						else
							ea01obs3 = observacaoDesancelado;

					String desancelado = "Descancelado por " + usuarioLogado.getAa30nome() + " em " + new SimpleDateFormat("dd/MM/yyyy - HH:mm").format(new Date()) + ".";
					if ((ea01obs3 != null) && (ea01obs3.length() > 0))
						ea01obs3 = ea01obs3 + "\n" + desancelado;
					else
						ea01obs3 = desancelado;

					documento.setEa01obs3(ea01obs3);

					ea01Dao.saveOrUpdate(documento);

					cont++;

				}

			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}

	/**
	 * Zera o valor do frete nos documentos de origem do conhecimento de transporte.
	 */
	public void estornarZerarValorFreteNosDocumentosOrigem(Ea01 documento) throws ThreadCanceladaException, ValidacaoException, Exception {

		Transaction transaction = null;

		try {

			if (!documento.getEa01oper().equals(0))
				return;
			if (documento.getAb18().getAb18zerarfrete().equals(0))
				return;

			ListResultSet docOrigems = ea09Dao.findIdsDocOrigemByIdConhecTransp(documento.getEa01id());
			if ((docOrigems == null) || (docOrigems.size() == 0))
				return;

			Decimal ab01valor = ab01Dao.findOneDecimalByCcp("CAMPOFRETE", "CAS");
			if (ab01valor == null)
				throw new ValidacaoException("Parâmetro CAMPOFRETE - CAS não encontrado.");
			Decimal ab01valor1 = ab01Dao.findOneDecimalByCcp("CAMPOFRETERED", "CAS");
			if (ab01valor1 == null)
				throw new ValidacaoException("Parâmetro CAMPOFRETERED - CAS não encontrado.");

			transaction = openTransaction();
			transaction.beginTransaction();

			for (int i = 0; i < docOrigems.size(); i++) {

				Long doc = docOrigems.getLong(i, "ea09doc");
				Integer id = docOrigems.getInteger(i, "ea09ctrl");

				ea011Dao.updateZeraValorByIdDoc(doc, id == 0 ? ab01valor.intValue() : ab01valor1.intValue());
				ea01Dao.updateZeraValorById(doc, id == 0 ? ab01valor.intValue() : ab01valor1.intValue());

			}

			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}

	/**
	 * Se o documento for a Maior Fatura da entidade, grava nela a maior fatura restante
	 * do sistema de compras ou vendas, ou zero se não houver nenhuma.
	 */
	public void ajustarMaiorFatura(Ea01 documento) throws ThreadCanceladaException, Exception {

		Transaction transaction = null;

		try {

			transaction = openTransaction();
			transaction.beginTransaction();

			Decimal pamvalor = ab01Dao.findOneDecimalByCcp("CAMPOTOTALGERAL", "CAS");
			if (pamvalor == null)
				throw new ValidacaoException("Parâmetro CAMPOTOTALGERAL - CAS não encontrado.");

			super.setMensagem("Ajustando Maior Fatura");
			if (super.isCancelado())
				throw new ThreadCanceladaException();

			if (documento.getEa01oper().equals(0)) {

				if (documento.getEa01tipooper().equals(0)) {

					Ab80 entidade = documento.getAb80ByEa01ent();

					if (entidade.getAb80for().equals(1) && (documento.getValor(pamvalor.intValue()).compareTo(entidade.getAb80fmcpra()) == 0) && (documento.getEa01num().equals(entidade.getAb80fnfcpra())) && (documento.getEa01dtemis().equals(entidade.getAb80fdtcpra()))) {

						ListResultSet mfRS = ea01Dao.findMaiorFaturaByEntidade(documento.getEa01oper(),
						                                                       documento.getEa01tipooper(),
						                                                       documento.getEa01id(),
						                                                       entidade.getAb80id(),
						                                                       pamvalor.intValue());

						if ((mfRS != null) && (mfRS.size() > 0)) {

							entidade.setAb80fmcpra(mfRS.getDecimal(0, "valor"));
							entidade.setAb80fnfcpra(mfRS.getInteger(0, "ea01num"));
							entidade.setAb80fdtcpra(mfRS.getDate(0, "ea01dtemis"));

						} else {

							entidade.setAb80fmcpra(new Decimal(0));
							entidade.setAb80fnfcpra(null);
							entidade.setAb80fdtcpra(null);

						}

						ab80Dao.saveOrUpdate(entidade);

					}

				}

			} else if (documento.getEa01oper().equals(1)) {

				if (documento.getEa01tipooper().equals(1)) {

					Ab80 entidade = documento.getAb80ByEa01ent();

					if (entidade.getAb80cli().equals(1) && (documento.getValor(pamvalor.intValue()).compareTo(entidade.getAb80cmvda()) == 0) && (documento.getEa01num().equals(entidade.getAb80cnfvda())) && (documento.getEa01dtemis().equals(entidade.getAb80cdtvda()))) {

						ListResultSet mfRS = ea01Dao.findMaiorFaturaByEntidade(documento.getEa01oper(),
						                                                       documento.getEa01tipooper(),
						                                                       documento.getEa01id(),
						                                                       entidade.getAb80id(),
						                                                       pamvalor.intValue());

						if ((mfRS != null) && (mfRS.size() > 0)) {

							entidade.setAb80cmvda(mfRS.getDecimal(0, "valor"));
							entidade.setAb80cnfvda(mfRS.getInteger(0, "ea01num"));
							entidade.setAb80cdtvda(mfRS.getDate(0, "ea01dtemis"));

						} else {

							entidade.setAb80cmvda(new Decimal(0));
							entidade.setAb80cnfvda(null);
							entidade.setAb80cdtvda(null);

						}

						ab80Dao.saveOrUpdate(entidade);

					}

				}

			}

			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}
  private final Ab21DAO ab21Dao = RootDAO.factory.getAb21DAO();
  private final Ea031DAO ea031Dao = RootDAO.factory.getEa031DAO();

  public void excluirEstornarRetornoIndustrializacao(Ea01 ea01) throws ThreadCanceladaException, Exception {
    Transaction t = null;

    try {
      Bc02BO bc02BO = factory.getBc02BO();
      bc02BO.setControleThread(getControleThread());

      t = openTransaction();
      t.beginTransaction();

      // Sem itens na aba de Retorno de industrialização não há nada a excluir.
      if (ea01.getEa014s() == null || ea01.getEa014s().size() == 0) {
        return;
      }

      super.setMensagem("Excluindo/Estornando Retorno de Industrialização");
      if (super.isCancelado()) throw new ThreadCanceladaException();

      // Estornando o movimento do losango de um documento faturado do BC02.
      Ea01 documentoEstorno = ea01;
      Ea02 ea02 = null;
      Ab18 ab18 = documentoEstorno.getAb18();
      if (ab18 == null) throw new ValidacaoException("Parâmetro de cálculo não encontrado no documento.");
      if (documentoEstorno.getEa01oper().equals(0)) { // Documento de entrada
        // Se existir movimentação do losango parte I
        if (ab18.getAb59ByAb18codmovrb() != null && ab18.getAb59ByAb18codmoverb() != null) {
          Date dataMovtoBC02 = documentoEstorno.getEa01dtes();
          bc02BO
              .estornarEntradaSaida(ab18.getAb59ByAb18codmovrb().getAb59id(), documentoEstorno.getAb15ByEa01tipo() != null ? documentoEstorno
                  .getAb15ByEa01tipo().getAb15id() : null, documentoEstorno.getEa01num(), documentoEstorno
                  .getAb80ByEa01ent() != null ? documentoEstorno.getAb80ByEa01ent().getAb80id() : null, documentoEstorno
                  .getEa01ecfserie(), ab18.getAb59ByAb18codmoverb().getAb59id(), dataMovtoBC02, true);

          // Se existir movimentação do losango parte II
          if (ab18.getAb59ByAb18codmovre() != null && ab18.getAb59ByAb18codmovere() != null) {
            bc02BO.estornarEntradaSaida(ab18.getAb59ByAb18codmovre().getAb59id(), documentoEstorno.getAb15ByEa01tipo() != null ? documentoEstorno
                .getAb15ByEa01tipo().getAb15id() : null, documentoEstorno.getEa01num(), documentoEstorno.getAb80ByEa01ent() != null ? documentoEstorno
                .getAb80ByEa01ent().getAb80id() : null, documentoEstorno.getEa01ecfserie(), ab18.getAb59ByAb18codmovere().getAb59id(), dataMovtoBC02, true);
          }
        }
      }
      else if (documentoEstorno.getEa01oper().equals(1)) { // Documento de saída
        // Atualizando o indicador de retorno do BC02 dos itens do documento avulso de saída.
        if (documentoEstorno.getEa02s() != null && documentoEstorno.getEa02s().size() > 0) {
          for (Iterator iter01 = documentoEstorno.getEa02s().iterator(); iter01.hasNext();) {
            ea02 = (Ea02) iter01.next();

            Bc02 bc02 = ea02.getBc02();
            bc02.setBc02retorno(1);
            bc02Dao.saveOrUpdate(bc02);
          }
        }

        // Recolhendo os itens do documento avulso de saída.
        if (documentoEstorno.getEa02s() != null) {
          documentoEstorno.getEa02s().clear();
        }
      }

      Ea04 ea04 = null;
      Ea016 ea016 = null;

      Set<Ea04> setEa04 = new HashSet<Ea04>();
      Set<Ea016> setEa016 = new HashSet<Ea016>();
      if (ea01.getEa014s() != null && ea01.getEa014s().size() > 0) {
        Ea014 ea014 = null;

        Ab17 ab17 = null;
        Ab13 ab13 = null;
        for (Iterator iter01 = ea01.getEa014s().iterator(); iter01.hasNext();) {
          ea014 = (Ea014) iter01.next();

          ab17 = ea014.getAb17();
          ab13 = ea014.getAb13();
          ea04 = ea04Dao.findByUniqueKey(ea01.getEa01id(), ab17 != null ? ab17.getAb17id() : null, ab13 != null ? ab13.getAb13id() : null,
              new Decimal(0));
          if (ea04 != null) setEa04.add(ea04);

          ea016 = ea016Dao.findByDocAndTipoAndNum(ea01.getEa01id(), ea014.getAb15() != null ? ea014.getAb15().getAb15id() : null, ea014.getEa014num());
          if (ea016 != null) setEa016.add(ea016);
        }
      }

      // Excluindo os lançamentos contábeis do documento.
      Set<Ea03> setEa03 = excluirLctosContabeis(ea01, true, 1);

      if (setEa03 != null && setEa03.size() > 0) {
        ea01.getEa03s().removeAll(setEa03);
      }

      if (setEa04 != null && setEa04.size() > 0) {
        ea01.getEa04s().removeAll(setEa04);
      }

      if (setEa016 != null && setEa016.size() > 0) {
        ea01.getEa016s().removeAll(setEa016);
      }

      ea01.setEa01totalret(new Decimal(0));

      // Recolhendo os itens da aba de Retorno de industrialização.
      if (ea01.getEa014s() != null) {
        ea01.getEa014s().clear();
      }

      Ea011 ea011 = null;
      Set<Ea011> setEa011 = new HashSet<Ea011>();
      Set<Ab13> setAb13 = new HashSet<Ab13>();
      String cfop = null;
      if (ea01.getEa011s() != null && ea01.getEa011s().size() > 0) {
        for (Iterator iter01 = ea01.getEa011s().iterator(); iter01.hasNext();) {
          ea011 = (Ea011) iter01.next();

          // Marcando os itens que estão na aba de Retorno de industrialização, ou seja, aqueles com tipo igual a 1.
          if (ea011.getEa011ti().equals(1)) {
            setEa011.add(ea011);
          }
          else { // Montando o CFOP do documento de acordo com os itens que não estão na aba de Retorno de industrialização.
            if (ea011.getAb13() != null) {
              setAb13.add(ea011.getAb13());
            }
          }
        }
      }

      Ab13 ab13 = null;
      if (setAb13 != null && setAb13.size() > 0) {
        for (Iterator<Ab13> iter01 = setAb13.iterator(); iter01.hasNext();) {
          ab13 = iter01.next();

          if (cfop == null) {
            cfop = ab13.getAb13codigo();
          }
          else {
            cfop += "/" + ab13.getAb13codigo();
          }
        }
      }

      ea01.setEa01cfop(cfop);

      // Excluindo os itens da aba de Retorno de industrialização que estão no documento.
      if (setEa011 != null && setEa011.size() > 0) {
        ea01.getEa011s().removeAll(setEa011);

        // Totalizando os saldos do documento.
        totalizarItens(ea01);
      }

      // Limpando a observação 5 do documento.
      ea01.setEa01obs5(null);

      // Gravando o documento.
      this.ea01Dao.saveOrUpdate(ea01);

      RootDAO.commit(t);
    }
    catch (Exception e) {
      RootDAO.rollback(t);
      throw e;
    }
    finally {
      RootDAO.closeSession(t);
    }
  }

  /**
   * Efetuando o registro do retorno de industrialização de acordo com os dados da nota fiscal de retorno.<br>
   * 
   * Não será dado commit nas atualizações provenientes desse método.
   * 
   * @param ea01
   *          documento de retorno
   * @param logParam
   *          parâmetro repassado ao cálculo dos itens
   * @throws ValidacaoException
   * @throws Exception
   * @throws ThreadCanceladaException
   */
  @Custom(projeto = "PMet")
  public void efetuarRegistroRetornoIndustrializacao(Ea01 ea01, String logParam) throws Exception, ValidacaoException, ThreadCanceladaException {
    try {
      Ab18 ab18 = ea01.getAb18();
      Ea012 ea012 = ea01.getDadosAdicionaisEa012();

      // Incluindo os itens do retorno de industrialização nos itens dos documentos. Esses itens serão marcados com o tipo igual a 1.
      if (!ab18.getAb18retreg().equals(0)) {
        Decimal campoQtdeFat = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS"); // Campo de definição da quantidade faturada. 
        if (campoQtdeFat == null) throw new ValidacaoException("Parâmetro CAMPOQTDEFAT - CAS não encontrado.");
        Decimal campoQtdeDoc = ab01Dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS"); // Campo de definição da quantidade do documento.
        if (campoQtdeDoc == null) throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
        Decimal campoQtdeSce = ab01Dao.findOneDecimalByCcp("CAMPOQTDESCE", "CAS"); // Campo de definição da quantidade do BC02.
        if (campoQtdeSce == null) throw new ValidacaoException("Parâmetro CAMPOQTDESCE - CAS não encontrado.");
        Decimal campoDocUnit = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS"); // Campo de definição do valor unitário do documento.
        if (campoDocUnit == null) throw new ValidacaoException("Parâmetro CAMPODOCUNIT - CAS não encontrado.");
        Decimal campoDocTotal = ab01Dao.findOneDecimalByCcp("CAMPODOCTOTAL", "CAS"); // Campo de definição do valor total do documento.
        if (campoDocTotal == null) throw new ValidacaoException("Parâmetro CAMPODOCTOTAL - CAS não encontrado.");

        // Recuperando o parâmetro do centro de custo do documento para depois ser definido para cada item inserido do retorno de industrialização.
        String param = ea01.getEa01oper().equals(0) ? "CCUSTOENTRADA" : "CCUSTOSAIDA";
        String ccusto = ab01Dao.findOneStringByCcp(param, "SRF");
        if (ccusto == null) throw new ValidacaoException("Parâmetro CCUSTODEFAULT - SRF não encontrado.");
        Ab20 centroDefaultCusto = ab20Dao.findByUniqueKey(ccusto);
        if (centroDefaultCusto == null) throw new ValidacaoException("Não foi encontrado o centro de custo definido no parâmetro " + param + "-SRF.");

        Ea014 ea014 = null;
        Ab50 ab50 = null;
        Aa50 aa50 = null;
        Iterator iter01 = null;
        int seqItemDoc = 1;
        if (ea01.getEa014s() != null && ea01.getEa014s().size() > 0) {
          // Colocando os itens do retorno de industrialização em ordem.
          TreeSet<Ea014> itensRetorno = new TreeSet<Ea014>(new Comparator<Ea014>() {
            public int compare(Ea014 obj1, Ea014 obj2) {
              Ea014 ea014Aux1 = obj1;
              Ea014 ea014Aux2 = obj2;

              if (ea014Aux1.getEa014seq().compareTo(ea014Aux2.getEa014seq()) == 0) {
                if (ea014Aux1.getAb50().getAb50codigo().compareTo(ea014Aux2.getAb50().getAb50codigo()) == 0) {
                  if (ea014Aux1.getAb15().getAb15codigo().compareTo(ea014Aux2.getAb15().getAb15codigo()) == 0) {
                    return ea014Aux1.getEa014num().compareTo(ea014Aux2.getEa014num());
                  }
                  else {
                    return ea014Aux1.getAb15().getAb15codigo().compareTo(ea014Aux2.getAb15().getAb15codigo());
                  }
                }
                else {
                  return ea014Aux1.getAb50().getAb50codigo().compareTo(ea014Aux2.getAb50().getAb50codigo());
                }
              }
              else {
                return ea014Aux1.getEa014seq().compareTo(ea014Aux2.getEa014seq());
              }
            }
          });
          itensRetorno.addAll(ea01.getEa014s());

          // Definindo o número do item do documento. Verifica-se se já existe itens no documento e o próximo número será a quantidade destes itens
          // mais um.
          if (ea01.getEa011s() != null && ea01.getEa011s().size() > 0) {
            seqItemDoc = ea01.getEa011s().size() + 1;
          }

          // Percorrendo os itens do retorno de industrialização e inserindo eles no documento.
          Ea011 itemDoc = null;
          for (iter01 = itensRetorno.iterator(); iter01.hasNext();) {
            ea014 = (Ea014) iter01.next();

            if (super.isCancelado()) throw new ThreadCanceladaException();
            super.setMensagem("Adicionando itens do retorno nos itens do documento - Item " + seqItemDoc);

            itemDoc = new Ea011();
            itemDoc.setEa011seq(seqItemDoc);

            ab50 = ea014.getAb50();
            aa50 = ab50.getAa50();

            itemDoc.setAb50(ab50);
            itemDoc.setEa011descr(aa50.getAa50descr());
            itemDoc.setEa011complem(aa50.getAa50complem());
            itemDoc.setEa011espec(aa50.getAa50espec());
            itemDoc.setEa011umf(ab50.getAb50umf());
            itemDoc.setEa011umv(ab50.getAb50umv());
            // Em documentos de entrada busca-se a UMC do item; não havendo, usa-se a UMU do item.
            // Em documentos de saída a UMC fica nula.
            if (ea01.getEa01oper().equals(0)) {
              String umc = ab501Dao.findUMCByIdItemANDUMU(ab50.getAb50id());
              itemDoc.setEa011umc(umc);
              if (umc == null) itemDoc.setEa011umc(ab50.getAb50umu());
            }
            else {
              itemDoc.setEa011umc(null);
            }
            itemDoc.setEa011umu(ab50.getAb50umu());
            itemDoc.setEa011umt(ab50.getAb50umt());
            itemDoc.setAb54(ea01.getEa01oper().equals(0) ? ab50.getAb54() : null);
            itemDoc.setAb19ByEa011local(ea01.getEa01oper().equals(0) ? ab50.getAb19ByAb50local() : null);
            itemDoc.setEa011lote(ea014.getEa014lote());
            itemDoc.setEa011serie(ea014.getEa014serie());
            itemDoc.setEa011ti(1);
            itemDoc.setAb15(ea014.getAb15());
            itemDoc.setEa011num(ea014.getEa014num());
            itemDoc.setAb80(ea01.getAb80ByEa01ent());
            itemDoc.setEa011dtentrega(null);
            itemDoc.setEa011dtfabric(null);
            itemDoc.setEa011dtvalid(null);
            itemDoc.setEa011ci(0);
            itemDoc.setAb10(ea014.getAb10());
            itemDoc.setEa011codenqlegal(ea014.getEa014codenqlegal());
            itemDoc.setAb55(itemDoc.getAb55());
            itemDoc.setAb19ByEa011csticms(ea014.getAb19ByEa014csticms());
            itemDoc.setAb19ByEa011cstipi(ea014.getAb19ByEa014cstipi());
            itemDoc.setAb19ByEa011cstpis(ea014.getAb19ByEa014cstpis());
            itemDoc.setAb19ByEa011cstcofins(ea014.getAb19ByEa014cstcofins());
            itemDoc.setAb19ByEa011csosn(ea014.getAb19ByEa014csosn());
            itemDoc.setAb13(ea014.getAb13());
            itemDoc.setAb19ByEa011natoper(ea014.getAb19ByEa014natoper());
            itemDoc.setEa011txcomis0(new Decimal(0));
            itemDoc.setEa011txcomis1(new Decimal(0));
            itemDoc.setEa011txcomis2(new Decimal(0));
            itemDoc.setEa011txcomis3(new Decimal(0));
            itemDoc.setEa011txcomis4(new Decimal(0));
            itemDoc.setEa011formula(0);
            itemDoc.setBa011(null);
            itemDoc.setEa011pedcli(null);
            Ab20 centroCusto = null;
            if (ea01.getEa01oper().equals(0)) {
              centroCusto = ab50.getAb20ByAb50cce();
            }
            else {
              centroCusto = ab50.getAb20ByAb50ccs();
            }
            // Caso não exista o centro de custo do item, coloca-se o centro de custo que está parametrizado.
            if (centroCusto == null) centroCusto = centroDefaultCusto;
            itemDoc.setAb20(centroCusto);
            itemDoc.setAb40(ea01.getEa01oper().equals(0) ? ab50.getAb40ByAb50nate() : ab50.getAb40ByAb50nats());
            itemDoc.setAb16(ea014.getAb16());
            itemDoc.setAb17(null);
            itemDoc.setAb36(null);
            itemDoc.setEa011codif(null);
            itemDoc.setEa011tanque(null);
            itemDoc.setEa01ByEa011docult(null);
            itemDoc.setEa011msg(null);
            itemDoc.setEa011precomax(new Decimal(0));
            itemDoc.setEa011precomin(new Decimal(0));
            itemDoc.setEa011totecf(null);
            itemDoc.setEa011aliqecf(null);
            itemDoc.setEa011soma(1);
            itemDoc.setEa011incentivo(ab50.getAb50incentivo());
            itemDoc.setEa011indiciss(ab50.getAb50indiciss());
            itemDoc.setEa011codtribiss(ab50.getAb50codtribiss());
            itemDoc.setEa011origemcred(0);
            itemDoc.setEa011clasreceita(0);
            itemDoc.setEa011motdeso(ea014.getMotdeso());
            itemDoc.setEa011itematend(0);
            itemDoc.setEa011indescala(0);

            // Iniciando os campos DataVector do item do documento.
            for (int x = 0; x < 130; x++) {
              itemDoc.setValor(x, new Decimal(0));
            }

            Decimal ea014qt = ea014.getEa014qt();
            Decimal ea014unit = ea014.getEa014unit();
            Decimal ea014total = ea014.getEa014total();

            itemDoc.setValor(campoQtdeFat.intValue(), ea014qt);
            itemDoc.setValor(campoQtdeDoc.intValue(), ea014qt);
            itemDoc.setValor(campoQtdeSce.intValue(), new Decimal(0));
            itemDoc.setValor(campoDocUnit.intValue(), ea014unit);
            itemDoc.setValor(campoDocTotal.intValue(), ea014total);

            // Calculando os campos do documento.
            calcularItens(itemDoc, ea01, ea012, logParam);

            // Zerando os campos DataVector menores ou iguais a -1.
            for (int x = 0; x < 130; x++) {
              Decimal valor = itemDoc.getValor(x);
              if (valor.compareTo(-1.0) <= 0) {
                valor = new Decimal(0);
              }
              itemDoc.setValor(x, valor);
            }

            // Adicionando o item ao documento e incrementando o número sequencial.
            ea01.addToEa011s(itemDoc);
            seqItemDoc++;
          }

          // Totalizando os itens do documento.
          totalizarItens(ea01);
        }

        if (ab18.getAb18sgc().compareTo(0) > 0) {
          // Contabilizando o documento e montando seus lançamentos.
          MultiKeyMap mapContabilizacao = contabilizar(ea01, 1);
          if (mapContabilizacao != null && mapContabilizacao.size() > 0) {
            Object chave = null;

            for (Iterator iter02 = mapContabilizacao.keySet().iterator(); iter02.hasNext();) {
              chave = iter02.next();

              Ea03 ea03 = new Ea03();
              ea03.setEa03lct(mapContabilizacao.getValorInteger(chave, "lct"));
              ea03.setAb21ByEa03ctadeb(ab21Dao.get(mapContabilizacao.getValorLong(chave, "ctadeb"), false));
              ea03.setAb21ByEa03ctacred(ab21Dao.get(mapContabilizacao.getValorLong(chave, "ctacred"), false));
              ea03.setEa03ctacc(mapContabilizacao.getValorInteger(chave, "ctacc"));
              ea03.setEa03valor(mapContabilizacao.getValorDecimal(chave, "valor"));
              ea03.setEa03ci(mapContabilizacao.getValorInteger(chave, "ci"));
              ea03.setEa03hist(mapContabilizacao.getValorString(chave, "hist"));
              ea03.setEa03origem(mapContabilizacao.getValorInteger(chave, "origem"));
              ea03.setEa03slf(mapContabilizacao.getValorInteger(chave, "slf"));

              Map mapCC = (Map) mapContabilizacao.getValueAt(chave, "mapCC");
              if (mapCC != null && mapCC.size() > 0) {
                for (Iterator iter03 = mapCC.keySet().iterator(); iter03.hasNext();) {
                  Long ab20id = (Long) iter03.next();
                  Ab20 ab20 = ab20Dao.get(ab20id, false);
                  if (ab20 == null) throw new ValidacaoException("Centro de custo não encontrado.");

                  Ea031 ea031 = ea031Dao.findByUniqueKey(ea03.getEa03id(), ab20.getAb20id());
                  if (ea031 == null) {
                    ea031 = new Ea031();
                  }
                  ea031.setAb20(ab20);
                  ea031.setEa031valor((Decimal) mapCC.get(ab20id));

                  ea03.addToEa031s(ea031);
                }
              }

              ea01.addToEa03s(ea03);
            }
          }

          // Gerando os lançamentos contábeis.
          gerarLctoContabil(ea01, "i", null, true);
        }
      }

      // Montando os documentos referenciados a partir dos itens do retorno de industrialização.
      if (ab18.getAb18retref().equals(1)) {
        MultiKeyMap mapTipoNum = new MultiKeyMap("tipo, numero, data, entidade");

        Ea014 ea014 = null;
        Ab15 ab15 = null;
        Integer ea014num = null;
        String tipoNum = null;
        Ab80 ab80 = null;
        Iterator iter01 = null;
        if (ea01.getEa014s() != null && ea01.getEa014s().size() > 0) {
          // Colocando os itens do retorno de industrialização em ordem.
          TreeSet<Ea014> itensRetorno = new TreeSet<Ea014>(new Comparator<Ea014>() {
            public int compare(Ea014 obj1, Ea014 obj2) {
              Ea014 ea014Aux1 = obj1;
              Ea014 ea014Aux2 = obj2;

              if (ea014Aux1.getEa014seq().compareTo(ea014Aux2.getEa014seq()) == 0) {
                if (ea014Aux1.getAb50().getAb50codigo().compareTo(ea014Aux2.getAb50().getAb50codigo()) == 0) {
                  if (ea014Aux1.getAb15().getAb15codigo().compareTo(ea014Aux2.getAb15().getAb15codigo()) == 0) {
                    return ea014Aux1.getEa014num().compareTo(ea014Aux2.getEa014num());
                  }
                  else {
                    return ea014Aux1.getAb15().getAb15codigo().compareTo(ea014Aux2.getAb15().getAb15codigo());
                  }
                }
                else {
                  return ea014Aux1.getAb50().getAb50codigo().compareTo(ea014Aux2.getAb50().getAb50codigo());
                }
              }
              else {
                return ea014Aux1.getEa014seq().compareTo(ea014Aux2.getEa014seq());
              }
            }
          });
          itensRetorno.addAll(ea01.getEa014s());

          for (iter01 = itensRetorno.iterator(); iter01.hasNext();) {
            ea014 = (Ea014) iter01.next();

            ab15 = ea014.getAb15();
            ea014num = ea014.getEa014num();
            ab80 = ea014.getAb80();
            tipoNum = ab15.getAb15codigo() + " " + ea014num + " " + (ab80 != null ? ab80.getAb80codigo() : "");

            if (!mapTipoNum.containsKey(tipoNum)) {
              mapTipoNum.put(tipoNum, "tipo", ab15);
              mapTipoNum.put(tipoNum, "numero", ea014num);
              mapTipoNum.put(tipoNum, "data", ea014.getEa014data());
              mapTipoNum.put(tipoNum, "entidade", ab80);
            }
          }

          if (mapTipoNum != null && mapTipoNum.size() > 0) {
            ListResultSet rs01 = null;
            Ea016 ea016 = null;

            for (iter01 = mapTipoNum.keySet().iterator(); iter01.hasNext();) {
              if (super.isCancelado()) throw new ThreadCanceladaException();
              super.setMensagem("Montando documentos referenciados dos itens de retorno");

              Object chave = iter01.next();

              ab15 = (Ab15) mapTipoNum.getValueAt(chave, "tipo");
              ea014num = mapTipoNum.getValorInteger(chave, "numero");
              ab80 = (Ab80) mapTipoNum.getValueAt(chave, "entidade");
              if (ab80 == null) throw new ValidacaoException("Não foi encontrada a entidade para fazer o referenciamento.");

              // Recuperando dados do documento do item, caso exista.
              rs01 = ea01Dao.findDocByTipoNumEntidade(ab15.getAb15id(), ea014num, ab80.getAb80id());
              if (rs01 != null && rs01.size() != 0) {
                ea016 = ea016Dao.findByUniqueKey(ea01.getEa01id(), ab15.getAb15id(), ea014num, ab80.getAb80id());
                if (ea016 == null) {
                  ea016 = new Ea016();
                }

                ea016.setAb15(ab15);
                ea016.setEa016num(ea014num);
                ea016.setEa016data(rs01.getDate(0, "ea01dtemis"));
                ea016.setAb80(ab80);
                ea016.setEa016ecfserie(rs01.getString(0, "ea01ecfserie"));

                ea01.addToEa016s(ea016);
              }
            }
          }
        }
      }

      // Manipulando o documento.
      manipularDocumento(ea01, true, "SRF0202-SRF0203-SRF0209", 1, 0, "i", 0);
    }
    catch (ValidacaoException e) {
      throw e;
    }
    catch (Exception e) {
      throw new Exception("Erro ao efetuar registro do retorno de industrialização.", e);
    }
  }
	private final Cb04DAO cb04Dao = RootDAO.factory.getCb04DAO();
	private final Cb041DAO cb041Dao = RootDAO.factory.getCb041DAO();
	private final Da304DAO da304Dao = RootDAO.factory.getDa304DAO();

	public void atualizarOE(List<Long> ides) throws Exception {
		
		Transaction transaction = null;
		
		try {
			transaction = openTransaction();
			transaction.beginTransaction();
			
			for (Long ea01id : ides) {
				
				Ea01 e = ea01Dao.get(ea01id, false);
				
				if (e != null) {
					e.setEa01emisoe(1);
					ea01Dao.saveOrUpdate(e);
				}
			}
			
			RootDAO.commit(transaction);
			
		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}

	/**
	 * Retira o pedido de compra das ordens de compra vinculadas a ele
	 */
	public void estornarOrdemCompraByPedidoCompra(Long ea01id, boolean gerado) throws Exception {

		Transaction transaction = null;
	
		try {
			transaction = openTransaction();
			transaction.beginTransaction();

			List cb04ids_ = cb041Dao.findIdsOCByIdPedido(ea01id);
			
			if (cb04ids_ != null && cb04ids_.size() > 0) {
				
				cb041Dao.updateRetiraPedidoCompra(ea01id);
	
				cb041Dao.updateRetiraItensPedidoCompra(ea01id);
				
				if (gerado) {
					// Retira a data de geração do pedido de compra das ordens de compra
					cb04Dao.updateRetirarDataGeracaoPedidoCompra(cb04ids_);
				}
			}

			RootDAO.commit(transaction);

		} catch (Exception e) {
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	
	}

    /**
     * Exclui documento nos vencimentos do contrato da tabela Da304
     */
    public void excluirDocumentoDeContrato(Long ea01id) throws Exception{
        
        Transaction transaction = null;

        try {

            transaction = openTransaction();
            transaction.beginTransaction();

            // Exclui documento de contrato
            Da304 da304 = da304Dao.findVctoByDocSRF(ea01id);
            if (da304 != null){
                if (da304.getDa02() == null) {
					da304Dao.delete(da304);
				}else {
					da304.setEa01(null);
					da304Dao.saveOrUpdate(da304);
				}
            }

            RootDAO.commit(transaction);

        } catch (Exception e) {
            RootDAO.rollback(transaction);
            throw e;
        } finally {
            RootDAO.closeSession(transaction);
        }

    }

    /**
     * Exclui documento nos vencimentos do contrato da tabela Da304
     */
    public void excluirDocumentoDeContrato(Ea01 e) throws Exception{
        this.excluirDocumentoDeContrato(e.getEa01id());
    }

    public void validarDataBloqueioDocumentoANDSLF(Ea01 documento) throws Exception, ValidacaoException{

		Integer num = documento.getEa01num();
		Integer oper = documento.getEa01oper();
		
		if (oper == null) {
			return;
		}else if (oper.equals(0) || oper.equals(1)) {
		
			// Valida data de bloqueio passada SRF-DATABLOQDOC
			SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
			
			Calendar calDocumento = null;

			if (oper.equals(0)) {

				Date dtEntrada = documento.getEa01dtes();					
				if (dtEntrada == null) {
					throw new ValidacaoException("Necessário informar a data de entrada para documentos de entrada.");
				}

				calDocumento = new GregorianCalendar();
				calDocumento.setTime(dtEntrada);
				MetodosDiversos.zerarTempoCalendar(calDocumento);

			}else {
				
				Date emis = documento.getEa01dtemis();					
				if (emis == null) {
					throw new ValidacaoException("Necessário informar a data de emissão para documentos de saída.");
				}

				calDocumento = new GregorianCalendar();
				calDocumento.setTime(emis);
				MetodosDiversos.zerarTempoCalendar(calDocumento);
			}
									
			Date data = null;
			
			try {
				data = ab01Dao.findOneDateByCcp("DATABLOQDOC",  "SRF");
			} catch (Exception e) {
				throw new ValidacaoException(e.getMessage());
			}

			Calendar calParametroSRF_DATABLOQDOC = null;
			if (data == null) {
				throw new ValidacaoException("Não há data informada no parâmetro SRF-DATABLOQDOC.");
			}else {
				calParametroSRF_DATABLOQDOC = new GregorianCalendar();
				calParametroSRF_DATABLOQDOC.setTime(data);
				MetodosDiversos.zerarTempoCalendar(calParametroSRF_DATABLOQDOC);
				
				if (calDocumento.compareTo(calParametroSRF_DATABLOQDOC) <= 0) {
					throw new ValidacaoException("Documento " + ((num == null || num.compareTo(0) <= 0) ? "" : ((num +" "))) + "com data inferior ou igual a data de bloqueio " + sdf1.format(calParametroSRF_DATABLOQDOC.getTime()) + "\ndefinida no parâmetro SRF-DATABLOQDOC não pode ser processado.");
				}
	
			}
			
			
			// Valida data de bloqueio passada SLF-DATABLOQLCT
			Integer slf = documento.getEa01slf();
			Integer ls = documento.getEa01ls();

			if (	(slf != null && slf.compareTo(0) > 0)
				||	(ls != null && ls.compareTo(0) > 0)) {
				
				Date data2 = null;
				
				try {
					data2 = ab01Dao.findOneDateByCcp("DATABLOQLCT",  "SLF");
				} catch (Exception e) {
					throw new ValidacaoException(e.getMessage());
				}

				Calendar calParametroSLF_DATABLOQLCT = null;
				if (data2 == null) {
					throw new ValidacaoException("Não há data informada no parâmetro SLF-DATABLOQLCT.");
				}else {
					calParametroSLF_DATABLOQLCT = new GregorianCalendar();
					calParametroSLF_DATABLOQLCT.setTime(data2);
					MetodosDiversos.zerarTempoCalendar(calParametroSLF_DATABLOQLCT);
					
					if (calDocumento.compareTo(calParametroSLF_DATABLOQLCT) <= 0) {
						throw new ValidacaoException("Documento " + ((num == null || num.compareTo(0) <= 0) ? "" : ((num +" "))) + "com data inferior ou igual a data de bloqueio " + sdf1.format(calParametroSLF_DATABLOQLCT.getTime()) + "\ndefinida no parâmetro SLF-DATABLOQLCT não pode ser processado.");
					}
	
				}
				
				if (documento.getEa04s() != null && documento.getEa04s().size() > 0) {
					for (Ea04 ea04 : documento.getEa04s()) {
	
						Calendar cal = new GregorianCalendar();
						
						Date dataLivroFiscal = ea04.getEa04data();					
						if (dataLivroFiscal == null) {
							throw new ValidacaoException("Necessário informar a data de lançamento do livro fiscal.");
						}
	
						cal.setTime(dataLivroFiscal);
						MetodosDiversos.zerarTempoCalendar(cal);
						
						if (cal.compareTo(calParametroSLF_DATABLOQLCT) <= 0) {
							throw new ValidacaoException("Documento " + ((num == null || num.compareTo(0) <= 0) ? "" : ((num +" "))) + "com data de lançamento do livro fiscal inferior ou igual a data de bloqueio\n" + sdf1.format(calParametroSLF_DATABLOQLCT.getTime()) + " definida no parâmetro SLF-DATABLOQLCT não pode ser processado.");
						}
					}
				}
				
			}	

			
		}
	}
	
	public Set<String> getSetNaoSoma(String ccp){
		
		if (ccp == null || ccp.length() == 0){
			return null;
		}

		StringToken st = new StringToken(ccp, ";");
		List<String> opers = st.getTexts();
				
		Set<String> notSum = new HashSet<String>();
		notSum.addAll(opers);
		return notSum;
	}

	public boolean isSoma(Integer oper, Set<String> notSum){
			
		if (notSum == null || notSum.size() == 0){
			return true;
		}

		if (notSum.contains(oper.toString())){
			return false;
		}else{
			return true;
		}
	}

	public boolean gerarXMLB2B(Long ea01id, boolean marked) throws Exception, ValidacaoException {
		
		return gerarXMLB2B(ea01Dao.get(ea01id, false), marked);
	}

	public boolean gerarXMLB2B(Ea01 documento, boolean marked) throws Exception, ValidacaoException {
		
		if (documento == null) {
			return false;
		}
		
		// Verifica se parâmetro foi preenchido pelo usuário
		String pathB2B = ab01Dao.findOneStringByCcp("PATHB2BAENVIAR", "SCV");
		if (pathB2B == null || pathB2B.length() == 0) {
			if (marked) {
				throw new ValidacaoException("Parâmetro SCV-PATHB2BAENVIAR não foi encontrado.");
			}else {
				return false;
			}
		}
		
		File path = new File(pathB2B);
		if (!path.exists()) {
			throw new ValidacaoException("O diretório dos XMLs B2B a gerar/enviar, informado no parâmetro SCV-PATHB2BAENVIAR, não foi encontrado.");
		}

		// Verifica operação do documento (2-Pedido de Compra, 3-Pedido de Venda)
		Integer oper = documento.getEa01oper();
		if (!oper.equals(2) && !oper.equals(3)) {
			if (marked) {
				throw new ValidacaoException("O documento deve ser Pedido de Compra ou Pedido de Venda para gerar XML B2B.");
			}else {
				return false;
			}
		}
		
		if (getVariaveisDoSistema().getEmpresaAtiva().getAa65ni() == null) {
			if (marked) {
				throw new ValidacaoException("A empresa ativa deve conter NI (CNPJ).");
			}else {
				return false;
			}
		}

		if (documento.getAb80ByEa01ent() == null) {
			if (marked) {
				throw new ValidacaoException("O documento deve conter a entidade para gerar o XML B2B.");
			}else {
				return false;
			}
		}
		if (documento.getAb15ByEa01tipo() == null) {
			if (marked) {
				throw new ValidacaoException("O documento deve conter o tipo de documento para gerar o XML B2B.");
			}else {
				return false;
			}
		}
		
		if (documento.getAb80ByEa01ent().getAb80b2b().equals(0)) {
			if (marked) {
				throw new ValidacaoException("A entidade do documento não está configurada para gerar XML B2B.");
			}else {
				return false;
			}
		}
		
		if (documento.getAb15ByEa01tipo().getAb15b2b().equals(0)) {
			if (marked) {
				throw new ValidacaoException("O tipo de documento não está configurado para gerar XML B2B.");
			}else {
				return false;
			}
		}
		
		// Verifica existência de itens no documento
		Set<Ea011> ea011s = documento.getEa011s();
		if (ea011s == null || ea011s.size() == 0) {
			if (marked) {
				throw new ValidacaoException("O documento deve conter pelo menos um item para gerar XML B2B.");
			}else {
				return false;
			}			
		}
		
		if (documento.getEa01aprovdata() == null) {
			if (marked) {
				throw new ValidacaoException("O documento deve estar totalmente aprovado para gerar XML B2B.");
			}else {
				return false;
			}			
		}

		if (documento.getEa01dtdesbloq() == null) {
			if (marked) {
				throw new ValidacaoException("O documento deve estar totalmente desbloqueado para gerar XML B2B.");
			}else {
				return false;
			}			
		}
		
		this.gerarArquivoXMLB2B(documento, pathB2B);
		return true;
	}
	
	public String gerarArquivoXMLB2B(Ea01 documento, String path) throws Exception, ValidacaoException {
		
		// Formata datas
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd/MM/yyyy");
		
		// Configura ElementXML
		ElementXML B2B = new ElementXML("B2B");
		B2B.addCaracterSubstituir('\n', "");
		B2B.addCaracterSubstituir('Ç', "C");
		B2B.addCaracterSubstituir('ç', "c");
		B2B.addCaracterSubstituir('<', "&lt;");
		B2B.addCaracterSubstituir('>', "&gt;");
		B2B.addCaracterSubstituir('&', "&amp;");
		B2B.addCaracterSubstituir('"', "&quot;");
		B2B.addCaracterSubstituir('\'', "&#39;");
		B2B.setNamespace("http://www.schemas.example/dxml/XMLSchemaB2B.xsd");
		
		// Valores do comprador
		String cpf_cnpj_comprador = null;
		String nome_comprador = null;

		// Valores do vendedor
		String cpf_cnpj_vendedor = null;
		String nome_vendedor = null;
		
		Aa65 empresa = getVariaveisDoSistema().getEmpresaAtiva();
		Aa80 pessoa = documento.getAb80ByEa01ent().getAa80();
		
		// Pedido de Compra: a empresa ativa é a compradora
		if (documento.getEa01oper().equals(2)) {
			cpf_cnpj_comprador = StringUtils.filtrarNumeros(empresa.getAa65ni());
			nome_comprador = empresa.getAa65rs();
			cpf_cnpj_vendedor = StringUtils.filtrarNumeros(pessoa.getAa80ni());
			nome_vendedor = pessoa.getAa80nome();
		}else {
			cpf_cnpj_comprador = StringUtils.filtrarNumeros(pessoa.getAa80ni());
			nome_comprador = pessoa.getAa80nome();
			cpf_cnpj_vendedor = StringUtils.filtrarNumeros(empresa.getAa65ni());
			nome_vendedor = empresa.getAa65rs();
		}
		
		// Valores do documento
		Ab15 tipoDoc = documento.getAb15ByEa01tipo();
		
		ElementXML comprador = B2B.addFilho("comprador");
		comprador.addFilho("cnpj"	, cpf_cnpj_comprador	, true);
		comprador.addFilho("nome"	, nome_comprador		, false);
		
		ElementXML vendedor = B2B.addFilho("vendedor");
		vendedor.addFilho("cnpj"	, cpf_cnpj_vendedor		, true);
		vendedor.addFilho("nome"	, nome_vendedor			, false);
		
		ElementXML doc = B2B.addFilho("documento");
		doc.addFilho("num"			, documento.getEa01num(), 		  true);
		doc.addFilho("nome"			, tipoDoc.getAb15nome(), 		  false);
		doc.addFilho("tipodoc"		, tipoDoc.getAb15codigo(), 		  false);

		// Valores da condição comercial (PCD, condição de pagamento, tabela de preço)
		ElementXML comercial = B2B.addFilho("comercial");
		comercial.addFilho("pcd"	, documento.getAb18().getAb18codigo(),  false);
		comercial.addFilho("condpgto", documento.getAb31() != null ? documento.getAb31().getAb31codigo() : null, false);
		comercial.addFilho("tabpreco" , documento.getAb60() != null ? documento.getAb60().getAb60codigo() : null, false);

		TreeSet<Ea011> itens = new TreeSet<Ea011>(new Comparator<Ea011>() {
			
			@Override
			public int compare(Ea011 o1, Ea011 o2) {
				
				return o1.getEa011seq().compareTo(o2.getEa011seq());
			}
		});

		itens.addAll(documento.getEa011s());
		
		Decimal ndecphqt = ab01Dao.findOneDecimalByCcp("CAMPOQTDEFAT", "CAS");
		if (ndecphqt == null) {
			throw new ValidacaoException("Parâmetro CAMPOQTDEFAT não encontrado.");
		}

		Decimal ndecphvu = ab01Dao.findOneDecimalByCcp("CAMPODOCUNIT", "CAS");
		if (ndecphvu == null) {
			throw new ValidacaoException("Parâmetro CAMPODOCUNIT não encontrado.");
		}
		
		ElementXML itensX = B2B.addFilho("itens");
		for (Ea011 item : itens) {

			ElementXML itemX = itensX.addFilho("item");
			itemX.addFilho("seq"	, item.getEa011seq(), true);
			itemX.addFilho("codigo"	, item.getAb50().getAb50codigo(), true);
			itemX.addFilho("descr"	, item.getEa011descr(), false);
			itemX.addFilho("unid"	, documento.getEa01oper().equals(Integer.valueOf(2)) ? item.getEa011umc() : item.getEa011umv(), true);

			itemX.addFilho("qtde"	, item.getValor(Integer.valueOf(ndecphqt.intValue())), true);
			
			itemX.addFilho("unit"	, item.getValor(Integer.valueOf(ndecphvu.intValue())), true);
			itemX.addFilho("dtentrega", (item.getEa011dtentrega() != null ? sdf1.format(item.getEa011dtentrega()) : null), false);
		}
		
		if (documento.getEa01obs4() != null && documento.getEa01obs4().length() > 0) {
			ElementXML observacao = B2B.addFilho("observacao");
			observacao.addFilho("obs"	, documento.getEa01obs4(), true);
		}
		
		if (path != null) {
			
			String nomeArquivo = StringUtils.filtrarNumeros(empresa.getAa65ni()) + "-" + documento.getAb15ByEa01tipo().getAb15codigo() + "-" + documento.getEa01num();
			
			// Grava em arquivo temporário e depois renomeia para o XML definitivo
			String nomeArquivoXMLTemp = path + File.separator + nomeArquivo + "-b2b.tmp";
			B2B.write(nomeArquivoXMLTemp);
			
			File f1 = new File(nomeArquivoXMLTemp);
			
			File f2 = new File(path + File.separator + nomeArquivo + "-b2b.xml");
			if (f2.exists()) {
				f2.delete();
			}
			
			f1.renameTo(f2);
		}

		
		return B2B.toString();
	}
	
	public MultiKeyMap obterListaB2B(File[] files, int operacao) throws Exception, ValidacaoException{
		
		MultiKeyMap mapa = null;

		String ni_empresa_ativa = this.getVariaveisDoSistema().getEmpresaAtiva().getAa65ni();
		
		if (ni_empresa_ativa == null) {
			throw new ValidacaoException("A empresa ativa não possui CNPJ/CPF cadastrado para que seja feita a busca\ndos XMLs de B2B pertencentes a ela.");
		}

		String cnpj_empresa_ativa = StringUtils.filtrarNumeros(ni_empresa_ativa);

		int i = 1;
		if (files != null && files.length > 0) {
			
			for (File file : files) {

				if (file.exists()) {
					try {
						
						ElementXML xml = new ElementXML(file);
						
						if (xml.getElement().getName().equals("B2B")) {
							
							if (mapa == null) {
								mapa = new MultiKeyMap("nome, cnpj, num, documento, tipodoc, pcd, condpgto, tabpreco, arquivoxml");
							}

							ElementXML comprador = xml.getChild("comprador");
							if (comprador != null) {
								ElementXML vendedor = xml.getChild("vendedor");
								if (vendedor != null) {
									ElementXML documento = xml.getChild("documento");
									if (documento != null) {
										ElementXML comercial = xml.getChild("comercial");
										if (comercial != null) {
											
											String nome_comprador = comprador.getChild("nome").getValue(); 
											String cnpj_comprador = comprador.getChild("cnpj").getValue(); 
											String nome_vendedor = vendedor.getChild("nome").getValue(); 
											String cnpj_vendedor = vendedor.getChild("cnpj").getValue(); 
											Integer num = Integer.parseInt(documento.getChild("num").getValue()); 
											String nome_doc = documento.getChild("nome").getElement() != null ? documento.getChild("nome").getValue() : null; 
											String tipodoc = documento.getChild("tipodoc").getElement() != null ? documento.getChild("tipodoc").getValue() : null; 
											String pcd = comercial.getChild("pcd").getElement() != null ? comercial.getChild("pcd").getValue() : null; 
											String condpgto = comercial.getChild("condpgto").getElement() != null ? comercial.getChild("condpgto").getValue() : null; 
											String tabpreco = comercial.getChild("tabpreco").getElement() != null ? comercial.getChild("tabpreco").getValue() : null; 
										
											String nome = null;
											String cnpj = null;
											
											// 2-Pedido de Compra: a empresa ativa deve ser a compradora
											if (operacao == 2) {
												
												if (cnpj_empresa_ativa.equals(cnpj_comprador)) {
													
													nome = nome_vendedor;
													cnpj = cnpj_vendedor;
												}else {
													continue;
												}
												
											// 3-Pedido de Venda: a empresa ativa deve ser a vendedora
											}else if (operacao == 3) {
												
												if (cnpj_empresa_ativa.equals(cnpj_vendedor)) {
													
													nome = nome_comprador;
													cnpj = cnpj_comprador;
												}else {
													continue;
												}
												
											}else {
												throw new ValidacaoException("Somente operação 2-Pedido de Compra e 3-Pedido de Venda são permitidas para importação de XML B2B.");
											}
											
											mapa.put(Integer.valueOf(i), "nome", nome);
											mapa.put(Integer.valueOf(i), "cnpj", cnpj);
											mapa.put(Integer.valueOf(i), "num", num);
											mapa.put(Integer.valueOf(i), "documento", nome_doc);
											mapa.put(Integer.valueOf(i), "tipodoc", tipodoc);
											mapa.put(Integer.valueOf(i), "pcd", pcd);
											mapa.put(Integer.valueOf(i), "condpgto", condpgto);
											mapa.put(Integer.valueOf(i), "tabpreco", tabpreco);

											mapa.put(Integer.valueOf(i), "arquivoxml", file.getCanonicalPath());

											i++;
										}
									}
								}
							}
						}
					} catch (ValidacaoException v) {
						throw new ValidacaoException(v.getMessage());
					} catch (Exception e) {
						throw new Exception("Problema encontrado no arquivo " + file.getCanonicalPath() + "." ,e);
					}
				}
			}
		}
			
		return mapa;
	}

	public MultiKeyMap obterListaItensB2B(String arquivoXML, Long ab56id) throws Exception, ValidacaoException{
		
		MultiKeyMap mapa = null;
	
		File arq = new File(arquivoXML);
		if (!arq.exists()) {
			throw new ValidacaoException("Arquivo: " + arquivoXML + "\nnão encontrado ou já processado.");
		}if (!arq.canWrite()) {
			throw new ValidacaoException("Arquivo: " + arquivoXML + "\nnão pode ser lido, pois está sendo processado em outro terminal.");
		}
		
		Ab56 ab56 = ab56Dao.findByUniqueKey(ab56id);
		
		ElementXML xml = new ElementXML(arq);
		
		Set<String> cs = new HashSet<String>();
		
		if (xml.getElement().getName().equals("B2B")) {
			
			ElementXML itens = xml.getChild("itens");
			
			List<ElementXML> children = itens.getChildrens("item");
			if (children != null && children.size() > 0) {
				
				for (ElementXML item : children) {
					if (mapa == null) {
						mapa = new MultiKeyMap("cProd, xProd, cadastrado");
					}
					
					Integer nItem = Integer.parseInt(item.getChild("seq").getValue());
					String cProd = item.getChild("codigo").getValue();
					String xProd = item.getChild("descr").getElement() != null ? item.getChild("descr").getValue() : null;
					
					if (cs.contains(cProd)) {
						continue;
					}
					
					mapa.put(nItem, "cProd", cProd);
					mapa.put(nItem, "xProd", xProd);

					mapa.put(nItem, "cadastrado", Integer.valueOf(0));
					
					// Verifica se item está cadastrado
					mapa.put(nItem, "cadastrado", Integer.valueOf(ab561Dao.findByUniqueKey((ab56 != null ? ab56.getAb56id() : null), cProd) != null ? 1 : 0));

					cs.add(cProd);
				}
			}
		}
		
		return mapa;
		
	}
	private final Ab562DAO ab562Dao = RootDAO.factory.getAb562DAO();
	private final Ab563DAO ab563Dao = RootDAO.factory.getAb563DAO();
	private final Ab564DAO ab564Dao = RootDAO.factory.getAb564DAO();
	private final Ab565DAO ab565Dao = RootDAO.factory.getAb565DAO();

	public MultiKeyMap obterListaUnidadesMedidaItensB2B(String arquivoB2B, Long ab18id) throws Exception, ValidacaoException {

		MultiKeyMap unidadeMedidaComprador = null;
		File file = new File(arquivoB2B);

		if (!file.exists()) {
			throw new ValidacaoException("Arquivo: " + arquivoB2B + "\nn\u00e3o encontrado ou j\u00e1 processado.");
		} else {

			if (!file.canWrite()) {
				throw new ValidacaoException("Arquivo: " + arquivoB2B + "\nn\u00e3o pode ser lido, pois est\u00e1 sendo processado em outro terminal.");
			}
		}

		Ab56 ab56 = ab56Dao.findByUniqueKey(ab18id);
		ElementXML elementXml = null;

		List xmlItens = null;
		Set set = new HashSet();

		elementXml = new ElementXML(file);

		if (elementXml.getElement().getName().equals("B2B")) {

			xmlItens = elementXml.getChild("itens").getChildrens("item");

			if (xmlItens != null && xmlItens.size() > 0) {

				Iterator itens = xmlItens.iterator();

				while (itens.hasNext()) {

					if (unidadeMedidaComprador == null) {

						unidadeMedidaComprador = new MultiKeyMap("uCom, cadastrado");
					}

					ElementXML item = (ElementXML) itens.next();
					Integer seq = Integer.parseInt(item.getChild("seq").getValue());
					String unMed = item.getChild("unid").getValue();

					if (unMed != null && !set.contains(unMed)) {

						unidadeMedidaComprador.put(seq, "uCom", unMed);

						// Valida se o item está cadastrado
						unidadeMedidaComprador.put(seq, "cadastrado", Integer.valueOf(0));
						Ab562 ab562 = ab562Dao.findByUniqueKey(ab56 != null ? ab56.getAb56id() : null, unMed);
						if (ab562 != null) {
							unidadeMedidaComprador.put(seq, "cadastrado", Integer.valueOf(1));
						}

						set.add(unMed);
					}
				}
			}
		}

		return unidadeMedidaComprador;
	}

	public MultiKeyMap obterPCDCondPgtoTabPrecoB2B(String arquivoB2B, Long ab18id) throws Exception, ValidacaoException {

		MultiKeyMap dadosComerciais = null;
		File file = new File(arquivoB2B);

		if (!file.exists()) {
			throw new ValidacaoException("Arquivo: " + arquivoB2B + "\nn\u00e3o encontrado ou j\u00e1 processado.");
		} else {

			if (!file.canWrite()) {
				throw new ValidacaoException("Arquivo: " + arquivoB2B + "\nn\u00e3o pode ser lido, pois est\u00e1 sendo processado em outro terminal.");
			}
		}

		Ab56 ab56 = ab56Dao.findByUniqueKey(ab18id);
		ElementXML elementXml = null;

		elementXml = new ElementXML(file);

		if (elementXml.getElement().getName().equals("B2B")) {

			ElementXML comercial = elementXml.getChild("comercial");

			String nPedidoDeCompra = (comercial.getChild("pcd").getElement() != null) ? comercial.getChild("pcd").getValue()
					: null;
			String condPgto = (comercial.getChild("condpgto").getElement() != null) ? comercial.getChild("condpgto").getValue() : null;
			String tabPreco = (comercial.getChild("tabpreco").getElement() != null) ? comercial.getChild("tabpreco").getValue() : null;

			if (nPedidoDeCompra == null && condPgto == null && tabPreco == null) {
				return null;
			}

			dadosComerciais = new MultiKeyMap("codigo, cadastrado");

			if (nPedidoDeCompra != null) {

				//Valida se o nPedido está cadastrado
				String key = "pcd";
				dadosComerciais.put(key, "codigo", nPedidoDeCompra);
				dadosComerciais.put(key, "cadastrado", Integer.valueOf(0));
				Ab564 ab564 = ab564Dao.findByUniqueKey(ab56 != null ? ab56.getAb56id() : null, nPedidoDeCompra);
				if (ab564 != null) {
					dadosComerciais.put(key, "cadastrado", Integer.valueOf(1));
				}

			}

			if (condPgto != null) {

				//Valida se a cond. pgto. está cadastrada
				String key = "condpgto";
				dadosComerciais.put(key, "codigo", condPgto);
				dadosComerciais.put(key, "cadastrado", Integer.valueOf(0));
				Ab565 ab565 = ab565Dao.findByUniqueKey(ab56 != null ? ab56.getAb56id() : null, condPgto);
				if (ab565 != null) {
					dadosComerciais.put(key, "cadastrado", Integer.valueOf(1));
				}
			}

			if (tabPreco != null) {

				//Valida se a tabela de preço está cadastrada
				String key = "tabpreco";
				dadosComerciais.put(key, "codigo", tabPreco);
				dadosComerciais.put(key, "cadastrado", Integer.valueOf(0));
				Ab563 ab563 = ab563Dao.findByUniqueKey(ab56 != null ? ab56.getAb56id() : null, tabPreco);
				if (ab563 != null) {
					dadosComerciais.put(key, "cadastrado", Integer.valueOf(1));
				}
			}
		}

		return dadosComerciais;
	}

	public void gravarDadosComerciais(Long ab18id, String nPedidoCompra, Ab18 pcd, String condPgto, Ab31 pgto,
			String tabPreco, Ab60 tabela) throws ThreadCanceladaException, ValidacaoException, Exception {

		Transaction trn = null;

		try {

			trn = super.openTransaction();
			trn.beginTransaction();

			Ab80 ab80 = ab80Dao.load(ab18id);

			Ab56 ab56 = ab56Dao.findByUniqueKey(ab18id);

			if (ab56 == null) {

				ab56 = new Ab56();
				ab56.setAb80(ab80);
				ab56.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(ab56.getNomeEmpCentralizadora()));
			}

			boolean dadosCadastrados = false;

			if (nPedidoCompra != null && pcd != null) {

				Ab564 ab564 = new Ab564();
				ab564.setAb564pcdent(nPedidoCompra);
				ab564.setAb18(pcd);
				ab56.addToAb564s(ab564);

				dadosCadastrados = true;
			}

			if (condPgto != null && pgto != null) {

				Ab565 ab565 = new Ab565();
				ab565.setAb565cpent(condPgto);
				ab565.setAb31(pgto);
				ab56.addToAb565s(ab565);

				dadosCadastrados = true;
			}

			if (tabPreco != null && tabela != null) {

				Ab563 ab563 = new Ab563();
				ab563.setAb563tabent(tabPreco);
				ab563.setAb60(tabela);
				ab56.addToAb563s(ab563);

				dadosCadastrados = true;
			}

			if (!dadosCadastrados) {
				throw new ValidacaoException("Nenhum dado comercial foi cadastrado.");
			}

			ab56Dao.saveOrUpdate(ab56);
			RootDAO.commit(trn);

		} catch (Exception e) {
			RootDAO.rollback(trn);
			throw e;
		} finally {
			RootDAO.closeSession(trn);
		}
	}


    /**
     * Método utilizado pela importação de XML B2B. Ele gera um documento ea01 a partir de um XML B2B válido. <br>
     */
    public Ea01 gerarDocEa01ByXMLB2B(String pathXMLB2B, Ab80 entidade, Ab18 objPcdAbAbs, Ab31 objCpgto, Ab60 objTabPrecoPadrao, int oper, final int tipoEnt) throws Exception, ValidacaoException, ThreadCanceladaException {
        if (super.isCancelado()) {
            throw new ThreadCanceladaException();
        }

        String params = "";
        super.setMensagem("Obtendo parâmetros, lendo e bloqueando XML");

        // parâmetros
        final String paramCcus = oper == 2 ? "CCUSTOCOMPRA" : "CCUSTOVENDA";
        final String paramCcus_CCP = ab01Dao.findOneStringByCcp(paramCcus, "SCV");
        Ab20 objCCusPadrao = ab20Dao.findByUniqueKey(paramCcus_CCP);

        // o arquivo precisa existir e poder ser gravado (não estar em processamento em outro terminal)
        File fXMLB2B = new File(pathXMLB2B);
        if (!fXMLB2B.exists()) {
            throw new ValidacaoException("Arquivo: " + pathXMLB2B + "\nnão encontrado ou já processado.");
        }
        if (!fXMLB2B.canWrite()) {
            throw new ValidacaoException("Arquivo: " + pathXMLB2B + "\nnão pode ser lido, pois está sendo processado em outro terminal.");
        }

        // qtdefat e campo de preço unitário parâmetros
        params = "CAMPOQTDEFAT";
        Decimal qtdeFat = ab01Dao.findOneDecimalByCcp(params, "CAS");
        if (qtdeFat == null) {
            throw new ValidacaoException("Parâmetro " + params + " - " + "CAS" + " não encontrado.");
        }
        //
        params = "CAMPODOCUNIT";
        Decimal docUnit = ab01Dao.findOneDecimalByCcp(params, "CAS");
        if (docUnit == null) {
            throw new ValidacaoException("Parâmetro " + params + " - " + "CAS" + " não encontrado.");
        }

        if (entidade == null) {
            throw new ValidacaoException("Entidade não encontrada para gerar o documento a partir do xml B2B.");
        }

        // Inicializa as variáveis de B2B
        ElementXML EDI = new ElementXML(fXMLB2B);

        // verifica se está sendo lido um xml válido do b2b
        if (!EDI.getElement().getName().equals("B2B")) {
            throw new ValidacaoException("O arquivo informado não é um xml B2B válido.");
        }

        // documento.
        ElementXML documento_B2B = EDI.getChild("documento");
        Integer b2b_num = Integer.parseInt(documento_B2B.getChild("num").getValue());
        String b2b_nome = (documento_B2B.getChild("nome").getElement() != null ? documento_B2B.getChild("nome").getValue() : null);
        String b2b_tipodoc = (documento_B2B.getChild("tipodoc").getElement() != null ? documento_B2B.getChild("tipodoc").getValue() : null);

        // comercial
        ElementXML comercial_B2B = EDI.getChild("comercial");

        // Observação
        ElementXML obsB2B = (EDI.getChild("observacao").getElement() != null ? EDI.getChild("observacao") : null);
        String b2b_obs = (obsB2B != null ? (obsB2B.getChild("obs").getElement() != null ? obsB2B.getChild("obs").getValue() : null) : null);


        // pega o vo AB56 de acordo com o AB80
        Ab56 objAb56 = ab56Dao.findByUniqueKey(entidade.getAb80id());

        // PCD: primeiro o do configurador B2B, depois o informado e por fim o da entidade
        Ab18 objPcdAb = null;
        String codPcdXmlEdi = comercial_B2B.getChild("pcd").getElement() != null ? comercial_B2B.getChild("pcd").getValue() : null;
        Ab564 ab564 = ab564Dao.findByUniqueKey(objAb56 != null ? objAb56.getAb56id() : null, codPcdXmlEdi);
        if (ab564 != null) {
            objPcdAb = ab564.getAb18();
        }
        if (objPcdAb == null) {
            objPcdAb = objPcdAbAbs;
        }

        // se não foi encontrado pelo configurador nem pelo informado então obter pela entidade.
        if (objPcdAb == null) {
            if (tipoEnt == 0) {
                // pega do cliente
                objPcdAb = entidade.getAb18ByAb80cpcd();
            } else if (tipoEnt == 1) {
                // pega do fornecedor
                objPcdAb = entidade.getAb18ByAb80fpcd();
            } else {
                throw new ValidacaoException("Somente Tipo entidade 0-Cliente e 1-Fornecedor são permitidos para importação de XML B2B.");
            }
        }

        if (objPcdAb == null) {
            throw new ValidacaoException("PCD não encontrado no XML, no Configurador B2B ou na entidade.");
        }

        // a operação de compra e venda deve coincidir com o pcd da compra venda
        if (oper == 2) {
            // operação deve ser pedido de compra
            if (objPcdAb.getAb18oper().equals(2) == false) {
                throw new ValidacaoException("O PCD obtido não é de pedido de compra.");
            }
        } else if (oper == 3) {
            // operação deve ser pedido de venda
            if (objPcdAb.getAb18oper().equals(3) == false) {
                throw new ValidacaoException("O PCD obtido não é de pedido de venda.");
            }
        } else {
            throw new ValidacaoException("Somente operações de 2-Pedido de Compra e 3-Pedido de Venda são permitidas para importação de XML B2B.");
        }


        // inicializa o vo AB31 de acordo com o que a empresa obteve no configurador.
        Ab31 objCpg = null;
        String codCpgXmlEdi = comercial_B2B.getChild("condpgto").getElement() != null ? comercial_B2B.getChild("condpgto").getValue() : null;
        Ab565 ab565 = ab565Dao.findByUniqueKey(objAb56 != null ? objAb56.getAb56id() : null, codCpgXmlEdi);
        if (ab565 != null) {
            objCpg = ab565.getAb31();
        }
        if (objCpg == null) {
            objCpg = objCpgto;
        }

        // inicializa o ab60 de acordo com o que a empresa obteve no configurador
        Ab60 objTabPreco = null;
        String codTabPrecoXmlEdi = comercial_B2B.getChild("tabpreco").getElement() != null ? comercial_B2B.getChild("tabpreco").getValue() : null;
        Ab563 ab563 = ab563Dao.findByUniqueKey(objAb56 != null ? objAb56.getAb56id() : null, codTabPrecoXmlEdi);
        if (ab563 != null) {
            objTabPreco = ab563.getAb60();
        }
        if (objTabPreco == null) {
            objTabPreco = objTabPrecoPadrao;
        }

        super.setMensagem("Lendo e gerando documento");

        // gerando registro ead
        Ea01 gravacao = new Ea01();

        // adicionando ead012
        Ea012 objEA012 = new Ea012();
        gravacao.addToEa012s(objEA012);

        gravacao.setEa01obs4(b2b_obs);

        // Complementa com o tipo de documento e nome
        StringBuilder obs = new StringBuilder("Documento na entidade: " + StringUtils.ajustarCampo(b2b_num, 9));
        if (b2b_tipodoc != null || b2b_nome != null) {
            obs.append(" - Tipo: ");

            if (b2b_tipodoc != null) {
                obs.append(b2b_tipodoc);

                if (b2b_nome != null) {
                    obs.append(" - ");
                }
            }

            if (b2b_nome != null) {
                obs.append(b2b_nome);
            }
        }

        // Mensagem inicial informando que o documento foi aberto na importação do B2B.
        gravacao.setEa01obs3("Documento criado na importação de XML B2B.\n" + obs.toString());

        // vo de pcd
        gravacao.setAb18(objPcdAb);
        gravacao.setEa01oper(objPcdAb.getAb18oper());
        gravacao.setEa01tipooper(objPcdAb.getAb18tipooper());

        // cpgto e tabela de preco
        gravacao.setAb31(objCpg);
        gravacao.setAb60(objTabPreco);


        // definições de valores padrões para campos
        gravacao.setEa01emissao(0);
        gravacao.setEa01tipoent(tipoEnt);
        gravacao.setEa01alc(0);
        gravacao.setEa01ecfserie("0");
        gravacao.setEa01ecfcaixa(0);
        gravacao.setEa01atrelnum(0);
        gravacao.setEa01codconsumo(0);
        gravacao.setEa01totalret(new Decimal(0));
        gravacao.setEa01txcomis0(new Decimal(0));
        gravacao.setEa01txcomis1(new Decimal(0));
        gravacao.setEa01txcomis2(new Decimal(0));
        gravacao.setEa01txcomis3(new Decimal(0));
        gravacao.setEa01txcomis4(new Decimal(0));
        gravacao.setEa01idmemis(0);

        // campos do vo do PCD (Ab18)
        gravacao.setEa01sce(objPcdAb.getAb18sce());
        gravacao.setEa01imprdtes(objPcdAb.getAb18imprdtes());
        gravacao.setEa01emisdoc(objPcdAb.getAb18emisdoc());
        gravacao.setEa01emisfat(objPcdAb.getAb18emisfat());
        gravacao.setEa01emisoe(objPcdAb.getAb18emisoe());
        gravacao.setEa01emisrot(objPcdAb.getAb18emisrot());
        gravacao.setEa01ls(objPcdAb.getAb18ls());
        gravacao.setEa01slf(objPcdAb.getAb18slf());
        gravacao.setEa01scf(objPcdAb.getAb18scf());
        gravacao.setEa01scc(objPcdAb.getAb18scc());
        gravacao.setEa01sgc(objPcdAb.getAb18sgc());
        gravacao.setEa01sgtir(objPcdAb.getAb18sgtir());
        gravacao.setEa01si(objPcdAb.getAb18si());
        gravacao.setEa01fci(objPcdAb.getAb18fci());
        gravacao.setEa01pedatend(0);
        gravacao.setEa01nfp(0);
        gravacao.setEa01validnfe(0);

        gravacao.setEa01totalret(new Decimal(0));


        gravacao.setAb19ByEa01sitdoc(objPcdAb.getAb19ByAb18sitdoc());

        // natureza de operação
        gravacao.setEa01natoper(objPcdAb.getAb19ByAb18natoper() != null
                ? objPcdAb.getAb19ByAb18natoper().getAb19descr().length() <= 50
                ? objPcdAb.getAb19ByAb18natoper().getAb19descr()
                : StringUtils.ajustarCampo(objPcdAb.getAb19ByAb18natoper().getAb19descr(), 50)
                : null);

        // montando campo usuário e setando empresa centralizadora
        gravacao.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(gravacao.getNomeEmpCentralizadora()));
        gravacao.setEa01du(MetodosDiversos.getDataUsrUltimaAlteracao());
        gravacao.setAa30ByEa01dn(getVariaveisDoSistema().getUsuarioLogado());

        // Nível utilizado no momento.
        gravacao.setEa01nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

        // datas e movimentacao
        gravacao.setEa01dtinc(new Date());
        gravacao.setEa01horainc(new Time(new Date().getTime()));
        gravacao.setEa01aprovdata(new Date());
        gravacao.setEa01dtdesbloq(new Date());

        // inicializando campos de acumulado
        for (int i = 0; i < 130; i++) {
            gravacao.setValor(i, new Decimal(0));
        }

        // entidade
        gravacao.setAb80ByEa01ent(entidade);

        // Obtendo tipo de documento
        Ab15 objTipoDoc = objPcdAb.getAb15ByAb18doctipo();

        // Valida se o tipo de documento foi encontrado.
        if (objTipoDoc == null) {
            throw new ValidacaoException("Há parâmetro de cálculo para gerar documento sem o tipo de documento.");
        }

        // Campo referente ao tipo, e ele próprio.
        gravacao.setAb15ByEa01tipo(objTipoDoc);
        gravacao.setEa01serie(objTipoDoc.getAb15serie());

        // campo num
        gravacao.setEa01num(0);

        // via de pagamento
        gravacao.setAb15ByEa01viapgto(objPcdAb.getAb15ByAb18viapgto());

        // data de emissão: data de hoje
        Date dtAtu = new Date();
        gravacao.setEa01dtemis(dtAtu);
        gravacao.setEa01hremis(new Time(dtAtu.getTime()));

        // data e hora de entrada/saída ficam em branco
        gravacao.setEa01dtes(null);
        gravacao.setEa01hres(null);

        // -----------------------
        // inicializar os itens
        ElementXML itens_B2B = EDI.getChild("itens");
        List<ElementXML> itensB2BList = itens_B2B.getChildrens("item");
        // caso não possua itens então ele não segue
        if (itensB2BList != null && itensB2BList.size() > 0) {
            for (ElementXML itemB2B : itensB2BList) {
                if (super.isCancelado()) {
                    throw new ThreadCanceladaException();
                }

                // adicionando ead011
                Ea011 objEA011 = new Ea011();
                // inicializando acumuladores
                for (int i = 0; i < 130; i++) {
                    objEA011.setValor(i, new Decimal(0));
                }

                // seq.
                Integer b2b_seq = Integer.parseInt(itemB2B.getChild("seq").getValue());
                objEA011.setEa011seq(b2b_seq);

                // montando mensagem
                super.setMensagem("Lendo e gerando item " + b2b_seq);

                // obtendo campos do xml
                String b2b_codigoInd = itemB2B.getChild("codigo").getValue();
                String b2b_unim = itemB2B.getChild("unid").getValue();
                Decimal b2b_qtde = new Decimal(itemB2B.getChild("qtde").getValue());
                Decimal b2b_unit = new Decimal(itemB2B.getChild("unit").getValue());
                Date b2b_dtentrega
                        = itemB2B.getChild("dtentrega").getElement() != null ? new SimpleDateFormat("dd/MM/yyyy").parse(itemB2B.getChild("dtentrega").getValue()) : null;

                // Obtém o item de acordo com a entidade. Se a entidade for cliente então a obtenção é do cliente também - o mesmo vale para fornecedor.
                Ab50 item = null;
                Ab561 ab561 = ab561Dao.findByUniqueKey(objAb56 != null ? objAb56.getAb56id() : null, b2b_codigoInd);
                if (ab561 != null) {
                    item = ab561.getAb50();
                }
                // se não foi encontrado, lança exceção
                if (item == null) {
                    throw new ValidacaoException("Item " + b2b_seq + " de código " + b2b_codigoInd
                            + " do fornecedor/cliente no XML não encontrado no SAM.");
                }
                // obtendo aa50
                Aa50 aa50 = item.getAa50();

                // variáveis de campos do b2b
                objEA011.setAb50(item);
                objEA011.setEa011descr(aa50.getAa50descr());
                objEA011.setEa011complem(aa50.getAa50complem());
                objEA011.setEa011espec(aa50.getAa50espec());
                objEA011.setAb54(item.getAb54());
                objEA011.setAb19ByEa011local(item.getAb19ByAb50local());
                objEA011.setEa011lote(objPcdAb.getAb18lote());
                objEA011.setEa011serie(objPcdAb.getAb18serie());
                objEA011.setAb80(objPcdAb.getAb80ByAb18entfixa());

                // formula.
                objEA011.setEa011formula(item.getAb50mps().equals(0) ? 0 : objPcdAb.getAb18formula().intValue());

                objEA011.setEa011ci(objPcdAb.getAb18ci());

                // centro de custo: CCE para compra e CCS para venda, senão o padrão.
                if (oper == 0) {
                    // Compra
                    objEA011.setAb20(item.getAb20ByAb50cce() != null
                            ? item.getAb20ByAb50cce()
                            : objCCusPadrao);
                } else {
                    // Venda
                    objEA011.setAb20(item.getAb20ByAb50ccs() != null
                            ? item.getAb20ByAb50ccs()
                            : objCCusPadrao);
                }

                // AB40.
                objEA011.setAb40(objPcdAb.getAb40ByAb18natitem() != null
                        ? objPcdAb.getAb40ByAb18natitem() // PCD tem prioridade
                        : oper == 0 // item é do pedido de compra ?
                        ? item.getAb40ByAb50nate()
                        : item.getAb40ByAb50nats());

                // Codificação de referência e fiscal
                objEA011.setAb16(objPcdAb.getAb16ByAb18pccd());
                objEA011.setAb17(objPcdAb.getAb17ByAb18pfcd());

                // Natureza de operação
                objEA011.setAb19ByEa011natoper(objPcdAb.getAb19ByAb18natoper());


                objEA011.setAb10(item.getAb10());
                // código de enquadramento legal: PCD, item e por fim o Ab10 do item
                objEA011.setEa011codenqlegal(
                        (objPcdAb.getAb18codenqlegal() != null ?
                         objPcdAb.getAb18codenqlegal() :
                         (item.getAb50codenqlegal() != null ?
                          item.getAb50codenqlegal() :
                          (item.getAb10() != null ?
                           item.getAb10().getAb10codenqlegal() :
                           null))));

                objEA011.setAb13(objPcdAb.getAb13ByAb18cfop());

                // para os campos abaixo, é olhada a configuração do item.
                // CST-ICMS
                Ab19 aux = ab19Dao.findByUniqueKey(7, (item.getAb50csta() != null && objPcdAb.getAb19ByAb18cstb() != null ? item.getAb50csta().toString() + objPcdAb.getAb19ByAb18cstb().getAb19codigo() : null));
                aux = (aux != null ? aux : item.getAb19ByAb50csticms());
                objEA011.setAb19ByEa011csticms(aux);

                // CSOSN
                aux = ab19Dao.findByUniqueKey(41, (item.getAb50csta() != null && objPcdAb.getAb19ByAb18csosnb() != null ? item.getAb50csta().toString() + objPcdAb.getAb19ByAb18csosnb().getAb19codigo() : null));
                aux = (aux != null ? aux : item.getAb19ByAb50csosn());
                objEA011.setAb19ByEa011csosn(aux);

                // verificando CST IPI
                Ab19 cstipivo = objPcdAb.getAb19ByAb18cstipi(); // Prioridade é do PCD
                if (cstipivo == null) {
                    // verifica se a operação é de entrada ou saída
                    cstipivo = objPcdAb.getAb18oper().equals(0) ? item.getAb19ByAb50cstipie() : item.getAb19ByAb50cstipis();
                }
                objEA011.setAb19ByEa011cstipi(cstipivo);

                // verificando CST PIS
                Ab19 cstpisvo = objPcdAb.getAb19ByAb18cstpis(); // Prioridade é do PCD
                if (cstpisvo == null) {
                    // verifica se a operação é de entrada ou saída
                    cstpisvo = objPcdAb.getAb18oper().equals(0) ? item.getAb19ByAb50cstpise() : item.getAb19ByAb50cstpiss();
                }
                objEA011.setAb19ByEa011cstpis(cstpisvo);

                // verificando CST COFINS
                Ab19 cstcofinsvo = objPcdAb.getAb19ByAb18cstcofins(); // Prioridade é do PCD
                if (cstcofinsvo == null) {
                    // verifica se a operação é de entrada ou saída
                    cstcofinsvo = objPcdAb.getAb18oper().equals(0) ? item.getAb19ByAb50cstcofinse() : item.getAb19ByAb50cstcofinss();
                }
                objEA011.setAb19ByEa011cstcofins(cstcofinsvo);

                // UMs
                String ab562unidsam = null;
                String ab50umf = null;
                String ab50umv = null;
                String ab50umt = null;

                // UMs de venda
                if (oper == 3) {
                    ab50umf = item.getAb50umf();
                    ab50umv = item.getAb50umv();
                    ab50umt = item.getAb50umt();
                } else { // um compra

                    // verifica se há unidade de medida neste item
                    if (b2b_unim != null) {
                        Ab562 ab562 = ab562Dao.findByUniqueKey(objAb56 != null ? objAb56.getAb56id() : null, b2b_unim);
                        if (ab562 == null) {
                            throw new ValidacaoException("Item " + b2b_seq + " de código " + b2b_codigoInd
                                    + " no XML com unid. medida " + b2b_unim
                                    + " não possui unid. medida correspondente no SAM.");
                        }

                        // unidade de medida compra
                        ab562unidsam = ab562.getAb562unidsam();

                    }

                    // UM de suas operações
                    ab50umf = item.getAb50umf();
                    ab50umv = item.getAb50umv();
                    ab50umt = item.getAb50umt();
                }

                // setando UM
                objEA011.setEa011umc(ab562unidsam);
                objEA011.setEa011umf(ab50umf);
                objEA011.setEa011umv(ab50umv);
                objEA011.setEa011umt(ab50umt);
                objEA011.setEa011umu(item.getAb50umu());

                // campos do XML do EDI
                objEA011.setEa011dtentrega(b2b_dtentrega);
                objEA011.setValor(qtdeFat.intValue(), b2b_qtde);
                objEA011.setValor(docUnit.intValue(), b2b_unit);
                objEA011.setEa011soma(1); // sempre soma.

                // Código da base de cálculo do crédito
                Ab19 codbccredvo = objPcdAb.getAb19ByAb18codbccred(); // Prioridade do PCD
                if (codbccredvo == null) {
                    codbccredvo = item.getAb19ByAb50codbccred();
                }
                objEA011.setAb19ByEa011codbccred(codbccredvo);

                // Origem e classificação de receita (9 no PCD: usa a do item).
                Integer aux2 = 0;
                aux2 = objPcdAb.getAb18origemcred().equals(9) ? item.getAb50origemcred() : objPcdAb.getAb18origemcred();
                objEA011.setEa011origemcred(aux2);

                aux2 = 0;
                aux2 = objPcdAb.getAb18clasreceita().equals(9) ? item.getAb50clasreceita() : objPcdAb.getAb18clasreceita();
                objEA011.setEa011clasreceita(aux2);

                // motdeso
                objEA011.setEa011motdeso(objPcdAb.getAb18motdeso());

                objEA011.setAb55(item.getAb55());
                objEA011.setEa011codtribiss(item.getAb50codtribiss());
                objEA011.setEa011incentivo(item.getAb50incentivo());
                objEA011.setEa011indiciss(item.getAb50indiciss());

                objEA011.setEa011ti(0);

                objEA011.setEa011num(0);

                // ------------------------------------------------------------------

                // campos que não vem do XML
                objEA011.setEa011txcomis0(new Decimal(0));
                objEA011.setEa011txcomis1(new Decimal(0));
                objEA011.setEa011txcomis2(new Decimal(0));
                objEA011.setEa011txcomis3(new Decimal(0));
                objEA011.setEa011txcomis4(new Decimal(0));
                objEA011.setEa011precomin(new Decimal(0));
                objEA011.setEa011precomax(new Decimal(0));
                objEA011.setEa011itematend(0);

                // Pedido do Fornecedor
                objEA011.setEa011pedcli(b2b_num.toString());
                objEA011.setEa011seqpedcli(b2b_seq);

                gravacao.addToEa011s(objEA011);
            }
        }

        objEA012.setEa012ccp(0);
        objEA012.setEa012despfrete(0);
        objEA012.setEa012despfretered(0);
        objEA012.setEa012temp(new Decimal(0));
        objEA012.setEa012modfrete(0); // b2b
        objEA012.setEa012ecp(0); // b2b
        objEA012.setEa012eti(0); // b2b
        objEA012.setEa012sti(0); // b2b
        objEA012.setEa012contribicms(0);
        objEA012.setEa012cp(0);
        objEA012.setEa012ti(0);
        objEA012.setEa012aquatipo(0);

        objEA012.setEa012aquanav(0);
        objEA012.setEa012aquaviagem(0);
        objEA012.setEa012aereovoo(0);
        objEA012.setEa012aereotar(0);
        objEA012.setEa012tpassinante(0);

        final Aa80 pessoa = entidade.getAa80();
        objEA012.setEa012codigo(entidade.getAb80codigo());
        objEA012.setEa012nome(pessoa.getAa80nome());
        objEA012.setAa66(pessoa.getAa66());
        objEA012.setAa64ByEa012regiao(pessoa.getAa64());
        objEA012.setAa62ByEa012cep(pessoa.getAa62ByAa80cep());
        objEA012.setEa012endereco(pessoa.getAa80endereco());
        objEA012.setEa012complem(pessoa.getAa80complem());
        objEA012.setEa012numero(pessoa.getAa80numero());
        objEA012.setEa012bairro(pessoa.getAa80bairro());
        objEA012.setAa601ByEa012municipio(pessoa.getAa601());
        objEA012.setEa012codgia(pessoa.getAa601() == null ? null : pessoa.getAa601().getAa601codgia());
        // alc vem do município
        if (pessoa.getAa601() != null) {
            gravacao.setEa01alc(pessoa.getAa601().getAa601alc());
        }
        objEA012.setEa012contribicms(pessoa.getAa80contribicms());
        objEA012.setEa012ddd(pessoa.getAa80ddd());
        objEA012.setEa012fone(pessoa.getAa80fone());
        // campo de e-mail
        objEA012.setEa012email(pessoa.getAa80email());
        objEA012.setEa012cp(pessoa.getAa80cp() != null ? pessoa.getAa80cp().intValue() : 0);
        objEA012.setEa012rg(pessoa.getAa80rg());
        objEA012.setEa012ti(pessoa.getAa80ti());
        objEA012.setEa012ni(pessoa.getAa80ni());
        objEA012.setEa012cei(pessoa.getAa80cei());
        objEA012.setEa012ie(pessoa.getAa80ie());
        objEA012.setEa012im(pessoa.getAa80im());
        objEA012.setEa012suframa(pessoa.getAa80suframa());
        objEA012.setEa012ean(pessoa.getAa80ean());

        objEA012.setEa012consfinal(objPcdAb.getAb18consfinal());
        objEA012.setEa012presenca(objPcdAb.getAb18presenca());

        return gravacao;
    }
	
	
	private static Integer escolhaLockDoc=null;
	

	
	/**
	 * 
	 * Obtem o arquivo XML do documento
	 * 
	 * @param ea01 documento
	 * @param entradaSaida - 0-saída 1-entrada
	 * @return arquivo XML da NFe, ou null se o documento for null
	 * @throws Exception
	 */
	public File obterXMLNFeByDoc(Ea01 ea01, int entradaSaida) throws Exception, ValidacaoException {
		
		if (ea01 == null) {
			return null;
		}

		if (ea01.getEa01chavenfe() == null) {
			throw new ValidacaoException("O documento n\u00e3o possui chave da NFe.");
		}
		
		String parametro = entradaSaida==0 ? "PATHNFERETBACKUP" : "PATHNFEENTRBACKUP";
		
		String pathDir = ab01Dao.findOneStringByCcp(parametro, "SRF");
		if (pathDir == null || pathDir.length() == 0) {
			throw new ValidacaoException("Par\u00e2metro SRF-"+parametro+" n\u00e3o foi encontrado.");
		}
		
		File fileDir=null;
		File fileDirSub=null;
		
		File fileXML=null;
		File[] arquivos=null;
		String pathSub=null;
		
		// 1) local no diretorio
		// 2) no SUBdiretorio ano-mes
		// 3) no SUBdiretorio ==> dia

		// 1) local no diretorio
		// ===============================
		
		fileDir=new File(pathDir);
		if (!fileDir.exists()) {
			throw new ValidacaoException("O diret\u00f3rio dos XMLs de NFe, informado no par\u00e2metro SRF-"+parametro+", n\u00e3o foi encontrado.");
		}
		
		// 1) local no diretorio
		arquivos = fileDir.listFiles(new FilenameFilter() {
			public boolean accept(File dir, String name) {
		        if (name.toUpperCase().endsWith(".XML")) {
		        	return true;
		        } else {
		            return false;
		        }
			}
		});

		fileXML=obterXMLNFeByChave(ea01.getEa01chavenfe(), arquivos);
		if (fileXML == null) {

			
			// 2) no SUBdiretorio ano-mes
			// ================================
			pathSub = pathDir+File.separator+ (new SimpleDateFormat("YYYY-MM").format(ea01.getEa01dtemis()) );
			fileDirSub = new File(pathSub);
			
			if (!fileDirSub.exists()) {				
			} else {
				arquivos = fileDirSub.listFiles(new FilenameFilter() {
					public boolean accept(File dir, String name) {
				        if (name.toUpperCase().endsWith(".XML")) {
				        	return true;
				        } else {
				            return false;
				        }
					}
				});

				fileXML=obterXMLNFeByChave(ea01.getEa01chavenfe(), arquivos);
			}
			
		}
		
		
		
		if (fileXML==null) {
			// 3) no SUBdiretorio ==> dia
			// =============================
			pathSub = pathDir+File.separator+ (new SimpleDateFormat("YYYY-MM-dd").format(ea01.getEa01dtemis()) );
			fileDirSub = new File(pathSub);
			if (!fileDirSub.exists()) {				
			} else {
				arquivos = fileDirSub.listFiles(new FilenameFilter() {
					public boolean accept(File dir, String name) {
				        if (name.toUpperCase().endsWith(".XML")) {
				        	return true;
				        } else {
				            return false;
				        }
					}
				});
				
				fileXML=obterXMLNFeByChave(ea01.getEa01chavenfe(), arquivos);
			}
		}
		
		if (fileXML==null) {			
			throw new ValidacaoException("N\u00e3o foi encontrado XML de NFe com base na chave: "+ea01.getEa01chavenfe()+".\nNo diret\u00f3rio definido no par\u00e2metro SRF-"+parametro+".\nDiret\u00f3rio "+pathDir+"\nnem no diret\u00f3rio "+pathSub);
		}
		

		return fileXML;

	}
	
	private File obterXMLNFeByChave(String chave, File[] arquivos) {
		
		if (chave == null) {
			return null;
		}
		if (arquivos == null || arquivos.length == 0) {
			return null;
		}
		
		File fileXML=null;
		String chaveXML=null;
		ElementXML eleXML=null;
		ElementXML eleXMLSub=null;
		
		if (arquivos != null && arquivos.length > 0) {
			for (File file : arquivos) {
				if (file.exists()) {
					eleXML = new ElementXML(file);
					if (eleXML.getElement().getName().equals("nfeProc")==false) {
						// nao é nfeProc
					} else {
						// se for nfeProc
						// acha a chave da NFe no nodo: protNFe/infProt nodo: chNFe
						

						eleXMLSub = eleXML.getChild("protNFe");
						if (eleXMLSub != null) {
							eleXMLSub = eleXMLSub.getChild("infProt");
							if (eleXMLSub != null) {
								// null == nao tem nodo
								//    1 == producao
								//    2 == homologacao
								Integer tpAmb= Integer.parseInt(eleXMLSub.getChild("tpAmb").getValue());
								if (tpAmb != null && tpAmb.equals(2)==false) {
									chaveXML = eleXMLSub.getChild("chNFe").getValue();  
									if (chaveXML != null) {
										if (chave.equals(chaveXML)) {
											// achou o xml que tem a chave da NFe
											fileXML=file;
											break;
										}
									}
								}
							}
						}
						
					}
							
				}
			}
		}
		return fileXML;
	}
	

	
	/**
	 * lock do DOCUMENTO
	 * @param id id do registro travado com select for update
	 */
	public void lock(Long id) {
		try {
			if (escolhaLockDoc == null) {
				Decimal value = ab01Dao.findOneDecimalByCcp("ESCOLHALOCKDOC","SRF");
				if (value == null) {
					escolhaLockDoc=0;
				} else {
					escolhaLockDoc=value.intValue();
				}
			}
			
			if (escolhaLockDoc.equals(0)) {
				ab15Dao.selectForUpdate(id);				
			} else {
				ea01Dao.lock();
			}
			
			
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao efetuar travamento de registro/tabela para obten\u00e7\u00e3o do \u00faltimo n\u00famero do documento.", e);
		}
			
	}
	
	@Custom(projeto = "Maliber")
	protected void entradaDeItemCustomizado(Bc02 bc02, Ea0114 ea0114) {
		
	}
}
