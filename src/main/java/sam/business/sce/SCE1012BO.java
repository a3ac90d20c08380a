/*
 * Builds a cost-by-account accounting report for a date range by cross-checking stock movement
 * values against the debit and credit accounts configured for each movement code.
 * getDadosRelatorio first gathers totals per movement code and mps. For each total it re-queries
 * the individual entries, resolves their debit and credit accounts, adds costs per account pair,
 * records detail rows, and checks that the entries add up to the total. The pair totals are then
 * sorted by key and passed to one of two Jasper templates, with or without the detail rows as a
 * linked subdataset. A configuration gap or a mismatch aborts with ValidacaoException, and a
 * cancelled process aborts with ThreadCanceladaException.
 */
package sam.business.sce;

import java.util.Comparator;
import java.util.Date;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.cgs.Ab507DAO;
import sam.dao.cgs.Ab59DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import cadastro.Ab21;
import cadastro.Ab23;
import cadastro.Ab507;
import cadastro.Ab59;

/**
 * 
 * Business Object contendo regras de negócio de verificação cruzada de dados 
 * para contabilização
 *
 */
public class SCE1012BO extends ProcessoMultitec
{
	/**
	 * Obtém o relatório preenchido com os custos por conta contábil
	 * @param dataInicial data inicial do período
	 * @param dataFinal data final do período
	 * @param analitico indica qual dos dois relatórios será gerado
	 * @param mpsWhere filtro da consulta
	 * @param dadosConsolidados indica se os dados consolidados serão considerados
	 * @param parametrosDoRelatorio parâmetros repassados ao relatório
	 * @return relatório preenchido
	 * @throws Exception
	 * @throws ValidacaoException 
	 */
	public JasperPrint getDadosRelatorio(Date dataInicial, Date dataFinal, boolean analitico, ParametrosWhere mpsWhere,
										 boolean dadosConsolidados, Map<String, Object> parametrosDoRelatorio) throws Exception, ValidacaoException, ThreadCanceladaException
	{
		// Checked before any database access so that a cancelled process does no work; the same
		// check repeats inside every loop below.
		if (isCancelado()) 
		{
			throw new ThreadCanceladaException();
		}
		Bc02DAO bc02dao = RootDAO.factory.getBc02DAO();
		Ab59DAO ab59dao = RootDAO.factory.getAb59DAO();
		RootDAO.factory.getAb21DAO();
		Ab507DAO ab507dao = RootDAO.factory.getAb507DAO();
		// mMovimentos holds one row per movement code and mps with a positive total; mCustosContas
		// totals cost per debit+credit pair, keyed by the joined codes; mCustos is the sorted copy
		// of those totals; mCustosAnalitico keeps each contributing entry, tied to its pair
		// through "link".
		MultiMap mMovimentos = new MultiMap("bc02codmov, mps, valor");
		MultiKeyMap mCustosContas = new MultiKeyMap("key, ab21codigoDeb, ab21nomeDeb, ab21codigoCred, ab21nomeCred, custoTotal");
		MultiMap mCustos = new MultiMap("link, ab21codigoDeb, ab21nomeDeb, ab21codigoCred, ab21nomeCred, custoTotal");
		MultiMap mCustosAnalitico = new MultiMap("link, ab59codigo, ab59descr, bc02data, ab50mps, ab50codigo, aa50na, ab50umu, bc02qt, bc02custounit, bc02custo, ab15codigo, bc02num, bc02dtemis");
		// i2 is the index of the next row in mCustosAnalitico; it advances only after addRow, so
		// setValueAt always targets the row just appended, and iMov plays the same role for
		// mMovimentos.
		int i2 = 0;
		// obtenção dos valores a serem contabilizados
		super.setMensagem("Obtendo valores e códigos de movimentação para Contabilização");
		ListResultSet rsBc02 = bc02dao.findValoresParaContabilizacaoBetweenData(dataInicial, dataFinal, mpsWhere, dadosConsolidados);
		int iMov = 0;
		if (rsBc02 != null && rsBc02.size() > 0) 
		{
			for (int i=0; i < rsBc02.size(); i++) 
			{
				if (super.isCancelado()) 
				{
					throw new ThreadCanceladaException();
				}
				Integer mps = rsBc02.getInteger(i, "ab50mps");
				Long bc02codmov = rsBc02.getLong(i, "bc02codmov");
				Decimal valor = rsBc02.getDecimal(i, "valor");
				// Only positive totals are kept, so a movement code whose period total is zero or
				// negative is neither reconciled nor reported.
				if (valor.compareTo(0.0) > 0) 
				{
					mMovimentos.addRow();
					mMovimentos.setValueAt(mps, iMov, "mps");
					mMovimentos.setValueAt(bc02codmov, iMov, "bc02codmov");
					mMovimentos.setValueAt(valor, iMov, "valor");
					iMov++;
				}
			}
		}
		if (mMovimentos != null && mMovimentos.size() > 0) 
		{
			// verificação dos valores de débito e crédito de cada custo e procura dos
			// valores correspondentes aos códigos de movimentação da AB59DAO
			for (int i=0; i < mMovimentos.size(); i++) 
			{
				// conta do débito
				Ab21 ab21deb = null;
				// conta do crédito
				Ab21 ab21cred = null;
				// soma dos custos do código de movimentação
				Decimal custoTotal;
				if (super.isCancelado()) 
				{
					throw new ThreadCanceladaException();
				}
				// obtém o código de movimentação
				Long bc02codmov = mMovimentos.getValorLong(i, "bc02codmov");
				Ab59 ab59 = ab59dao.get(bc02codmov);
				if (ab59 == null) 
				{
					// A movement found in the period but missing from the movement-code table
					// stops the whole report rather than being skipped.
					throw new ValidacaoException("Código de movimentação não encontrado.");
				}
				Integer ab50mps = mMovimentos.getValorInteger(i, "mps");
				Decimal valor = mMovimentos.getValorDecimal(i, "valor");
				String ab59codigo = ab59.getAb59codigo();
				String ab59descr = ab59.getAb59descr();
				String mensagem = "Verificando lançamentos - Cód. Mov: " + ab59codigo + (ab50mps.equals(0) ? " - Material" : " - Produto");
				super.setMensagem(mensagem);
				Integer ab507debTipo = null;
				Integer ab507debCod = null;
				Integer ab507credTipo = null;
				Integer ab507credCod = null;
				Ab23 ab23codigo_padrao = null;
				// mps 0 takes the material fields of the movement code and any other value takes
				// the product fields; the same test picks the "Material" or "Produto" wording in
				// the messages.
				if (ab50mps.equals(0)) 
				{
					ab21deb = ab59.getAb21ByAb59matfixadeb();
					ab21cred = ab59.getAb21ByAb59matfixacred();
					ab507debTipo = ab59.getAb59matdeb();
					ab507debCod = ab59.getAb59matdebseq();
					ab507credTipo = ab59.getAb59matcred();
					ab507credCod = ab59.getAb59matcredseq();
					ab23codigo_padrao = ab59.getAb23ByAb59mathp();
				}
				else 
				{
					ab21deb = ab59.getAb21ByAb59prodfixadeb();
					ab21cred = ab59.getAb21ByAb59prodfixacred();
					ab507debTipo = ab59.getAb59proddeb();
					ab507debCod = ab59.getAb59proddebseq();
					ab507credTipo = ab59.getAb59prodcred();
					ab507credCod = ab59.getAb59prodcredseq();
					ab23codigo_padrao = ab59.getAb23ByAb59prodhp();
				}
				// Every movement code in use must have a standard history for the chosen side,
				// even though the history itself is not read further here.
				if (ab23codigo_padrao == null) 
				{
					throw new ValidacaoException("O código de movimentação " + ab59codigo + " não possui Histórico Padrão para " +
												 (ab50mps.equals(0) ? "Material" : "Produto") + ".\nParametrização incorreta.");
				}
				custoTotal = new Decimal(0);
				// This second query narrows to one movement code and one mps and returns the
				// individual entries whose costs must add up to valor.
				ListResultSet rsBc02Internas = bc02dao.findValoresParaContabilizacaoBetweenData(dataInicial, dataFinal, bc02codmov, ab50mps, dadosConsolidados);
				if (rsBc02Internas != null) 
				{
					for (int j=0; j < rsBc02Internas.size(); j++) 
					{
						Long ab50id = rsBc02Internas.getLong(j, "ab50id");
						String ab50codigo = rsBc02Internas.getString(j, "ab50codigo");
						Decimal bc02custo = rsBc02Internas.getDecimal(j, "bc02custo");
						Date bc02data = rsBc02Internas.getDate(j, "bc02data");
						String ab15codigo = rsBc02Internas.getString(j, "ab15codigo");
						Integer bc02num = rsBc02Internas.getInteger(j, "bc02num");
						Date bc02dtemis = rsBc02Internas.getDate(j, "bc02dtemis");
						if (super.isCancelado()) 
						{
							throw new ThreadCanceladaException();
						}
						super.setMensagem(mensagem + " Cód: " + ab50codigo);
						Ab21 contaD = null;
						Ab21 contaC = null;
						// Type 1 reads the account registered for this item under the given
						// sequence, and a missing registration is an error. Type 2 uses the fixed
						// account from the movement code. Any other type leaves the account null,
						// which the checks below reject.
						if (ab507debTipo.equals(1)) 
						{
							Ab507 ab507 = ab507dao.findByUniqueKey(ab50id, ab507debCod);
							if (ab507 != null) 
							{
								contaD = ab507.getAb21();
							}
							else 
							{
								throw new ValidacaoException(mensagem + "\nA conta contábil de seq. " + ab507debCod + " do item " +
															 ab50codigo + " não foi informada no cadastro.");
							}
						}
						else if (ab507debTipo.equals(2)) 
						{
							contaD = ab21deb;
						}
						if (ab507credTipo.equals(1)) 
						{
							Ab507 ab507 = ab507dao.findByUniqueKey(ab50id, ab507credCod);
							if (ab507 != null) 
							{
								contaC = ab507.getAb21();
							}
							else 
							{
								throw new ValidacaoException(mensagem + "\nA conta contábil de seq. " + ab507credCod + " do item " +
															 ab50codigo + " não foi informada no cadastro.");
							}
						}
						else if (ab507credTipo.equals(2)) 
						{
							contaC = ab21cred;
						}
						if (contaD == null) 
						{
							throw new ValidacaoException(mensagem + "\nConta contábil para débito é inválida ou inexistente.");
						}
						if (contaC == null) 
						{
							throw new ValidacaoException(mensagem + "\nConta contábil para crédito é inválida ou inexistente.");
						}
						// The same account on both sides would produce a posting that cancels
						// itself, so it is rejected for each item.
						if (contaD.equals(contaC)) 
						{
							throw new ValidacaoException(mensagem + "\nAs contas de débito e crédito estão iguais, verificar a parametrização do cód. de mov. " +
														 ab59.getAb59codigo() + " e item " + ab50codigo + ".");
						}
						Integer icc = null;
						Integer iccD = contaD.getAb21icc().equals(1) ? 1 : 0;
						// At most one side of a posting may be integrated to cost centers; both
						// flagged aborts the report.
						if (iccD.equals(1) && contaC.getAb21icc().equals(1)) 
						{
							throw new ValidacaoException(mensagem + "\nNão pode haver duas contas contábeis integradas a centros de custo.");
						}
						icc = contaC.getAb21icc().equals(1) ? 2 : iccD;
						// acumular os valores dos custos para cada conta
						if (bc02custo.compareTo(0.0) > 0) 
						{
							String nomeD = contaD.getAb21nome();
							String cod_nomeD = contaD.getAb21codigo();
							// a chave será igual à junção do código da conta de débito + código da conta de crédito
							String nomeC = contaC.getAb21nome();
							String cod_nomeC = contaC.getAb21codigo();
							// The key is the debit code followed directly by the credit code; for
							// example, debit "101" and credit "205" give "101205". The same key
							// goes into each detail row as its link to the summary row.
							String codigoDC = cod_nomeD + "" + cod_nomeC;
							Decimal custoConta = new Decimal(0);
							// The first entry for a pair stores its codes and names; later entries
							// only read the running total, so the pair total grows as 0 + first
							// cost + next cost and so on.
							if (mCustosContas.containsKey(codigoDC)) 
							{
								custoConta = mCustosContas.getValorDecimal(codigoDC, "custoTotal");
							}
							else 
							{
								mCustosContas.put(codigoDC, "key", codigoDC);
								mCustosContas.put(codigoDC, "ab21codigoDeb", cod_nomeD);
								mCustosContas.put(codigoDC, "ab21nomeDeb", nomeD);
								mCustosContas.put(codigoDC, "ab21codigoCred", cod_nomeC);
								mCustosContas.put(codigoDC, "ab21nomeCred", nomeC);
							}
							mCustosContas.put(codigoDC, "custoTotal", custoConta.sum(bc02custo));
							mCustosAnalitico.addRow();
							mCustosAnalitico.setValueAt(codigoDC, i2, "link");
							mCustosAnalitico.setValueAt(ab59codigo, i2, "ab59codigo");
							mCustosAnalitico.setValueAt(ab59descr, i2, "ab59descr");
							mCustosAnalitico.setValueAt(bc02data, i2, "bc02data");
							mCustosAnalitico.setValueAt(rsBc02Internas.getInteger(j, "ab50mps"), i2, "ab50mps");
							mCustosAnalitico.setValueAt(ab50codigo, i2, "ab50codigo");
							mCustosAnalitico.setValueAt(rsBc02Internas.getString(j, "aa50na"), i2, "aa50na");
							mCustosAnalitico.setValueAt(rsBc02Internas.getString(j, "ab50umu"), i2, "ab50umu");
							mCustosAnalitico.setValueAt(rsBc02Internas.getDecimal(j, "bc02qt"), i2, "bc02qt");
							mCustosAnalitico.setValueAt(rsBc02Internas.getDecimal(j, "bc02custounit"), i2, "bc02custounit");
							mCustosAnalitico.setValueAt(bc02custo, i2, "bc02custo");
							mCustosAnalitico.setValueAt(ab15codigo, i2, "ab15codigo");
							mCustosAnalitico.setValueAt(bc02num, i2, "bc02num");
							mCustosAnalitico.setValueAt(bc02dtemis, i2, "bc02dtemis");
							custoTotal = custoTotal.sum(bc02custo);
							i2++;
						}
					}
				}
				// Reconciliation: valor from the first query must equal the sum of positive entry
				// costs. For example, valor 150.00 passes with entries 100.00 and 50.00, but fails
				// if the 50.00 entry had a zero cost or was not returned by the second query.
				if (valor.compareTo(custoTotal) != 0) 
				{
					throw new ValidacaoException("A soma dos lançamentos não corresponde aos valores encontrados.");
				}
			}
		}
		int cont = 0;
		if (mCustosContas != null && mCustosContas.size() > 0) 
		{
			// Orders pair keys by plain lexicographic string comparison, so "101205" comes before
			// "110200" and summary rows appear in key order.
			TreeSet<String> tsOrdenacao = new TreeSet<String>(new Comparator<String>() 
			{
				@Override
				public int compare(String arg0, String arg1) 
				{
					return arg0.toString().compareTo(arg1.toString());
				}
			});
			// Only keys are copied; each value is read back from mCustosContas by key when its
			// summary row is built.
			tsOrdenacao.addAll((java.util.Set<String>) mCustosContas.keySet());
			for (Object key : tsOrdenacao) 
			{
				String code = key.toString();
				mCustos.addRow();
				mCustos.setValueAt(code, cont, "link");
				mCustos.setValueAt(mCustosContas.getValorString(code, "ab21codigoDeb"), cont, "ab21codigoDeb");
				mCustos.setValueAt(mCustosContas.getValorString(code, "ab21nomeDeb"), cont, "ab21nomeDeb");
				mCustos.setValueAt(mCustosContas.getValorString(code, "ab21codigoCred"), cont, "ab21codigoCred");
				mCustos.setValueAt(mCustosContas.getValorString(code, "ab21nomeCred"), cont, "ab21nomeCred");
				mCustos.setValueAt(mCustosContas.getValorDecimal(code, "custoTotal"), cont, "custoTotal");
				cont++;
			}
		}
		// When analitico is false, the detail rows are attached as subdataset "sce1012r2s1DS",
		// joined on "link", for template SCE1012R2. When analitico is true, SCE1012R1 receives
		// only the per-pair totals.
		MultiMapDataSet mMapDS = new MultiMapDataSet(mCustos);
		if (!analitico)
		{
			MultiMapDataSet mMapDSAnalitico = new MultiMapDataSet(mCustosAnalitico);
			mMapDS.addSubDataSet(mMapDSAnalitico, "sce1012r2s1DS", "link", "link");
		}
		// parametrosDoRelatorio is passed to the fill unchanged, and the data source also receives
		// the process thread control from getControleThread().
		return ReportUtils.fillReport(ReportUtils.getReport((analitico ? "SCE1012R1.jasper" : "SCE1012R2.jasper")),
				  					  parametrosDoRelatorio,
				  					  new MultitecDataSource(mMapDS, getControleThread()));
	}
}
