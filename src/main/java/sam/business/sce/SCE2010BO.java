/*
 * Produces Jasper reports for the stock book: an opening or closing term filled from the active
 * company's data, and the P3 production-and-stock book for the month of dataBase. getLivro builds
 * an in-memory MultiMap with one row per entry or exit movement of each item. Items without
 * movements get a single balance-only row. It then fills SCE2010R2, adding company name, CNPJ and
 * IE to the caller's parameter map. atualizaParametro writes an SCE-group parameter through
 * Ab01BO.
 */
package sam.business.sce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc031DAO;
import sam.dao.sce.Bc03DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.sce.Bc03;

public class SCE2010BO extends ProcessoMultitec {					  
	
/**
 * Delegates to Ab01BO, fixing the parameter group to "SCE".
 */
public void atualizaParametro(String ccnome , String nvvalor) throws Exception {
		ProcessoMultitec.factory.getAb01BO().atualizarParametro(ccnome, "SCE", nvvalor);
	}
	
	public JasperPrint getTermoAberturaOrFechamento(Map<String, Object > parametros) throws Exception,ThreadCanceladaException {		
		
		setMensagem("Carregando dados da empresa");
		// The active company's data query becomes the report's only data source; the caller's
		// parameters pass straight to SCE2010R1.
		Query query = RootDAO.factory.getAa65DAO().getDadosEmpresa(this.getVariaveisDoSistema().getEmpresaAtiva().getAa65id());

		SQLDataSet dataSet = new SQLDataSet(query);
		
		return ReportUtils.fillReport(ReportUtils.getReport("SCE2010R1.jasper"),parametros ,new MultitecDataSource(dataSet, this.getControleThread()));
	}
	
