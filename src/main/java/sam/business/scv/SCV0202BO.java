/*
 * Supports item-request generation from stock levels. obterItensParaSI reads the candidate items
 * and sums each one's stock balance at a reference date. It compares that balance with the item's
 * or location's minimum, maximum and reorder point, and returns a MultiMap of rows with a
 * suggested quantity; it opens no transaction. gerarSI takes a map from item id to quantity and
 * saves all entries as lines of a single new Cb02 header in one transaction, rolling back on any
 * exception.
 */
package sam.business.scv;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab511DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc031DAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.scv.Cb02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab36;
import cadastro.Ab40;
import cadastro.Ab511;
import sam.vo.scv.Cb02;
import sam.vo.scv.Cb021;

public class SCV0202BO extends ProcessoMultitec {

	/**
	 * The porItem flag chooses where the levels come from: true uses the item's own ab50 columns,
	 * false uses the Ab511 record for the item at the given location. The ordenacao value chooses
	 * which level the suggested quantity is measured against.
	 */
	public MultiMap obterItensParaSI(int MPSouPA, ParametrosWhere pwItem, boolean estoquesPorABC, boolean apenasInventariaveis, boolean criterioUliSoiTodos, boolean soiAtivo, boolean filtrarPorTipoNeutro, List<Integer> iTipoItem, ParametrosWhere pwFiltroAdicional, Date dtRef, boolean apenasMenoresQueMinimo, boolean porItem, Ab19 location, int qtdCasasDecimais, ParametrosWhere pwEmpresaTipoItem, int ordenacao) throws ThreadCanceladaException,Exception, ValidacaoException {
		
		try{
	
			Ab50DAO daoItem = RootDAO.factory.getAb50DAO();
			Ab511DAO daoEstoqueLocal = RootDAO.factory.getAb511DAO();
			Bc03DAO daoBc03 = RootDAO.factory.getBc03DAO();
			Bc031DAO daoBc031 = RootDAO.factory.getBc031DAO();
			Bc02DAO daoBc02 = RootDAO.factory.getBc02DAO();
			
			// In location mode the location is required, because it is dereferenced below for the
			// Ab511 lookup and the balance query.
			if(!porItem){
				if(location==null){
					throw new ValidacaoException("Foi escolhido o cálculo do saldo e níveis de estoque pelo local, porém o mesmo não foi informado.");
				}
			}
			
			super.setMensagem("Verificando datas");
			
			//
			//data de referência, último dia do seu mês e dia seguinte à referência
			//
			Calendar dtInicialMes = new GregorianCalendar();
			// dtInicialMes holds the reference date itself, time included, not the first of the
			// month.
			dtInicialMes.setTime(dtRef);
			
			Calendar dtFinalMes = new GregorianCalendar();
			dtFinalMes.setTime(dtInicialMes.getTime());
			// dtFinalMes keeps the reference time of day with the day moved to the month's last
			// day; for day 10 of a 31-day month it becomes day 31.
			dtFinalMes.set(Calendar.DATE, dtInicialMes.getActualMaximum(Calendar.DATE));
			
			Calendar dtFinalAtual = new GregorianCalendar();
			dtFinalAtual.setTime(dtInicialMes.getTime());
			dtFinalAtual.setLenient(true);
			// dtFinalAtual is the day after the reference, e.g. day 10 gives day 11; adding past a
			// month's end rolls into the next month.
			dtFinalAtual.add(Calendar.DAY_OF_YEAR, 1);
			
			// Column names for the returned rows; row only counts rows actually added, so it stays
			// equal to the MultiMap's row index.
			MultiMap mmSolicitacaoItem = new MultiMap("idItem, mps, codigo, descricao, unUso, saldoDisponivel, estoqueMaximo, estoqueMinimo, pontoPedido, qtdeSI");
			
			//
			//obter itens
			//
			super.setMensagem("Obtendo os itens");
			int row=0;
			ListResultSet lrsSaldoItemS = null;
			Decimal qtdeSaldoTotal = new Decimal(0);
			
			// An MPSouPA of 0 maps to "M" and any other value maps to "P", stored in each row's
			// mps column.
			String mpsOuPa = (MPSouPA==0?"M":"P");
			
			ListResultSet lrsItens = daoItem.findBetweenItensAndABCAndInventariaveisAndTipoAndCriterio(MPSouPA, pwItem, estoquesPorABC, apenasInventariaveis, criterioUliSoiTodos, soiAtivo, filtrarPorTipoNeutro, iTipoItem, pwFiltroAdicional);
			
			if(lrsItens != null && lrsItens.size() > 0){
				for(int a = 0; a < lrsItens.size(); a++){
					
					Long idItemAtual = lrsItens.getLong(a, "ab50id");
					
					if(isCancelado()){
						throw new ThreadCanceladaException();
					}
					//
					//estoqueLocal
					//
					Ab511 ab511 = null;
					// The || short-circuits, so in item mode the Ab511 lookup is skipped and ab511
					// stays null. In location mode an item with no Ab511 record for the location
					// is skipped entirely, and the found record supplies its levels below.
					if(porItem || ((ab511 = daoEstoqueLocal.findByUniqueKey(idItemAtual,location.getAb19id())) != null)){
						String ab50Codigo = lrsItens.getString(a, "ab50codigo");
						super.setMensagem("Verificando item " + ab50Codigo);
					
						// Reset for each item, so balances never carry over between items.
						qtdeSaldoTotal = new Decimal(0);
					
						//
						//obter itens por estocagem
						//
						lrsSaldoItemS = daoBc03.findSaldoAtualByItem(idItemAtual, qtdCasasDecimais, (!porItem?location.getAb19id():null), pwEmpresaTipoItem);
						
						if(lrsSaldoItemS != null && lrsSaldoItemS.size() > 0){
							for(int b = 0; b < lrsSaldoItemS.size(); b++){
								
								//
								//obter saldo atual
								//	
								super.setMensagem("Obtendo o saldo atual do item " + ab50Codigo);
							
								// Reads the stored balance of this stock record for the reference
								// month; Calendar.MONTH is zero-based, hence the +1.
								Decimal saldoEstoque = daoBc031.findUltimoSaldoByIdBc031ANDMesANDAno(
									lrsSaldoItemS.getLong(b, "bc03id"),
									dtInicialMes.get(Calendar.YEAR), (dtInicialMes.get(Calendar.MONTH)+1),
									true);
		
								//
								//ajustar o saldo pelos lançamentos entre o dia seguinte à referência e o fim do mês
								//
								if(dtInicialMes.compareTo(dtFinalMes) != 0){
									
									// The result is the stored balance minus the sum for argument
									// 0 plus the sum for argument 1, over the days after the
									// reference to month end. For example, 100 - 30 + 10 gives 80.
									saldoEstoque = saldoEstoque.subtract(
										
											daoBc02.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(
												idItemAtual, dtFinalAtual.getTime(), dtFinalMes.getTime(), 0,
												lrsSaldoItemS.getLong(b, "bc03stat"), lrsSaldoItemS.getLong(b, "bc03local"),
												lrsSaldoItemS.getString(b, "bc03lote"), lrsSaldoItemS.getString(b, "bc03serie"),
												lrsSaldoItemS.getLong(b, "bc032tipo"), lrsSaldoItemS.getInteger(b, "bc03num"), 
												lrsSaldoItemS.getLong(b, "bc032ent")))
										
										.sum(
											daoBc02.findSomaLancamentosBetweenDataAndItemAndStatusAndLocalAndLoteAndSerieAndTipo3AndNum3AndEnt3(
												idItemAtual, dtFinalAtual.getTime(), dtFinalMes.getTime(), 1,
												lrsSaldoItemS.getLong(b, "bc03stat"), lrsSaldoItemS.getLong(b, "bc03local"),
												lrsSaldoItemS.getString(b, "bc03lote"), lrsSaldoItemS.getString(b, "bc03serie"),
												lrsSaldoItemS.getLong(b, "bc032tipo"), lrsSaldoItemS.getInteger(b, "bc03num"),
												lrsSaldoItemS.getLong(b, "bc032ent")));
								}
		
								//
								//Armazenando o saldo atual do item
								//
								qtdeSaldoTotal = qtdeSaldoTotal.sum(saldoEstoque);
							}
						}
						
						//Obtendo as quantidades de reposição de estoque
						Decimal qtdeEstoqueMaximo = new Decimal(0);
						Decimal qtdeEstoqueMinimo = new Decimal(0);
						Decimal qtdePontoPedido = new Decimal(0);
						Decimal qtdeSI = new Decimal(0);
						
						if(porItem){
							qtdeEstoqueMaximo = lrsItens.getDecimal(a, "ab50estmax");
							qtdeEstoqueMinimo = lrsItens.getDecimal(a, "ab50estmin");
							qtdePontoPedido = lrsItens.getDecimal(a, "ab50ptoped");
						}else{
							qtdeEstoqueMaximo = ab511.getAb511estmax();
							qtdeEstoqueMinimo = ab511.getAb511estmin();
							qtdePontoPedido = ab511.getAb511ptoped();
						}
						
						//verificar tipo de filtro
						boolean added = false;
						// With apenasMenoresQueMinimo the item is kept when balance is at most the
						// minimum; otherwise it is kept when the minimum is at most the balance
						// and the balance is at most the reorder point. For minimum 10 and reorder
						// point 20, a balance of 5 passes only the first test, 15 only the second,
						// and 10 both.
						if(apenasMenoresQueMinimo){
							if(qtdeSaldoTotal.compareTo(qtdeEstoqueMinimo) <= 0){
								added = true;
							}
						}else{
							if(qtdeSaldoTotal.compareTo(qtdeEstoqueMinimo)>=0 && qtdeSaldoTotal.compareTo(qtdePontoPedido)<=0)
								added = true;
						}
						
						if(added){
							
							qtdeSI = new Decimal(0);
							// An ordenacao of 0 measures against the minimum, 1 against the
							// maximum, and any other value against the reorder point. Both
							// branches equal target minus balance: for a target of 50, a balance
							// of 8 gives 42 and a balance of -5 gives 55.
							if(ordenacao==0){
								if(qtdeSaldoTotal.compareTo(0.00) >= 0)
									qtdeSI = qtdeEstoqueMinimo.subtract(qtdeSaldoTotal);
								else
									qtdeSI = qtdeEstoqueMinimo.sum(qtdeSaldoTotal.absolute());
							}else if(ordenacao==1){
								if(qtdeSaldoTotal.compareTo(0.00) >= 0)
									qtdeSI = qtdeEstoqueMaximo.subtract(qtdeSaldoTotal);
								else
									qtdeSI = qtdeEstoqueMaximo.sum(qtdeSaldoTotal.absolute());
							}else{
								if(qtdeSaldoTotal.compareTo(0.00) >= 0)
									qtdeSI = qtdePontoPedido.subtract(qtdeSaldoTotal);
								else
									qtdeSI = qtdePontoPedido.sum(qtdeSaldoTotal.absolute());
							}
							
							// Only a positive suggested quantity produces a row; zero or negative
							// results are dropped even when the filter above matched.
							if(qtdeSI.compareTo(0.00) > 0){
								mmSolicitacaoItem.addRow();
								mmSolicitacaoItem.setValueAt(mpsOuPa,row,"mps");
								mmSolicitacaoItem.setValueAt(ab50Codigo,row,"codigo");
								mmSolicitacaoItem.setValueAt(lrsItens.getString(a, "aa50descr"),row,"descricao");
								mmSolicitacaoItem.setValueAt(lrsItens.getString(a, "ab50umu"),row,"unUso");
								mmSolicitacaoItem.setValueAt(qtdeSaldoTotal,row,"saldoDisponivel");
								mmSolicitacaoItem.setValueAt(qtdeEstoqueMaximo,row,"estoqueMaximo");
								mmSolicitacaoItem.setValueAt(qtdeEstoqueMinimo,row,"estoqueMinimo");
								mmSolicitacaoItem.setValueAt(qtdePontoPedido,row,"pontoPedido");
								mmSolicitacaoItem.setValueAt(qtdeSI,row,"qtdeSI");
								mmSolicitacaoItem.setValueAt(lrsItens.getLong(a, "ab50id"),row,"idItem");
								row++;
							}
						}
					}
				}
			}
			
			return mmSolicitacaoItem;
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Every entry of the map becomes a line on one header, with the map's quantity, the current
	 * moment as use date and three zero quantities. A null or empty map still saves a header with
	 * no lines.
	 */
	public void gerarSI(Date dtReferencia, Ab20 centroCusto, Ab40 natureza, Ab36 unidadeUso, String solicitante, Map<Long, Decimal> itensQtdeSI) throws ThreadCanceladaException,Exception, ValidacaoException {
		Transaction session = null;
		
		try{
			Ab50DAO daoItem = RootDAO.factory.getAb50DAO();
			Cb02DAO cb02DAO = RootDAO.factory.getCb02DAO();
			
			session = super.openTransaction();
			session.beginTransaction();
			
			Cb02 cb02 = new Cb02();
			cb02.setCb02data(dtReferencia);
			cb02.setAb20(centroCusto);
			cb02.setAb40(natureza);
			cb02.setAb36(unidadeUso);
			cb02.setCb02solicitante(solicitante);
			cb02.setCb02status(0);
			// getNomeEmpCentralizadora is read from the new, still unsaved record to pick the
			// centralizing company.
			cb02.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(cb02.getNomeEmpCentralizadora()));
			cb02.setCb02du(MetodosDiversos.getDataUsrUltimaAlteracao());
			cb02.setAa30(this.getVariaveisDoSistema().getUsuarioLogado());
			cb02.setCb02nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
			
			if(itensQtdeSI != null && itensQtdeSI.size() > 0){
				for(Long ab50id : itensQtdeSI.keySet()){
					
					Cb021 cb021 = new Cb021();
					
					Decimal objQtdSI = itensQtdeSI.get(ab50id);
					
					cb021.setAb50(daoItem.get(ab50id));
					cb021.setCb021qt(objQtdSI);
					cb021.setCb021dtutil(new Date());//dataHoraAtual -- data atual do sistema
					cb021.setCb021qtna(new Decimal(0));
					cb021.setCb021qtoc(new Decimal(0));
					cb021.setCb021qtos(new Decimal(0));
					
					cb02.addToCb021s(cb021);
				}
			}
			
			cb02.setCb02obs("SI gerada a partir dos Níveis de Estoque.");
			// The number comes from findUltimoNumLcto inside this transaction. A unique-constraint
			// failure on save is not retried here; it rolls back and propagates like any other
			// exception.
			cb02.setCb02num(cb02DAO.findUltimoNumLcto());
			cb02DAO.saveOrUpdate(cb02);
			RootDAO.commit(session);
		} catch (Exception ex) {
			RootDAO.rollback(session);
			throw ex;
		}finally{
			RootDAO.closeSession(session);
		}
	}
}
