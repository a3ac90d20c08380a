/*
 * Builds an inventory balance report for one inventory group as of the month end of a given date:
 * for each item it derives a stock quantity, a physical quantity (quantity times the item factor),
 * a unit price and a financial value, and adds them to running totals. Parameters read first set
 * rounding, the pair of price columns and the date window for price lookups. When bc20posse is 0,
 * each item yields one row that merges all its storage-control balances. Otherwise each run of
 * consecutive control rows sharing type and number yields its own row with a document label.
 * Progress goes out through setMensagem, and cancellation is checked per item and per control row.
 */
package sam.business.sce;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc02DAO;
import sam.dao.sce.Bc031DAO;
import sam.dao.sce.Bc03DAO;
import sam.dao.sce.Bc201DAO;
import sam.dao.srf.Ea011DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.types.Decimal;
import sam.types.ListResultSet;
import cadastro.Ab15;
import sam.vo.sce.Bc20;

/**
 * Inherits setMensagem and isCancelado from ProcessoMultitec; the method below relies on both to
 * report progress and to stop early with ThreadCanceladaException.
 */
public class SCE2002BO extends ProcessoMultitec {

	// Balanço físico e financeiro do inventário
	@SuppressWarnings("unchecked")
	public MultiMap obterSaldosInventario(final Bc20 bc, final Date data, final boolean ocultarZerados) throws ThreadCanceladaException, Exception, ValidacaoException {
		try {
			final Bc201DAO bc201DAO = RootDAO.factory.getBc201DAO();
			final Bc03DAO bc03DAO = RootDAO.factory.getBc03DAO();
			final Bc031DAO bc031DAO = RootDAO.factory.getBc031DAO();
			final Bc02DAO bc02DAO = RootDAO.factory.getBc02DAO();
			final Ab01DAO ab01DAO = RootDAO.factory.getAb01DAO();
			final Ab50DAO ab50DAO = RootDAO.factory.getAb50DAO();
			final Ab15DAO ab15DAO = RootDAO.factory.getAb15DAO();
			final Ea011DAO ea011DAO = RootDAO.factory.getEa011DAO();

			super.setMensagem("Verificando parâmetros.");
			// Pegando a configuração de casas decimais em AB01
			Decimal casasQtde = ab01DAO.findOneDecimalByCcp("QTDECQTDES", "AB01");
			if (casasQtde == null) {
				throw new ValidacaoException("Parâmetro QTDECQTDES - AB01 não cadastrado.");
			}

			// Pegando a configuração de casas decimais de preço em AB01
			Decimal casasPreco = ab01DAO.findOneDecimalByCcp("QTDECPRECOS", "AB01");
			if (casasPreco == null) {
				throw new ValidacaoException("Parâmetro QTDECPRECOS - AB01 não cadastrado.");
			}

			// Setando as colunas para consulta do preço unitário e do padrão em AB50
			String colunas[] = new String[2];
			// colunas[0] names the column read from transactions or output documents, and
			// colunas[1] names the fallback column read from the item record. For options 6 to 8
			// the column suffix comes from bc20numvalor, so a bc20numvalor of 3 with option 6
			// gives "ea011vlr3".
			switch (bc.getBc20unit()) {
			case 0:
				colunas[0] = "bc02pm";
				colunas[1] = "ab50pmant";
				break;
			case 1:
				colunas[0] = "bc02custounit";
				colunas[1] = "ab50custo";
				break;
			case 2:
				colunas[0] = "bc02maior";
				colunas[1] = "ab50maior";
				break;
			case 3:
				colunas[0] = "bc02menor";
				colunas[1] = "ab50menor";
				break;
			case 4:
				colunas[0] = "bc02ultimo";
				colunas[1] = "ab50ultimo";
				break;
			case 5:
				colunas[0] = "bc02precolivre";
				colunas[1] = "ab50precolivre";
				break;
			case 6:
				colunas[0] = "ea011vlr" + bc.getBc20numvalor();
				colunas[1] = "ab50ultimo";
				break;
			case 7:
				colunas[0] = "ea011vlr" + bc.getBc20numvalor();
				colunas[1] = "ab50maior";
				break;
			case 8:
				colunas[0] = "bc02vlr" + bc.getBc20numvalor();
				colunas[1] = "bc02vlr" + bc.getBc20numvalor();
				break;
			default:
				throw new ValidacaoException("Não há preço definido para calcular os saldos.");
			}

			// Obtendo a configuração que define a quantidade de meses para
			// consulta no preço exercício em AB01
			Decimal mesesPrecoExerc = ab01DAO.findOneDecimalByCcp("MESESPRECOEXERC", "SCE");
			// Only the value 1 changes behaviour; the check further down compares it to 1 and
			// ignores other values.
			if (mesesPrecoExerc == null) {
				throw new ValidacaoException("Parâmetro MESESPRECOEXERC - SCE não cadastrado.");
			}

			// Obtendo a configuração que define a quantidade de meses para
			// consulta no preço inventário em AB01
			Decimal mesesPrecoInv = ab01DAO.findOneDecimalByCcp("MESESPRECOINV", "SCE");
			if (mesesPrecoInv == null) {
				throw new ValidacaoException("Parâmetro MESESPRECOINV - SCE não cadastrado.");
			}

			// Obtendo o último dia do mês da data informada e o primeiro dia do período de consulta de preços
			final Calendar fimPeriodo = new GregorianCalendar();
			fimPeriodo.setTime(data);
			// Moves the date to the last day of its month and keeps the time of day, so the 10th
			// of April becomes the 30th of April.
			fimPeriodo.set(Calendar.DAY_OF_MONTH, fimPeriodo.getActualMaximum(Calendar.DAY_OF_MONTH));
			final Calendar inicioPeriodo = new GregorianCalendar();
			inicioPeriodo.setTime(fimPeriodo.getTime());
			inicioPeriodo.setLenient(true);
			// A positive count includes the end month itself. With MESESPRECOINV 3 and the end at
			// the 31st of March, the add goes back 2 months and the next line gives the 1st of
			// January. A count of 0 gives the 1st of March, and a negative count is added as it
			// stands.
			inicioPeriodo.add(Calendar.MONTH, (mesesPrecoInv.intValue() > 0 ? -(mesesPrecoInv.intValue() - 1) : mesesPrecoInv.intValue()));
			inicioPeriodo.set(Calendar.DAY_OF_MONTH, inicioPeriodo.getActualMinimum(Calendar.DAY_OF_MONTH));

			// Limitando o início do período ao exercício da data informada
			if (mesesPrecoExerc.intValue() == 1 && inicioPeriodo.get(Calendar.YEAR) < fimPeriodo.get(Calendar.YEAR)) {
				inicioPeriodo.set(Calendar.YEAR, fimPeriodo.get(Calendar.YEAR));
				inicioPeriodo.set(Calendar.MONTH, 0);
				inicioPeriodo.set(Calendar.DAY_OF_MONTH, 1);
			}

			// Objetos que serão retornados a thread
			final MultiMap retorno = new MultiMap("mapSaldosInventario, totalSaldoEstoque, totalSaldoFisicoInventario, totalSaldoFinanceiroInventario");
			// Rows are appended with addRow and then filled by index, so linha must always equal
			// the number of rows already added.
			final MultiMap linhas = new MultiMap("mp, codigo, descricao, umu, saldoEstoque, precoUnitario, fator, umi, saldoFisicoInventario, saldoFinanceiroInventario, unitarioInventario, " + "documento, numero, ncm");

			// Totalizadores de saldos
			Decimal totalSaldoEstoque = new Decimal(0);
			Decimal totalSaldoFisico = new Decimal(0);
			Decimal totalSaldoFinanceiro = new Decimal(0);

			// Armazenando o id do AB80 do grupo de inventário
			final Long idAb80 = (bc.getAb80() == null ? null : bc.getAb80().getAb80id());

			super.setMensagem("Obtendo itens do grupo de inventário informado.");
			// When the query returns null or no rows, the result still has one row, holding an
			// empty detail map and three zero totals.
			ListResultSet itens = bc201DAO.findItensByGrupo(bc.getBc20id());
			final Integer bc20posse = bc.getBc20posse();
			Integer indexItem;
			// Kept apart from indexItem because items can be hidden and third-party items can add
			// several rows.
			int linha = 0;
			if (itens != null && itens.size() > 0) {
				for (indexItem = 0; indexItem < itens.size(); indexItem++) {
					// Checked once per item; the third-party path also checks once per control
					// row.
					if (isCancelado()) throw new ThreadCanceladaException();

					final String codigo = itens.getString(indexItem, "ab50codigo");

					super.setMensagem("Obtendo dados do item " + codigo);
					final Long ab50id = itens.getLong(indexItem, "ab50id");
					final Decimal fator = itens.getDecimal(indexItem, "ab50fcui");

					// Own-stock path: one row per item with no document and number 0.
					if (bc20posse.equals(0)) {
						super.setMensagem("Obtendo os saldos em estoque do item " + codigo);
						Decimal saldoBc031 = new Decimal(0);
						ListResultSet bc03Ids = bc03DAO.findIdsByItem(ab50id, idAb80);
						Integer indexBc03;
						if (bc03Ids != null && bc03Ids.size() > 0) {
							for (indexBc03 = 0; indexBc03 < bc03Ids.size(); indexBc03++) {
								// Month is passed 1-based, so Calendar's 0-based value is shifted
								// by one. The balances of all control rows of the item are summed.
								saldoBc031 = saldoBc031.sum(bc031DAO.findUltimoSaldoByIdBc031ANDMesANDAno(bc03Ids.getLong(indexBc03, "bc03id"), fimPeriodo.get(Calendar.YEAR), fimPeriodo.get(Calendar.MONTH) + 1, true));
							}
						}
						super.setMensagem("Obtendo as saídas do item " + codigo);
						// Adds the sum for movement type 1 and subtracts the sum for movement type
						// 0, both up to the period end and with no type, number or entity filter.
						Decimal saidas = saldoBc031.sum(bc02DAO.findSomaLancamentosByItemAndMovAndInventarioAndDataMenorIgualInformada(ab50id, 1, false, bc20posse, fimPeriodo.getTime(), true, null, 0, null, false));
						super.setMensagem("Obtendo as entradas do item " + codigo);
						Decimal saldoEstoque = saidas.subtract(bc02DAO.findSomaLancamentosByItemAndMovAndInventarioAndDataMenorIgualInformada(ab50id, 0, false, bc20posse, fimPeriodo.getTime(), true, null, 0, null, false));

						super.setMensagem("Obtendo o saldo físico do inventário do item " + codigo);
						// With a stock of 10 and a factor of 12, the physical quantity is 120,
						// rounded to casasQtde places.
						Decimal saldoFisico = saldoEstoque.multiply(fator).round(casasQtde.intValue());

						super.setMensagem("Obtendo o preço unitário do estoque do item " + codigo);
						Decimal precoUnitario = new Decimal(0);
						// Options 0 to 5: takes the latest price in colunas[0] up to the period
						// end, and falls back to the item's colunas[1] when that price is null or
						// zero.
						if (bc.getBc20unit().compareTo(5) <= 0) {
							precoUnitario = bc02DAO.findUltimoPrecoByItemANDDataMenorIgualInformada(ab50id, fimPeriodo.getTime(), colunas[0]);
							if (precoUnitario == null || precoUnitario.compareTo(0.) == 0) {
								precoUnitario = ab50DAO.findValorColunaDecimalByIdItem(ab50id, colunas[1]);
							}
							if (precoUnitario == null) {
								precoUnitario = new Decimal(0);
							}
						} else if (bc.getBc20unit().compareTo(6) == 0) { // Último valor no período; se não encontrar, último valor até o início do período
							// Option 6: the window runs from inicioPeriodo to fimPeriodo; the
							// fallback looks only at values up to inicioPeriodo.
							precoUnitario = ea011DAO.findUltimoValorDocSaidaCampoValorByIdItemBetweenData(ab50id, inicioPeriodo.getTime(), fimPeriodo.getTime(), colunas[0]);
							if (precoUnitario == null || precoUnitario.compareTo(0.) == 0) {
								precoUnitario = ea011DAO.findUltimoValorDocSaidaCampoValorByIdItemANDDataMenorIgualInformada(ab50id, inicioPeriodo.getTime(), colunas[0]);
							}
							if (precoUnitario == null) {
								precoUnitario = new Decimal(0);
							}
						} else if (bc.getBc20unit().compareTo(7) == 0) { // Maior valor no período; se não encontrar, primeiro valor positivo até o início do período
							precoUnitario = ea011DAO.findMaiorValorDocSaidaCampoValorByIdItemBetweenData(ab50id, inicioPeriodo.getTime(), fimPeriodo.getTime(), colunas[0]);
							if (precoUnitario == null || precoUnitario.compareTo(0.) == 0) {
								// Scans the rows in order and stops at the first positive value.
								// If no value is positive, the price keeps the last row's value,
								// and a null becomes 0 just below.
								final ListResultSet valores = ea011DAO.findMaiorValorDocSaidaCampoValorByIdItemANDDataMenorIgualInformada(ab50id, inicioPeriodo.getTime(), colunas[0]);
								if (valores != null && valores.size() > 0) {
									int indexValor;
									for (indexValor = 0; indexValor < valores.size(); indexValor++) {
										precoUnitario = valores.getDecimal(indexValor, "valor");
										if (precoUnitario != null && precoUnitario.compareTo(0.) > 0) {
											break;
										}
									}
								}
							}
							if (precoUnitario == null) {
								precoUnitario = new Decimal(0);
							}
						} else { throw new ValidacaoException("Posse e poder da empresa não permitida a utilizar opção 8 de Preço Unitário."); }
						super.setMensagem("Obtendo o preço unitário e saldo financeiro do inventário do item " + codigo);
						Decimal unitarioInv = new Decimal(0);
						Decimal saldoFinanceiro = new Decimal(0);
						// bc20txunit is a percentage: a price of 10.00 with a rate of 80 gives
						// 8.00, rounded to casasPreco places.
						unitarioInv = precoUnitario.multiply(bc.getBc20txunit()).divide(100., Scale.ROUND_6).round(casasPreco.intValue());
						// With a factor of 1 the physical quantity equals the stock, so value is
						// physical quantity times unit price.
						if (fator.compareTo(1.) == 0) {
							saldoFinanceiro = saldoFisico.multiply(unitarioInv).round(2);
						}
						else if (saldoFisico.compareTo(0.) > 0) {
							saldoFinanceiro = saldoEstoque.multiply(unitarioInv).round(2);
							unitarioInv = saldoFinanceiro.divide(saldoFisico, Scale.ROUND_6).round(casasPreco.intValue());
						}

						super.setMensagem("Totalizando dados do item " + codigo);
						// Totals include rows that ocultarZerados hides from the detail.
						totalSaldoEstoque = totalSaldoEstoque.sum(saldoEstoque);
						totalSaldoFisico = totalSaldoFisico.sum(saldoFisico);
						totalSaldoFinanceiro = totalSaldoFinanceiro.sum(saldoFinanceiro);
						// A row is added when the stock is non-zero, or always when zero rows are
						// not hidden.
						if (saldoEstoque.compareTo(new Decimal(0)) != 0 || !ocultarZerados) {
							linhas.addRow();
							// "M" when ab50mps is 0, "P" for any other value.
							linhas.setValueAt(itens.getInteger(indexItem, "ab50mps").equals(0) ? "M" : "P", linha, "mp");
							linhas.setValueAt(codigo, linha, "codigo");
							linhas.setValueAt(itens.getString(indexItem, "aa50descr"), linha, "descricao");
							linhas.setValueAt(itens.getString(indexItem, "ab50umu"), linha, "umu");
							linhas.setValueAt(saldoEstoque, linha, "saldoEstoque");
							linhas.setValueAt(precoUnitario, linha, "precoUnitario");
							linhas.setValueAt(fator, linha, "fator");
							linhas.setValueAt(itens.getString(indexItem, "ab50umi"), linha, "umi");
							linhas.setValueAt(saldoFisico, linha, "saldoFisicoInventario");
							linhas.setValueAt(saldoFinanceiro, linha, "saldoFinanceiroInventario");
							linhas.setValueAt(unitarioInv, linha, "unitarioInventario");
							linhas.setValueAt(null, linha, "documento");
							linhas.setValueAt(0, linha, "numero");
							linhas.setValueAt(itens.getString(indexItem, "ab10codigo"), linha, "ncm");
							linha++;
						}
					}
					else { // Caso posse e poder de terceiros é "Sim"
						
						// Third-party path: control rows are grouped, and each group with a
						// non-null type produces its own row.
						ListResultSet bc03Ids = bc03DAO.findIdsByItem(ab50id, idAb80);
						Integer indexBc03;
						if (bc03Ids != null && bc03Ids.size() > 0) {
							for (indexBc03 = 0; indexBc03 < bc03Ids.size(); indexBc03++) {
								if (isCancelado()) throw new ThreadCanceladaException();

								super.setMensagem("Obtendo controle de armazenamento (terceiro) do item " + codigo);
								final Long bc032tipo = bc03Ids.getLong(indexBc03, "bc032tipo");
								final Long bc03id = bc03Ids.getLong(indexBc03, "bc03id");
								final Integer bc03num = bc03Ids.getInteger(indexBc03, "bc03num");
								// Control rows with a null type produce no row and add nothing to
								// the totals.
								if (bc032tipo != null) {
									super.setMensagem("Obtendo os saldos em estoque do item " + codigo);
									Decimal saldoBc031 = bc031DAO.findUltimoSaldoByIdBc031ANDMesANDAno(bc03id, fimPeriodo.get(Calendar.YEAR), fimPeriodo.get(Calendar.MONTH) + 1, true);
									// The inner loop merges following rows with the same type and
									// number into saldoBc031. indexBc03Ant tracks the last merged
									// row, so rows with a null type inside a run are stepped over.
									Integer indexBc03Ant = indexBc03;
									indexBc03++;
									while (indexBc03 < bc03Ids.size()) {
										final Long bc032tipoOutro = bc03Ids.getLong(indexBc03, "bc032tipo");
										final Long bc03idOutro = bc03Ids.getLong(indexBc03, "bc03id");
										final Integer bc03numOutro = bc03Ids.getInteger(indexBc03, "bc03num");
										// Caso o tipo for nulo não será processado
										if (bc032tipoOutro != null) {
											// Caso o tipo não for igual ao anterior ou o número de controle for diferente, sai do laço para processar o grupo acumulado
											if (!bc032tipo.equals(bc032tipoOutro) || !bc03num.equals(bc03numOutro)) {
												// Rewinds to the last merged row so the outer loop's
												// increment lands on the first row that differs.
												// When the inner loop runs to the end instead, the
												// index exceeds the size and the outer loop ends.
												indexBc03 = indexBc03Ant;
												break;
											}
											saldoBc031 = saldoBc031.sum(bc031DAO.findUltimoSaldoByIdBc031ANDMesANDAno(bc03idOutro, fimPeriodo.get(Calendar.YEAR), fimPeriodo.get(Calendar.MONTH) + 1, true));
											indexBc03Ant = indexBc03;
										}
										indexBc03++;
									}
									super.setMensagem("Obtendo as saídas do item " + codigo);
									// Same movement sums as the own-stock path, filtered by the
									// group's type, number and the group entity.
									final Decimal saidas = saldoBc031.sum(bc02DAO.findSomaLancamentosByItemAndMovAndInventarioAndDataMenorIgualInformada(ab50id, 1, false, bc20posse, fimPeriodo.getTime(), true, bc032tipo, bc03num, idAb80, false));
									super.setMensagem("Obtendo as entradas do item " + codigo);
									Decimal saldoEstoque = saidas.subtract(bc02DAO.findSomaLancamentosByItemAndMovAndInventarioAndDataMenorIgualInformada(ab50id, 0, false, bc20posse, fimPeriodo.getTime(), true, bc032tipo, bc03num, idAb80, false));
									super.setMensagem("Obtendo os lctos consumidos mas não retornados do item " + codigo);
									// Adds the consumed-but-not-returned sum for the same type,
									// number and entity to the stock.
									saldoEstoque = saldoEstoque.sum(bc02DAO.findSomaLancamentosConsumidosNaoRetornadosByItemAndDataMenorIgualInformada(ab50id, fimPeriodo.getTime(), bc032tipo, bc03num, idAb80));

									super.setMensagem("Obtendo o saldo físico do inventário do item " + codigo);
									final Decimal saldoFisico = saldoEstoque.multiply(fator).round(casasQtde.intValue());

									super.setMensagem("Obtendo o preço unitário do estoque do item " + codigo);
									Decimal precoUnitario = new Decimal(0);
									if (bc.getBc20unit().compareTo(5) <= 0) {
										precoUnitario = bc02DAO.findUltimoPrecoByItemANDDataMenorIgualInformada(ab50id, fimPeriodo.getTime(), colunas[0]);
										if (precoUnitario == null || precoUnitario.compareTo(0.) == 0) {
											precoUnitario = ab50DAO.findValorColunaDecimalByIdItem(ab50id, colunas[1]);
										}
										if (precoUnitario == null) {
											precoUnitario = new Decimal(0);
										}
									} else if (bc.getBc20unit().compareTo(6) == 0) { // Último valor no período; se não encontrar, último valor até o início do período
										precoUnitario = ea011DAO.findUltimoValorDocSaidaCampoValorByIdItemBetweenData(ab50id, inicioPeriodo.getTime(), fimPeriodo.getTime(), colunas[0]);
										if (precoUnitario == null || precoUnitario.compareTo(0.) == 0) {
											precoUnitario = ea011DAO.findUltimoValorDocSaidaCampoValorByIdItemANDDataMenorIgualInformada(ab50id, inicioPeriodo.getTime(), colunas[0]);
										}
										if (precoUnitario == null) {
											precoUnitario = new Decimal(0);
										}
									} else if (bc.getBc20unit().compareTo(7) == 0) { // Maior valor no período, substituído pelo primeiro valor positivo até o início do período
										// Here the period maximum is kept only when the list
										// lookup returns null or no rows; otherwise the scan below
										// replaces it.
										precoUnitario = ea011DAO.findMaiorValorDocSaidaCampoValorByIdItemBetweenData(ab50id, inicioPeriodo.getTime(), fimPeriodo.getTime(), colunas[0]);
										final ListResultSet valores = ea011DAO.findMaiorValorDocSaidaCampoValorByIdItemANDDataMenorIgualInformada(ab50id, inicioPeriodo.getTime(), colunas[0]);
										if (valores != null && valores.size() > 0) {
											int indexValor;
											for (indexValor = 0; indexValor < valores.size(); indexValor++) {
												precoUnitario = valores.getDecimal(indexValor, "valor");
												if (precoUnitario != null && precoUnitario.compareTo(0.) > 0) {
													break;
												}
											}
										}
										if (precoUnitario == null) {
											precoUnitario = new Decimal(0);
										}
									} else { // Preço do lançamento do controle de terceiro
										// Option 8: the price is read from colunas[0] on the
										// transactions of this type, number and entity.
										precoUnitario = bc02DAO.findPrecoByItemANDTipoAndNumAndEntidade(ab50id, colunas[0], bc032tipo, bc03num, idAb80);
										if (precoUnitario == null) {
											precoUnitario = new Decimal(0);
										}
									}

									super.setMensagem("Obtendo o preço unitário e saldo financeiro do inventário do item " + codigo);
									Decimal unitarioInv = new Decimal(0);
									Decimal saldoFinanceiro = new Decimal(0);
									unitarioInv = precoUnitario.multiply(bc.getBc20txunit()).divide(100., Scale.ROUND_6).round(casasPreco.intValue());
									if (fator.compareTo(1.) == 0) {
										saldoFinanceiro = saldoFisico.multiply(unitarioInv).round(2);
									} else if (saldoFisico.compareTo(0.) > 0) {
										saldoFinanceiro = saldoEstoque.multiply(unitarioInv).round(2);
										unitarioInv = saldoFinanceiro.divide(saldoFisico, Scale.ROUND_6).round(casasPreco.intValue());
									}

									super.setMensagem("Totalizando dados do item " + codigo);
									totalSaldoEstoque = totalSaldoEstoque.sum(saldoEstoque);
									totalSaldoFisico = totalSaldoFisico.sum(saldoFisico);
									totalSaldoFinanceiro = totalSaldoFinanceiro.sum(saldoFinanceiro);
									if (saldoEstoque.compareTo(new Decimal(0)) != 0 || !ocultarZerados) {
										linhas.addRow();
										linhas.setValueAt(itens.getInteger(indexItem, "ab50mps").equals(0) ? "M" : "P", linha, "mp");
										linhas.setValueAt(codigo, linha, "codigo");
										linhas.setValueAt(itens.getString(indexItem, "aa50descr"), linha, "descricao");
										linhas.setValueAt(itens.getString(indexItem, "ab50umu"), linha, "umu");
										linhas.setValueAt(saldoEstoque, linha, "saldoEstoque");
										linhas.setValueAt(precoUnitario, linha, "precoUnitario");
										linhas.setValueAt(fator, linha, "fator");
										linhas.setValueAt(itens.getString(indexItem, "ab50umi"), linha, "umi");
										linhas.setValueAt(saldoFisico, linha, "saldoFisicoInventario");
										linhas.setValueAt(saldoFinanceiro, linha, "saldoFinanceiroInventario");
										linhas.setValueAt(unitarioInv, linha, "unitarioInventario");
										// The document label is "code-name" of the AB15 record for
										// the type, or null when none is found.
										final Ab15 tipoDocumento = ab15DAO.get(bc032tipo, false);
										linhas.setValueAt(tipoDocumento != null ? tipoDocumento.getAb15codigo() + "-" + tipoDocumento.getAb15nome() : null, linha, "documento");
										linhas.setValueAt(bc03num, linha, "numero");
										linhas.setValueAt(itens.getString(indexItem, "ab10codigo"), linha, "ncm");
										linha++;
									}
								}
							}
						}
						else if (!ocultarZerados) {
							Decimal precoUnitario = new Decimal(0);
							// Options 0 to 5 use the same chain as the other paths, without the
							// final substitution of 0 for null.
							if (bc.getBc20unit().compareTo(5) <= 0) {
								precoUnitario = bc02DAO.findUltimoPrecoByItemANDDataMenorIgualInformada(ab50id, fimPeriodo.getTime(), colunas[0]);
								if (precoUnitario == null || precoUnitario.compareTo(0.) == 0) {
									precoUnitario = ab50DAO.findValorColunaDecimalByIdItem(ab50id, colunas[1]);
								}
							} else if (bc.getBc20unit().compareTo(6) == 0) { // Último valor no período; se não encontrar, último valor até o início do período
								precoUnitario = ea011DAO.findUltimoValorDocSaidaCampoValorByIdItemBetweenData(ab50id, inicioPeriodo.getTime(), fimPeriodo.getTime(), colunas[0]);
								if (precoUnitario == null || precoUnitario.compareTo(0.) == 0) {
									precoUnitario = ea011DAO.findUltimoValorDocSaidaCampoValorByIdItemANDDataMenorIgualInformada(ab50id, inicioPeriodo.getTime(), colunas[0]);
								}
								if (precoUnitario == null) {
									precoUnitario = new Decimal(0);
								}
							} else if (bc.getBc20unit().compareTo(7) == 0) { // Maior valor no período, substituído pelo primeiro valor até o início do período
								precoUnitario = ea011DAO.findMaiorValorDocSaidaCampoValorByIdItemBetweenData(ab50id, inicioPeriodo.getTime(), fimPeriodo.getTime(), colunas[0]);
								final ListResultSet valores = ea011DAO.findMaiorValorDocSaidaCampoValorByIdItemANDDataMenorIgualInformada(ab50id, inicioPeriodo.getTime(), colunas[0]);
								if (valores != null && valores.size() > 0) {
									// Takes the first row's value whatever its sign.
									precoUnitario = valores.getDecimal(0, "valor");
								}
								if (precoUnitario == null) {
									precoUnitario = new Decimal(0);
								}
							}
							// Same rate calculation as the other paths; with no quantity there is
							// no factor adjustment.
							final Decimal precoFinal = precoUnitario.multiply(bc.getBc20txunit()).divide(100., Scale.ROUND_6).round(casasPreco.intValue());

							linhas.addRow();
							linhas.setValueAt(itens.getInteger(indexItem, "ab50mps").equals(0) ? "M" : "P", linha, "mp");
							linhas.setValueAt(codigo, linha, "codigo");
							linhas.setValueAt(itens.getString(indexItem, "aa50descr"), linha, "descricao");
							linhas.setValueAt(itens.getString(indexItem, "ab50umu"), linha, "umu");
							linhas.setValueAt(new Decimal(0), linha, "saldoEstoque");
							linhas.setValueAt(precoUnitario, linha, "precoUnitario");
							linhas.setValueAt(fator, linha, "fator");
							linhas.setValueAt(itens.getString(indexItem, "ab50umi"), linha, "umi");
							linhas.setValueAt(new Decimal(0), linha, "saldoFisicoInventario");
							linhas.setValueAt(new Decimal(0), linha, "saldoFinanceiroInventario");
							linhas.setValueAt(precoFinal, linha, "unitarioInventario");
							linhas.setValueAt(null, linha, "documento");
							linhas.setValueAt(0, linha, "numero");
							linhas.setValueAt(itens.getString(indexItem, "ab10codigo"), linha, "ncm");
							linha++;
						}
					}
				}
			}

			// A single row: the detail map followed by the stock, physical and financial totals,
			// in the order declared for retorno.
			retorno.addRow(linhas, totalSaldoEstoque, totalSaldoFisico, totalSaldoFinanceiro);

			return retorno;
		} catch (Exception e) {
			throw e;
		}
	}

}
