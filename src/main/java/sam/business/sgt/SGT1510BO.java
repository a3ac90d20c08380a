/*
 * Totals one month's revenue from seven EFD PIS/COFINS record queries (A100, C100, C380, C400,
 * C860, D100, F100). Each row is routed by its classification into one of four totals, and the
 * issuing company is added to a set. Both public methods run the same private computation and
 * differ only in which result they return: the totals map or the company id set. The companies
 * queried are the centralizers for table "EA" of the active company and of the companies
 * findEmpresasDaMatriz returns for it.
 */
package sam.business.sgt;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sam.dao.cas.Aa652DAO;
import sam.dao.cas.Aa65DAO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea01DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.vo.cadastro.Aa65;

public class SGT1510BO extends ProcessoMultitec {

	private Aa65DAO  aa65Dao   = RootDAO.factory.getAa65DAO();
	private Aa652DAO aa652Dao  = RootDAO.factory.getAa652DAO();
	private Ab01DAO  ab01Dao   = RootDAO.factory.getAb01DAO();
	private Ea01DAO  ea01Dao   = RootDAO.factory.getEa01DAO();


	/**
	 * Método para apuração de valores referentes as receitas mensais
	 * @param dataApuracao Data de apuração dos valores
	 * @return Mapa contendo os valores encontrados
	 * @throws ThreadCanceladaException Processo cancelado pelo usuário
	 * @throws Exception Exceção genérica
	 * @throws ValidacaoException Exceção de validação
	 */
	public Map<String, Decimal> apurarValoresReceitaMensal (Date dataApuracao) throws ThreadCanceladaException, Exception, ValidacaoException  {
		// Passing true makes the private method return its HashMap, which is what makes this cast
		// hold.
		return (Map<String, Decimal>) this.apurarReceitaMensal(dataApuracao, true);
	}


	/**
	 * Método para seleção das empresas com receita
	 * @param dataApuracao Data de apuração dos valores
	 * @return Conjunto com os IDs das empresas que possuem receitas no período
	 * @throws ThreadCanceladaException Processo cancelado pelo usuário
	 * @throws Exception Exceção genérica
	 * @throws ValidacaoException Exceção de validação
	 */
	public Set<Long> selecionarEmpresasComReceitas (Date dataApuracao) throws ThreadCanceladaException, Exception, ValidacaoException  {
		// Passing false makes the private method return the HashSet of company ids. All seven
		// queries still run.
		return (Set<Long>) this.apurarReceitaMensal(dataApuracao, false);
	}


