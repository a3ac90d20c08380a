/*
 * Builds the inventory book report and its opening or closing term page as JasperReports prints,
 * and passes module parameter updates through. getLivro reads the month's inventory items in order
 * and watches the 2- and 4-character prefixes of each item's group code. It writes detail rows
 * and, after each prefix level ends, a subtotal row for that level. Along the way it fills a
 * per-prefix summary chosen by radioResumo and, when asked, per-group-and-unit totals that
 * somarGrausSuperiores rolls up into the prefix levels. These become the main dataset, the
 * RESUMO_GRUPOS parameter and a sub-dataset joined on group code.
 */
package sam.business.sce;

import br.com.multitec.utils.StringUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;

import sam.dao.kernel.RootDAO;
import sam.dao.sce.Bc20DAO;
import sam.dao.sce.Bc21DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.relatorio.dataset.SQLDataSet;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.vo.sce.Bc20;

public class SCE2011BO extends ProcessoMultitec
{
	/**
	 * Atualiza o parâmetro do módulo com o nome informado.
	 * 
	 * @param nomeParam
	 *            : nome do parâmetro a ser atualizado
	 * @param valor
	 *            : novo valor do parâmetro
	 * @throws Exception
	 */
	public void atualizaParametro(String nomeParam, String valor) throws Exception
	{
		// Parameters are always stored under the module code "SCE".
		factory.getAb01BO().atualizarParametro(nomeParam, "SCE", valor);
	}

	/**
	 * Fills SCE2011R1 with the caller's parameters and a dataset from one query on the active
	 * company's data; status and cancellation go through the process's thread control.
	 */
	public JasperPrint getTermoAberturaOrFechamento(Map<String, Object> parm) throws Exception, ThreadCanceladaException
	{
		super.setMensagem("Carregando dados da empresa");
		Query qry = RootDAO.factory.getAa65DAO().getDadosEmpresa(getVariaveisDoSistema().getEmpresaAtiva().getAa65id());
		SQLDataSet sqlDataSet = new SQLDataSet(qry);

		return ReportUtils.fillReport(ReportUtils.getReport("SCE2011R1.jasper"), parm, new MultitecDataSource(sqlDataSet, getControleThread()));
	}