	public JasperPrint getLivro(int tipoItem, ParametrosWhere filtros,List<Integer> ab50idList, Date dataBase, boolean apenasComSaldo,boolean separaObs, boolean usaNomeAbreviado, Map<String, Object > parametros) throws Exception,ValidacaoException,ThreadCanceladaException {
		if(isCancelado())	throw new ThreadCanceladaException();
		
		Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
		Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
		Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
		Bc031DAO bc031DAO = RootDAO.factory.getBc031DAO();
		Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
		
		//Verifica datas e parâmetros
		setMensagem("Verificando datas e parâmetros");
		// For a base in month M this gives day 1 of M, the last day of M-1 and the last day of M.
		// The M-1 date feeds the opening balance, and the other two bound the movement search.
		Calendar dataInicial = new GregorianCalendar();
		dataInicial.setTime(dataBase);
		dataInicial.set(Calendar.DAY_OF_MONTH, dataInicial.getActualMinimum(Calendar.DAY_OF_MONTH));
		
		Calendar dataAnterior = new GregorianCalendar();
		dataAnterior.setTime(dataBase);
		dataAnterior.setLenient(true);
		// In January, subtracting a month rolls back into December of the previous year.
		dataAnterior.add(Calendar.MONTH, -1);
		dataAnterior.set(Calendar.DAY_OF_MONTH, dataAnterior.getActualMaximum(Calendar.DAY_OF_MONTH));
		
		Calendar dataFinal = new GregorianCalendar();
		dataFinal.setTime(dataBase);
		dataFinal.set(Calendar.DAY_OF_MONTH, dataFinal.getActualMaximum(Calendar.DAY_OF_MONTH));
		
		//Parâmetros
		Decimal campoIpi = ab01DAO.findOneDecimalByCcp("CAMPOIPI", "CAS");
		// CAMPOIPI selects which bc02vlrN column holds IPI. It is passed to the movement query and
		// used to build the column name below.
		if(campoIpi == null) throw new ValidacaoException("Parâmetro CAMPOIPI - CAS não cadastrado.");
		
		// Column names of each book row; setValueAt calls must use exactly these names.
		MultiMap livro=new MultiMap("mps, codigo, descricao, unid, ncm, tipo, ser, " + 
									"numero, dtEmis, dia, cta, " +
									"codigoFiscal, es, cod, " +
									"entradaSaidaQtde, entradaSaidaValor, ipi, " +
									"estoque, " +
									"saldoAnterior, obs");
		
		setMensagem("Obtendo os itens");		
		
		// l is the index of the next row across all items. It must be incremented after each
		// addRow so that setValueAt writes into the row just added.
		int l = 0;
		String labelTipo = (tipoItem == 0)?"Material:":"Produto:";
		ListResultSet rs = ab50DAO.findBetweenItensLivroP3(tipoItem, filtros, ab50idList);
		
		if(rs != null && rs.size() > 0) {
			for(int i = 0; i < rs.size(); i++) {
				if(isCancelado())	throw new ThreadCanceladaException();
				//Obtenção dos parâmetros
				String ab50codigo = rs.getString(i, "ab50codigo");
				
				setMensagem("Obtendo Livro Registro da Produção e do Estoque Mod-P3 do item "+ab50codigo);
				Long ab50id = rs.getLong(i, "ab50id");
				boolean lmov = false;

				Decimal saldoAnterior = new Decimal(0);
				Decimal estoque = new Decimal(0);
				
				List<Bc03> bc03List = bc03DAO.findSaldoAtualByItem(ab50id, false);
				
				setMensagem("Obtendo o saldo anterior do item "+ab50codigo);
				if(bc03List != null && bc03List.size() > 0) {
					for(Bc03 bc03 : bc03List) {
						// The opening balance is the sum, over every Bc03 of the item, of its last
						// balance in the previous month.
						Decimal saldo = bc031DAO.findUltimoSaldoByIdBc031ANDMesANDAno(
								bc03.getBc03id(), dataAnterior.get(Calendar.YEAR), (dataAnterior.get(Calendar.MONTH)+1),
								true);
						
						saldoAnterior = saldoAnterior.sum(saldo);
					}
				}
				
				setMensagem("Obtendo os lançamentos de entrada e saída do item "+ab50codigo);
				
				// estoque is the running balance shown on each movement row, starting from the
				// opening balance.
				estoque = saldoAnterior;
				ListResultSet entradaSaida = bc02DAO.findLancamentosBetweenDataAndItemAndInventario(
																				ab50id, dataInicial.getTime(), dataFinal.getTime(), campoIpi.intValue());
				if(entradaSaida != null && entradaSaida.size() > 0){
					for(int j = 0; j < entradaSaida.size(); j++){
						lmov = true;
						Integer bc01mov = entradaSaida.getInteger(j, "bc02mov");
						Decimal qtde = entradaSaida.getDecimal(j, "bc02qt");
						// Value is quantity times bc02pm rounded to 2 places, e.g. 3 × 1.5 = 4.50.
						// Movement 0 adds to the running balance and any other value subtracts:
						// opening 10, entry 5, exit 3 gives rows showing 15 then 12.
						Decimal valor = (qtde.multiply(entradaSaida.getDecimal(j, "bc02pm"))).round(2);
						
						// movimento 0 = entrada
						if(bc01mov.equals(0)) estoque = estoque.sum(qtde);
						else estoque = estoque.subtract(qtde);
						
						// The column name is built from the parameter; for example, CAMPOIPI 2
						// reads "bc02vlr2".
						Decimal ipi = entradaSaida.getDecimal(j, "bc02vlr"+campoIpi.intValue());
						
						livro.addRow();

						livro.setValueAt(labelTipo, l, "mps");
						livro.setValueAt(ab50codigo, l, "codigo");
						livro.setValueAt((usaNomeAbreviado?rs.getString(i, "aa50na"):rs.getString(i, "aa50descr")), l, "descricao");
						livro.setValueAt(rs.getString(i, "ab50umu"), l, "unid");
						livro.setValueAt(rs.getString(i, "ab10codigo"), l, "ncm");
						livro.setValueAt("", l, "ser");
						// tipo shows "code-name" only when an ab15 code exists, otherwise null.
						livro.setValueAt(((entradaSaida.getString(j, "ab15codigo") != null)?entradaSaida.getString(j, "ab15codigo")+"-"+entradaSaida.getString(j, "ab15nome"):null), l, "tipo");
						livro.setValueAt(entradaSaida.getInteger(j, "bc02num"), l, "numero");
						livro.setValueAt(entradaSaida.getDate(j, "bc02dtemis"), l, "dtEmis");
						Calendar data = new GregorianCalendar();
						data.setTime(entradaSaida.getDate(j, "bc02data"));
						// Only the day of month of the movement date is printed.
						livro.setValueAt(data.get(Calendar.DAY_OF_MONTH), l, "dia");
						livro.setValueAt("", l, "cta");
						livro.setValueAt("", l, "codigoFiscal");
						// Movement 0 prints as E; every other value prints as S.
						livro.setValueAt(bc01mov.equals(Integer.valueOf(0))?"E":"S", l, "es");
						livro.setValueAt(1, l, "cod");
						livro.setValueAt(qtde, l, "entradaSaidaQtde");
						livro.setValueAt(valor, l, "entradaSaidaValor");
						livro.setValueAt(ipi, l, "ipi");
						livro.setValueAt(estoque, l, "estoque");
						livro.setValueAt(saldoAnterior, l, "saldoAnterior");
						// The movement description goes to obs only when separaObs is set.
						if(separaObs)			livro.setValueAt(entradaSaida.getString(j, "bc02descrmov"), l, "obs");
						else					livro.setValueAt("", l, "obs");
						l++;
					}
				}

				// Items without movements get one row carrying only identification and the opening
				// balance, with movement columns null.
				if(!lmov) {
					// With apenasComSaldo, the item is skipped when both balances are ≤ 0. Since
					// estoque equals saldoAnterior here, this skips any zero or negative opening
					// balance.
					if(!(apenasComSaldo && (saldoAnterior.compareTo(0.0) <= 0) && (estoque.compareTo(0.0) <= 0))) {
						livro.addRow();
						
						livro.setValueAt(labelTipo, l, "mps");
						livro.setValueAt(ab50codigo, l, "codigo");
						livro.setValueAt((usaNomeAbreviado?rs.getString(i, "aa50na"):rs.getString(i, "aa50descr")), l, "descricao");
						livro.setValueAt(rs.getString(i, "ab50umu"), l, "unid");
						livro.setValueAt(rs.getString(i, "ab10codigo"), l, "ncm");
						livro.setValueAt(null, l, "ser");
						livro.setValueAt(null, l, "tipo");
						livro.setValueAt(null, l, "numero");
						livro.setValueAt(null, l, "dtEmis");
						livro.setValueAt(null, l, "dia");
						livro.setValueAt(null, l, "cta");
						livro.setValueAt(null, l, "codigoFiscal");
						livro.setValueAt(null, l, "es");
						livro.setValueAt(null, l, "cod");
						livro.setValueAt(null, l, "entradaSaidaQtde");
						livro.setValueAt(null, l, "entradaSaidaValor");
						livro.setValueAt(null, l, "ipi");
						livro.setValueAt(null, l, "estoque");
						livro.setValueAt(saldoAnterior, l, "saldoAnterior");
						livro.setValueAt(null, l, "obs");
						l++;
					}
				}
			}
		}
		
		MultiMapDataSet mapDataSet = new MultiMapDataSet(livro);
		
		// These entries are added to the caller's map, which is modified in place.
		parametros.put("FIRMA", getVariaveisDoSistema().getEmpresaAtiva().getAa65rs());
		parametros.put("CNPJ", getVariaveisDoSistema().getEmpresaAtiva().getAa65ni());
		parametros.put("IE", getVariaveisDoSistema().getEmpresaAtiva().getAa65ie());
		
		return ReportUtils.fillReport(ReportUtils.getReport("SCE2010R2.jasper"),parametros ,new MultitecDataSource(mapDataSet, this.getControleThread()));
	}

}
