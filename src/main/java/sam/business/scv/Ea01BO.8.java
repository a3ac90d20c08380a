package sam.business.scv;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import sam.business.scf.Da02BO;
import sam.business.scf.SCFBO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab40DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab18;
import cadastro.Ab183;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab31;
import cadastro.Ab36;
import cadastro.Ab40;
import cadastro.Ab45;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea013;
import sam.vo.srf.Ea015;
import sam.vo.srf.Ea0151;
import sam.vo.srf.Ea06;

public class Ea01BO extends ProcessoMultitec {

	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private final Ab20DAO ab20Dao = RootDAO.factory.getAb20DAO();
	private final Ab40DAO ab40Dao = RootDAO.factory.getAb40DAO();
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
							return ((Ea013)o1).getEa013parcela().compareTo(((Ea013)o2).getEa013parcela());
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
						ab183 = (Ab183) it.next();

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
									databaseSecundario = ((Ea013)itPar.next()).getEa013dtvcton();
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
									                		da0211b.setDa0211valor((Decimal)mapNat.get(key2));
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

}