	/**
	 * Método gerador do livro de inventário
	 * 
	 * @param grupo
	 * @param data
	 * @param usaNaturezaAducaneira
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public JasperPrint getLivro(ParametrosWhere grupo, Date data, boolean usaNaturezaAducaneira, boolean radioOk, int radioResumo,
			boolean totalUnidade, boolean qtdTotalZerado, Map<String, Object> parm) throws Exception, ValidacaoException, ThreadCanceladaException
	{
		// Cancellation is checked here, for each item and for each summary row, so a cancelled run
		// ends with ThreadCanceladaException before any report is filled.
		if (isCancelado())
			throw new ThreadCanceladaException();

		Bc20DAO bc20DAO = RootDAO.factory.getBc20DAO();
		Bc21DAO bc21DAO = RootDAO.factory.getBc21DAO();

		GregorianCalendar cal = new GregorianCalendar();
		cal.setTime(data);
		// Any day of the chosen month becomes that month's last day; the query's year and month
		// come from it, and the same date is passed as PERIODO.
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		Integer ano = cal.get(Calendar.YEAR);
		Integer mes = cal.get(Calendar.MONTH) + 1;

		// Index 0 compares the first 2 characters of the group code and index 1 the first 4, so
		// every group code needs at least 4 characters or substring throws.
		int nivel = 2;
		int[] tamanhos = new int[nivel];
		tamanhos[0] = 2;
		tamanhos[1] = 4;

		// Running quantity and value per level, reset when that level's subtotal row is written.
		Decimal[] total = new Decimal[nivel];
		total[0] = new Decimal(0);
		total[1] = new Decimal(0);

		Decimal[] qtd = new Decimal[nivel];
		qtd[0] = new Decimal(0);
		qtd[1] = new Decimal(0);

		// mapSints holds level subtotals for the summary, keyed by prefix code; mapUnidades holds
		// totals keyed by "group-unit"; recordResultadoLivro holds detail and subtotal rows in
		// print order, indexed by contador.
		MultiKeyMap mapSints = new MultiKeyMap("descricao, qtdTotal, total");
		MultiKeyMap mapUnidades = new MultiKeyMap("codigo, unidade, quantidade, total");
		MultiMap recordResultadoLivro = new MultiMap("bc20codigo, bc20descr, mps, codigo, descricao, unid, ncm, quantidade, unitario, total");

		super.setMensagem("Obtendo os itens");

		int contador = 0;
		String grupoAnterior = null;
		// The break detection below relies on rows of one group arriving together; scattered rows
		// would give several partial subtotals for the same group.
		ListResultSet listItens = bc21DAO.findAllItensBetweenGrupoAndAnoAndMes(grupo, ano, mes, radioOk, usaNaturezaAducaneira);
		if ((listItens != null) && (listItens.size() > 0))
		{
			for (int i = 0; i < listItens.size(); i++)
			{
				if (isCancelado())
					throw new ThreadCanceladaException();

				String codGrupo = listItens.getString(i, "bc20codigo");
				String codCProd = listItens.getString(i, "ab50codigo");

				super.setMensagem("Obtendo o inventário do item " + codCProd + " - Grupo " + codGrupo);

				boolean somaValores = false;
				if (grupoAnterior != null)
				{
					int kk;
					// Deepest level first, so when both prefixes change the 4-character subtotal
					// comes before the 2-character one. Example: previous "010203" and current
					// "010401" write a subtotal for "0102" only; current "020101" writes "0102"
					// then "01".
					for (kk = nivel - 1; kk >= 0; --kk)
					{
						if (!grupoAnterior.substring(0, tamanhos[kk]).equals(codGrupo.substring(0, tamanhos[kk])))
						{
							somaValores = true;

							Bc20 auxBc20 = bc20DAO.findByUniqueKey(grupoAnterior.substring(0, tamanhos[kk]));
							// A subtotal row needs a group record for the prefix; without one no
							// row is written and that level's accumulators are not reset, so they
							// carry into the next group.
							if (auxBc20 != null)
							{
								recordResultadoLivro.addRow();
								recordResultadoLivro.setValueAt(auxBc20.getBc20codigo(), contador, "bc20codigo");
								recordResultadoLivro.setValueAt(auxBc20.getBc20descr(), contador, "bc20descr");
								recordResultadoLivro.setValueAt(null, contador, "mps");
								recordResultadoLivro.setValueAt(null, contador, "codigo");
								recordResultadoLivro.setValueAt(null, contador, "descricao");
								recordResultadoLivro.setValueAt(null, contador, "unid");
								recordResultadoLivro.setValueAt(null, contador, "ncm");
								recordResultadoLivro.setValueAt(qtd[kk], contador, "quantidade");
								recordResultadoLivro.setValueAt(null, contador, "unitario");
								recordResultadoLivro.setValueAt(total[kk], contador, "total");
								contador++;

								boolean accept = false;

								// radioResumo 1 keeps 2-character subtotals in the summary, 2
								// keeps 4-character ones and 3 keeps both; any other value leaves
								// the summary empty.
								if ((radioResumo == 2 || radioResumo == 3) && kk == 1)
									accept = true;
								else
								{
									if ((radioResumo == 1 || radioResumo == 3) && kk == 0)
										accept = true;
								}

								if (accept)
								{
									mapSints.put(auxBc20.getBc20codigo(), "descricao", auxBc20.getBc20descr());
									mapSints.put(auxBc20.getBc20codigo(), "qtdTotal", qtd[kk]);
									mapSints.put(auxBc20.getBc20codigo(), "total", total[kk]);
								}

								qtd[kk] = new Decimal(0);
								total[kk] = new Decimal(0);
							}
						}
					}

					// grupoAnterior moves only when some prefix changed; otherwise its prefixes
					// already match the current group.
					if (somaValores)
						grupoAnterior = codGrupo;
				}

				Decimal qtd_row = listItens.getDecimal(i, "bc21qtd");
				// Zero-quantity items print nothing and add nothing to totals, but they still pass
				// through the group-break check above; grupoAnterior is first set by the first
				// nonzero item.
				if (qtd_row.compareTo(0.0) != 0)
				{
					Decimal unit_row = listItens.getDecimal(i, "bc21unit");
					Decimal total_row = listItens.getDecimal(i, "bc21total");

					recordResultadoLivro.addRow();
					recordResultadoLivro.setValueAt(codGrupo, contador, "bc20codigo");
					recordResultadoLivro.setValueAt(listItens.getString(i, "bc20descr"), contador, "bc20descr");
					// An ab50mps of 0 prints "M" and any other value prints "P".
					recordResultadoLivro.setValueAt(listItens.getInteger(i, "ab50mps").equals(0) ? "M" : "P", contador, "mps");
					recordResultadoLivro.setValueAt(codCProd, contador, "codigo");
					// The description comes from aa50na when usaNaturezaAducaneira is set,
					// otherwise from aa50descr; null prints as an empty string.
					recordResultadoLivro.setValueAt(usaNaturezaAducaneira ? (listItens.getString(i, "aa50na") != null ? listItens.getString(i, "aa50na") : "")
							: (listItens.getString(i, "aa50descr") != null ? listItens.getString(i, "aa50descr") : ""), contador, "descricao");
					recordResultadoLivro.setValueAt(listItens.getString(i, "bc21unid"), contador, "unid");
					recordResultadoLivro.setValueAt(listItens.getString(i, "bc21ncm"), contador, "ncm");
					recordResultadoLivro.setValueAt(qtd_row, contador, "quantidade");
					recordResultadoLivro.setValueAt(unit_row, contador, "unitario");
					recordResultadoLivro.setValueAt(total_row, contador, "total");
					if (totalUnidade)
					{
						// The key is group code, hyphen, unit, e.g. "010203-KG"; a repeated key
						// adds its quantity and value to the existing entry.
						String chave = StringUtils.concat(listItens.getString(i, "bc20codigo"), "-", listItens.getString(i, "bc21unid"));

						if (mapUnidades.containsKey(chave))
						{
							Decimal aux = mapUnidades.getValorDecimal(chave, "quantidade").sum(qtd_row);

							Decimal aux_total = mapUnidades.getValorDecimal(chave, "total").sum(total_row);

							mapUnidades.put(chave, listItens.getString(i, "bc20codigo"), listItens.getString(i, "bc21unid"), aux, aux_total);
						}
						else
							mapUnidades.put(chave, listItens.getString(i, "bc20codigo"), listItens.getString(i, "bc21unid"), qtd_row, total_row);
					}
					contador++;

					// Adds the item to each level whose prefix matches the previous group and
					// restarts any level whose prefix differs.
					if (grupoAnterior != null)
					{
						for (int kk = nivel - 1; kk >= 0; --kk)
						{
							if (grupoAnterior.substring(0, tamanhos[kk]).equals(codGrupo.substring(0, tamanhos[kk])))
							{
								qtd[kk] = qtd[kk].sum(qtd_row);
								total[kk] = total[kk].sum(total_row);
							}
							else
							{
								qtd[kk] = qtd_row;
								total[kk] = total_row;
							}
						}
					}
					else if (grupoAnterior == null)
					{
						// The first counted item starts both levels.
						for (int kk = nivel - 1; kk >= 0; --kk)
						{
							qtd[kk] = qtd[kk].sum(qtd_row);
							total[kk] = total[kk].sum(total_row);
						}
					}

					if (grupoAnterior == null)
						grupoAnterior = codGrupo;

				}
			}
		}

		// After the loop the last group's subtotals for both levels are still pending. They are
		// written here in the same deepest-first order, with the same summary rule.
		if (grupoAnterior != null)
		{
			int kk;
			for (kk = nivel - 1; kk >= 0; --kk)
			{
				Bc20 auxBc20 = bc20DAO.findByUniqueKey(grupoAnterior.substring(0, tamanhos[kk]));

				if (auxBc20 != null)
				{
					recordResultadoLivro.addRow();
					recordResultadoLivro.setValueAt(auxBc20.getBc20codigo(), contador, "bc20codigo");
					recordResultadoLivro.setValueAt(auxBc20.getBc20descr(), contador, "bc20descr");
					recordResultadoLivro.setValueAt(null, contador, "mps");
					recordResultadoLivro.setValueAt(null, contador, "codigo");
					recordResultadoLivro.setValueAt(null, contador, "descricao");
					recordResultadoLivro.setValueAt(null, contador, "unid");
					recordResultadoLivro.setValueAt(null, contador, "ncm");
					recordResultadoLivro.setValueAt(qtd[kk], contador, "quantidade");
					recordResultadoLivro.setValueAt(null, contador, "unitario");
					recordResultadoLivro.setValueAt(total[kk], contador, "total");
					contador++;

					boolean accept = false;

					if ((radioResumo == 2 || radioResumo == 3) && kk == 1)
						accept = true;
					else
					{
						if ((radioResumo == 1 || radioResumo == 3) && kk == 0)
							accept = true;
					}

					if (accept)
					{
						mapSints.put(auxBc20.getBc20codigo(), "descricao", auxBc20.getBc20descr());
						mapSints.put(auxBc20.getBc20codigo(), "qtdTotal", qtd[kk]);
						mapSints.put(auxBc20.getBc20codigo(), "total", total[kk]);
					}
				}
			}
		}

		MultiKeyMap unidades = null;

		if (totalUnidade)
			unidades = somarGrausSuperiores(mapUnidades, nivel, tamanhos);

		// With no rows, ESTOQUE_INEXISTENTE is set and one blank row is added so the report still
		// has a record to print.
		if (recordResultadoLivro.size() == 0)
		{
			parm.put("ESTOQUE_INEXISTENTE", true);
			recordResultadoLivro.addRow();
		}
		else
			parm.put("ESTOQUE_INEXISTENTE", false);

		MultiMapDataSet resultadoLivro = new MultiMapDataSet(recordResultadoLivro);

		MultiMap recordResumoLivro = new MultiMap("codigo, descricao, qtdTotal, total");

		if (mapSints != null && mapSints.size() > 0)
		{
			super.setMensagem("Compondo resumo dos grupos");

			// The TreeSet sorts the prefix codes in string order, so summary rows come out by
			// code, not by insertion order.
			TreeSet arv = new TreeSet();
			arv.addAll(mapSints.keySet());
			for (Object key : arv)
			{
				if (isCancelado())
					throw new ThreadCanceladaException();

				String chave = (String) key;
				recordResumoLivro.addRow(chave, mapSints.getValorString(chave, "descricao"), mapSints.getValorDecimal(chave, "qtdTotal"),
						mapSints.getValorDecimal(chave, "total"));
			}
		}

		MultiMapDataSet resultadoResumoLivro = new MultiMapDataSet(recordResumoLivro);

		parm.put("RESUMO_GRUPOS", new MultitecDataSource(resultadoResumoLivro, getControleThread()));

		MultiMap recordUnidades = new MultiMap("codGrupo, descrUnid, qtdUnid, totalUnid");
		if (unidades != null && unidades.size() > 0)
		{
			super.setMensagem("Compondo total por unidade de medida");

			TreeSet arv = new TreeSet();
			arv.addAll(unidades.keySet());
			for (Object key : arv)
			{
				if (isCancelado())
					throw new ThreadCanceladaException();

				Object chave = key;
				String codGrupo = unidades.getValorString(chave, "codigo");
				String unid = unidades.getValorString(chave, "unidade");
				Decimal qtdUnit = unidades.getValorDecimal(chave, "quantidade");
				Decimal totalUnid = unidades.getValorDecimal(chave, "total");
				recordUnidades.addRow(codGrupo, unid, qtdUnit, totalUnid);
			}
		}

		MultiMapDataSet resultadoTotalUnidade = new MultiMapDataSet(recordUnidades);

		// Each book row, detail or subtotal, gets the unit totals whose codGrupo equals its
		// bc20codigo; the rolled-up prefix entries match the subtotal rows.
		resultadoLivro.addSubDataSet(resultadoTotalUnidade, "sce2011r2s2DS", "bc20codigo", "codGrupo");

		parm.put("RESUMO", radioResumo);
		// qtdTotalZerado is passed to the report as 1 or 0.
		parm.put("TOTALQTD", qtdTotalZerado ? 1 : 0);
		parm.put("PERIODO", cal.getTime());
		parm.put("FIRMA", getVariaveisDoSistema().getEmpresaAtiva().getAa65rs());
		parm.put("CNPJ", getVariaveisDoSistema().getEmpresaAtiva().getAa65ni());
		parm.put("IE", getVariaveisDoSistema().getEmpresaAtiva().getAa65ie());

		JasperPrint jasperPrint = ReportUtils.fillReport(ReportUtils.getReport("SCE2011R2.jasper"), parm, new MultitecDataSource(resultadoLivro,
				getControleThread()));

		return jasperPrint;
	}

	/**
	 * Rolls the unit totals up into the prefix levels in place: the given map is changed and
	 * returned. For each original "group-unit" key, it adds that entry's quantity and value into
	 * the "prefix-unit" entry for the 4-character prefix, then the 2-character one. When that
	 * entry is missing, it creates it from the item's own values. Example: "010203-KG" with 5 and
	 * "010204-KG" with 3 give "0102-KG" and "01-KG" with 8 each.
	 */
	private MultiKeyMap somarGrausSuperiores(MultiKeyMap mapSintetico, int nivel, int[] tamanhos)
	{
		super.setMensagem("Calculando total dos graus superiores das naturezas");

		MultiKeyMap mapRet = mapSintetico;

		// Loops over a sorted copy of the keys, so entries added inside the loop are not visited
		// themselves.
		TreeSet tree = new TreeSet();
		tree.addAll(mapRet.keySet());

		Decimal total = new Decimal(0);
		Decimal qtd = new Decimal(0);

		String keyAux = null;

		for (Object chave : tree)
		{
			total = new Decimal(0);
			qtd = new Decimal(0);

			String codNaturza = mapRet.getValorString(chave, "codigo");
			for (int i = nivel - 1; i >= 0; --i)
			{
				String codNaturzaParcial = codNaturza.substring(0, tamanhos[i]);
				String uni = chave.toString();
				// The unit is the text after the first hyphen of the key; the group code comes
				// from the entry's "codigo" value.
				uni = uni.substring(chave.toString().indexOf("-") + 1, uni.length());
				String key = StringUtils.concat(codNaturzaParcial, "-", uni);

				// A key already at this prefix level, such as an item filed directly under a
				// 4-character group, is not added into itself.
				if (key.equals(chave.toString()))
					continue;
				if (mapRet.containsKey(key))
				{
					if (codNaturzaParcial.equals(mapRet.getValorString(chave, "codigo").substring(0, tamanhos[i]))
							&& uni.equals(chave.toString().substring(chave.toString().indexOf("-") + 1, chave.toString().length())))
					{
						qtd = mapRet.getValorDecimal(chave, "quantidade").sum(mapRet.getValorDecimal(key, "quantidade"));

						total = mapRet.getValorDecimal(chave, "total").sum(mapRet.getValorDecimal(key, "total"));
					}
				}
				else
				{
					qtd = mapRet.getValorDecimal(chave, "quantidade");
					total = mapRet.getValorDecimal(chave, "total");
				}

				mapRet.put(key, codNaturzaParcial, uni, qtd, total);
			}
		}

		return mapRet;
	}
}
