package sam.business.scv;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import sam.business.sce.Bc02BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc05DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab18;
import cadastro.Ab50;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea0114;

public class Ea01BO extends ProcessoMultitec {

	private final Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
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

}
