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

					Long ea011id = (Long) mapItensPedidos.getValorLong(i, "id");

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

					Long ea011id = (Long) mapItensDocDevolvidos.getValorLong(i, "id");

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

}