	/**
	 * The boolean only chooses the return value. Every query and every sum is computed in both
	 * modes.
	 */
	private Object apurarReceitaMensal (Date dataApuracao, boolean apurarValores) throws ThreadCanceladaException, Exception, ValidacaoException  {

		Aa65 empresaAtiva = this.getVariaveisDoSistema().getEmpresaAtiva();

		List<Long> idsEmpresasFilhalizadasECorrente = new ArrayList<Long>();
		// The list starts with the active company and then gains each company centralized by it,
		// so the centralizer lookup covers the whole group.
		idsEmpresasFilhalizadasECorrente.add(empresaAtiva.getAa65id()); // Adiciona o ID da empresa corrente
		List<Aa65> empresasFilhas = aa65Dao.findEmpresasDaMatriz(empresaAtiva.getAa65id()); // Carrega as empresas centralizadas pela empresa
		for(Aa65 empresaFilha : empresasFilhas) { // Loop nas empresas filhas
			idsEmpresasFilhalizadasECorrente.add(empresaFilha.getAa65id()); // Adiciona na lista de IDs
		}

		// Carrega as empresas que centralizam os dados para a empresa selecionada e filiais
		List<Aa65> empresasCentralizadoras = aa652Dao.findCentralizadorasByEmpresasAndTabela(idsEmpresasFilhalizadasECorrente, "EA");
		// Only these centralizer ids reach the revenue queries, not the list above. The set keeps
		// a centralizer once even when it serves several companies of the group.
		Set<Long> idsEmpresasCentralizadoras = new HashSet<Long>();
		for(Aa65 empresaCentralizadora : empresasCentralizadoras) {
			idsEmpresasCentralizadoras.add(empresaCentralizadora.getAa65id());
		}


		//Verifica se os parametros foram informados
		if (dataApuracao == null) {
			// This check runs after the company lookups, so those lookups happen even when it
			// fails.
			throw new ValidacaoException("Necessário informar o período da apuração.");
		}

		Calendar calendario = new GregorianCalendar();
		calendario.setTime(dataApuracao);

		// The queries take month (1 to 12) and year rather than a date range.
		Integer mes = calendario.get(Calendar.MONTH) + 1;
		Integer ano = calendario.get(Calendar.YEAR);

		// The numeric CAMPOTOTALGERAL parameter for CAS is passed to each of the seven queries.
		// intValue drops any fraction.
		int codigoCampoTotal = ab01Dao.findOneDecimalByCcp( "CAMPOTOTALGERAL" , "CAS" ).intValue();


		// Empresas que possuem receitas no período atual
		Set<Long> aa65idsReceita = new HashSet<Long>();

		//Mapa com os totais de receita por classificação
		Map<String, Decimal> mapaValores = new HashMap<String, Decimal>();

		//Armazena os totais
		Decimal vlNaoTributada = new Decimal(0);
		// All four totals start at zero and stay zero when no query returns rows.
		Decimal vlTributada    = new Decimal(0);
		Decimal vlExportacao   = new Decimal(0);
		Decimal vlCumulativo   = new Decimal(0);


		//RECEITAS DA EFD PIS/COFINS	
		//RECEITAS ANALISADAS POR REGISTRO A100
		ListResultSet rs_A100 = ea01Dao.findReceitaA100ByEFDPC(codigoCampoTotal, mes, ano, idsEmpresasCentralizadoras);
		// A null or empty result skips the block. ea011clasreceita 1, 2, 3 and 4 add to tributado,
		// não tributado, exportação and cumulativo. For rows (1, 100), (3, 40), (1, 60) and (5,
		// 10), tributado is 160 and exportação 40, and the 10 goes nowhere.
		if (rs_A100 != null && rs_A100.size() > 0) {
			for (int cont = 0; cont < rs_A100.size(); cont++) {

				if (rs_A100.getInteger(cont, "ea011clasreceita").intValue() == 1) {
					vlTributada = vlTributada.sum(rs_A100.getDecimal(cont, "total"));
				}
				else if (rs_A100.getInteger(cont, "ea011clasreceita").intValue() == 2) {
					vlNaoTributada = vlNaoTributada.sum(rs_A100.getDecimal(cont, "total"));
				}
				else if (rs_A100.getInteger(cont, "ea011clasreceita").intValue() == 3) {
					vlExportacao = vlExportacao.sum(rs_A100.getDecimal(cont, "total"));
				}
				else if (rs_A100.getInteger(cont, "ea011clasreceita").intValue() == 4) {
					vlCumulativo = vlCumulativo.sum(rs_A100.getDecimal(cont, "total"));
				}

				// The company is recorded for every row, whatever the classification or total, so
				// a row with classification 5 still marks its company as having revenue.
				aa65idsReceita.add(rs_A100.getLong(cont, "ea01empresa"));
			}
		}

		//RECEITAS ANALISADAS POR REGISTRO C100
		ListResultSet rs_C100 = ea01Dao.findReceitaC100ByEFDPC(codigoCampoTotal, mes, ano, idsEmpresasCentralizadoras);
		// C100 rows are classified the same way and added onto totals that already hold the A100
		// sums.
		if (rs_C100 != null && rs_C100.size() > 0) {
			for (int cont = 0; cont < rs_C100.size(); cont++) {

				if (rs_C100.getInteger(cont, "ea011clasreceita").intValue() == 1) {
					vlTributada = vlTributada.sum(rs_C100.getDecimal(cont, "total"));
				}
				else if (rs_C100.getInteger(cont, "ea011clasreceita").intValue() == 2) {
					vlNaoTributada = vlNaoTributada.sum(rs_C100.getDecimal(cont, "total"));
				}
				else if (rs_C100.getInteger(cont, "ea011clasreceita").intValue() == 3) {
					vlExportacao = vlExportacao.sum(rs_C100.getDecimal(cont, "total"));
				}
				else if (rs_C100.getInteger(cont, "ea011clasreceita").intValue() == 4) {
					vlCumulativo = vlCumulativo.sum(rs_C100.getDecimal(cont, "total"));
				}

				aa65idsReceita.add(rs_C100.getLong(cont, "ea01empresa"));
			}
		}


		//RECEITAS ANALISADAS POR REGISTRO C380
		ListResultSet rs_C380 = ea01Dao.findReceitaC380ByEFDPC(codigoCampoTotal, mes, ano, idsEmpresasCentralizadoras);
		// C380 rows keep accumulating into the same four totals and the same company set.
		if (rs_C380 != null && rs_C380.size() > 0) {
			for (int cont = 0; cont < rs_C380.size(); cont++) {

				if (rs_C380.getInteger(cont, "ea011clasreceita").intValue() == 1) {
					vlTributada = vlTributada.sum(rs_C380.getDecimal(cont, "total"));
				}
				else if (rs_C380.getInteger(cont, "ea011clasreceita").intValue() == 2) {
					vlNaoTributada = vlNaoTributada.sum(rs_C380.getDecimal(cont, "total"));
				}
				else if (rs_C380.getInteger(cont, "ea011clasreceita").intValue() == 3) {
					vlExportacao = vlExportacao.sum(rs_C380.getDecimal(cont, "total"));
				}
				else if (rs_C380.getInteger(cont, "ea011clasreceita").intValue() == 4) {
					vlCumulativo = vlCumulativo.sum(rs_C380.getDecimal(cont, "total"));
				}

				aa65idsReceita.add(rs_C380.getLong(cont, "ea01empresa"));
			}
		}

		//RECEITAS ANALISADAS POR REGISTRO C400
		ListResultSet rs_C400 = ea01Dao.findReceitaC400ByEFDPC(codigoCampoTotal, mes, ano, idsEmpresasCentralizadoras);
		// The C400 block follows the same null/empty guard and classification rules.
		if (rs_C400 != null && rs_C400.size() > 0) {
			for (int cont = 0; cont < rs_C400.size(); cont++) {

				if (rs_C400.getInteger(cont, "ea011clasreceita").intValue() == 1) {
					vlTributada = vlTributada.sum(rs_C400.getDecimal(cont, "total"));
				}
				else if (rs_C400.getInteger(cont, "ea011clasreceita").intValue() == 2) {
					vlNaoTributada = vlNaoTributada.sum(rs_C400.getDecimal(cont, "total"));
				}
				else if (rs_C400.getInteger(cont, "ea011clasreceita").intValue() == 3) {
					vlExportacao = vlExportacao.sum(rs_C400.getDecimal(cont, "total"));
				}
				else if (rs_C400.getInteger(cont, "ea011clasreceita").intValue() == 4) {
					vlCumulativo = vlCumulativo.sum(rs_C400.getDecimal(cont, "total"));
				}

				aa65idsReceita.add(rs_C400.getLong(cont, "ea01empresa"));
			}
		}


		//RECEITAS ANALISADAS POR REGISTRO C860
		ListResultSet rs_C860 = ea01Dao.findReceitaC860ByEFDPC(codigoCampoTotal, mes, ano, idsEmpresasCentralizadoras);
		// C860 results are merged into the running totals unchanged.
		if (rs_C860 != null && rs_C860.size() > 0) {
			for (int cont = 0; cont < rs_C860.size(); cont++) {

				if (rs_C860.getInteger(cont, "ea011clasreceita").intValue() == 1) {
					vlTributada = vlTributada.sum(rs_C860.getDecimal(cont, "total"));
				}
				else if (rs_C860.getInteger(cont, "ea011clasreceita").intValue() == 2) {
					vlNaoTributada = vlNaoTributada.sum(rs_C860.getDecimal(cont, "total"));
				}
				else if (rs_C860.getInteger(cont, "ea011clasreceita").intValue() == 3) {
					vlExportacao = vlExportacao.sum(rs_C860.getDecimal(cont, "total"));
				}
				else if (rs_C860.getInteger(cont, "ea011clasreceita").intValue() == 4) {
					vlCumulativo = vlCumulativo.sum(rs_C860.getDecimal(cont, "total"));
				}

				aa65idsReceita.add(rs_C860.getLong(cont, "ea01empresa"));
			}
		}


		//RECEITAS ANALISADAS POR REGISTRO D100
		ListResultSet rs_D100 = ea01Dao.findReceitaD100ByEFDPC(codigoCampoTotal, mes, ano, idsEmpresasCentralizadoras);
		// D100 rows add their totals and companies like the blocks above.
		if (rs_D100 != null && rs_D100.size() > 0) {
			for (int cont = 0; cont < rs_D100.size(); cont++) {

				if (rs_D100.getInteger(cont, "ea011clasreceita").intValue() == 1) {
					vlTributada = vlTributada.sum(rs_D100.getDecimal(cont, "total"));
				}
				else if (rs_D100.getInteger(cont, "ea011clasreceita").intValue() == 2) {
					vlNaoTributada = vlNaoTributada.sum(rs_D100.getDecimal(cont, "total"));
				}
				else if (rs_D100.getInteger(cont, "ea011clasreceita").intValue() == 3) {
					vlExportacao = vlExportacao.sum(rs_D100.getDecimal(cont, "total"));
				}
				else if (rs_D100.getInteger(cont, "ea011clasreceita").intValue() == 4) {
					vlCumulativo = vlCumulativo.sum(rs_D100.getDecimal(cont, "total"));
				}

				aa65idsReceita.add(rs_D100.getLong(cont, "ea01empresa"));
			}
		}


		//RECEITAS ANALISADAS POR REGISTRO F100
		ListResultSet rs_F100 = ea01Dao.findReceitaF100ByEFDPC(codigoCampoTotal, mes, ano, idsEmpresasCentralizadoras);
		// F100 is the last source read before the totals are stored.
		if (rs_F100 != null && rs_F100.size() > 0) {
			for (int cont = 0; cont < rs_F100.size(); cont++) {

				if (rs_F100.getInteger(cont, "ea011clasreceita").intValue() == 1) {
					vlTributada = vlTributada.sum(rs_F100.getDecimal(cont, "total"));
				}
				else if (rs_F100.getInteger(cont, "ea011clasreceita").intValue() == 2) {
					vlNaoTributada = vlNaoTributada.sum(rs_F100.getDecimal(cont, "total"));
				}
				else if (rs_F100.getInteger(cont, "ea011clasreceita").intValue() == 3) {
					vlExportacao = vlExportacao.sum(rs_F100.getDecimal(cont, "total"));
				}
				else if (rs_F100.getInteger(cont, "ea011clasreceita").intValue() == 4) {
					vlCumulativo = vlCumulativo.sum(rs_F100.getDecimal(cont, "total"));
				}

				aa65idsReceita.add(rs_F100.getLong(cont, "ea01empresa"));
			}
		}


		// The map is filled in both modes, though it is returned only when apurarValores is true.
		mapaValores.put("tributado", vlTributada);
		mapaValores.put("naoTributado", vlNaoTributada);
		mapaValores.put("exportacao", vlExportacao);
		mapaValores.put("cumulativo", vlCumulativo);


		// Each call returns only one of the two results, so a caller needing both runs every query
		// twice.
		if(apurarValores) {
			return mapaValores;
		} else {
			return aa65idsReceita;
		}
	}

}
