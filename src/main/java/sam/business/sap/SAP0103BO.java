package sam.business.sap;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import sam.dao.kernel.RootDAO;
import sam.dao.sap.Ec02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.DBFunctions;
import sam.types.Decimal;
import sam.vo.sap.Ec03;
import sam.vo.sap.Ec031;

public class SAP0103BO extends ProcessoMultitec {

	private Ec02DAO ec02Dao = RootDAO.factory.getEc02DAO();

	/**
	 * Efetua o cálculo das depreciações para o imobilizado EC03.
	 * 
	 * @param ec03
	 * @param taxaDepreciacao
	 * @param valorDepreciar
	 * @param dataImobilizacao
	 * @param mesesUsados
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 */
	public void calcularDepreciacoes(Ec03 ec03, Decimal taxaDepreciacao,
			Decimal valorDepreciar, Date dataImobilizacao, int mesesUsados)
			throws ThreadCanceladaException, Exception {
		try {
			if (dataImobilizacao == null)
				throw new ValidacaoException(
						"Necessário infomar a data de imobilização.");

			// Recupera mês, ano e número de meses para a data de imobilização.
			Calendar data = new GregorianCalendar();
			data.setTime(dataImobilizacao);
			// Calendar.MONTH is zero-based, so 1 is added to get months 1 to 12.
			Integer mes = data.get(Calendar.MONTH) + 1;
			Integer ano = data.get(Calendar.YEAR);
			Integer numMeses = DBFunctions.getVlrNumMeses(mes, ano);

			// Recupera o número de meses da última vez que foi
			// contabilizado o patrimônio.
			Integer numMesesUltimaContabilizacao = ec02Dao
					.findNumMesesDaUltimaContabilizacao();

			// Validações...
			if (numMeses.intValue() <= numMesesUltimaContabilizacao.intValue())
				throw new ValidacaoException(
						"Data da imobilização deve ser maior que a data da última contabilização.");
			if (taxaDepreciacao.compareTo(0D) <= 0)
				throw new ValidacaoException(
						"Necessário informar uma taxa de depreciação maior que zero.");
			if (valorDepreciar.compareTo(0D) <= 0)
				throw new ValidacaoException(
						"O valor a depreciar deve ser maior que zero.");

			/*
			 * 100 / taxaDepreciacao é a vida útil em anos. * 12 transforma em
			 * meses.
			 */
			Integer mesesDepreciacao = new Decimal(100)
					.divide(taxaDepreciacao, Scale.ROUND_6).multiply(12D)
					.subtract(mesesUsados).round(0).intValue();
			Decimal valorMensal = valorDepreciar.divide(mesesDepreciacao,
					Scale.ROUND_2);
			/*
			 * Variável para armazenar o valor que será descontado no último mês
			 * de depreciação.
			 */
			Decimal valorUltimoMes = new Decimal(0);
			// The last month takes the rounding remainder so that the installments add up exactly
			// to valorDepreciar. Example: 100 over 3 months gives 33.33 a month, and 100 - 99.99 =
			// 0.01, so the last month is 33.34.
			valorUltimoMes = valorMensal.sum(valorDepreciar.subtract(
					valorMensal.multiply(mesesDepreciacao))).round(2);

			// The key is "mes/ano" with no zero padding, for example "3/2024". The lookup inside
			// the loop must build the key the same way.
			Map<String, Ec031> map = new HashMap<String, Ec031>();
			// Popula o Map para facilitar a pesquisa.
			for (Ec031 ec031 : ec03.getEc031s())
				map.put(ec031.getEc031mes() + "/" + ec031.getEc031ano(), ec031);

			Calendar dataAtual = new GregorianCalendar();
			// The day is set to 1 before the month and year so the month does not roll over.
			// Starting from the 31st, for example, a set to February would land in March. Keeping
			// day 1 also keeps each add of one month in sequence.
			dataAtual.set(Calendar.DAY_OF_MONTH, 1);
			dataAtual.set(Calendar.MONTH, mes - 1);
			dataAtual.set(Calendar.YEAR, ano);

			for (int i = 0; i < mesesDepreciacao; i++) {
				/*
				 * Verifica se já existe uma depreciação para este mês, se
				 * existe altera apenas o valor.
				 */
				mes = dataAtual.get(Calendar.MONTH) + 1;
				ano = dataAtual.get(Calendar.YEAR);

				// Pesquisa.
				Ec031 ec031 = map.get(mes + "/" + ano);

				if (ec031 == null) {
					// Não foi encontrado, criar um novo.
					ec031 = new Ec031();
					ec031.setEc031mes(mes);
					ec031.setEc031ano(ano);
					ec031.setEc031dd(new Decimal(0));
					ec031.setEc031dds(new Decimal(0));
				}

				// Ajuste para o último mês.
				if (i + 1 >= mesesDepreciacao)
					valorMensal = valorUltimoMes;

				// Only the fiscal value is written here. An existing month keeps its societária
				// value.
				ec031.setEc031dd(valorMensal);
				ec03.addToEc031s(ec031);
				dataAtual.add(Calendar.MONTH, 1); // Incrementa um mês.
			}

			// Volta os registros com valor 0 para não atrapalhar a pesquisa.
			for (String chave : map.keySet()) {
				Ec031 ec031 = map.get(chave);
				if ((ec031.getEc031dd().equals(0D))
						&& (ec031.getEc031dds().equals(0D)))
					ec03.getEc031s().remove(ec031);
			}
		} catch (ValidacaoException v) {
			throw v;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Depreciação societária.
	 * 
	 * @param ec03
	 * @param valor
	 * @param dataImobilizacao
	 * @param vidaUtil
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 */
	public void calcularDepreciacoesSocietaria(Ec03 ec03, Decimal valor,
			Date dataImobilizacao, int vidaUtil)
			throws ThreadCanceladaException, Exception {
		try {
			if (dataImobilizacao == null)
				throw new ValidacaoException(
						"Necessário infomar a data de imobilização.");

			// Recupera mês, ano e número de meses para a data de imobilização.
			Calendar data = new GregorianCalendar();
			data.setTime(dataImobilizacao);
			Integer mes = data.get(Calendar.MONTH) + 1;
			Integer ano = data.get(Calendar.YEAR);
			Integer numMeses = DBFunctions.getVlrNumMeses(mes, ano);

			// Recupera o número de meses da última vez que foi
			// contabilizado o patrimônio.
			Integer numMesesUltimaContabilizacao = ec02Dao
					.findNumMesesDaUltimaContabilizacao();

			// Validações...
			if (numMeses.intValue() <= numMesesUltimaContabilizacao.intValue())
				throw new ValidacaoException(
						"Data da imobilização deve ser maior que a data da última contabilização.");
			if (vidaUtil <= 0)
				throw new ValidacaoException(
						"Necessário informar a vida útil do bem.");
			if (valor.compareTo(0D) == 0)
				throw new ValidacaoException(
						"O valor a depreciar deve ser maior que zero.");

			// This is the monthly societária installment for vidaUtil months. Example: 1000 over 3
			// gives 333.33, and the last month gets 333.34.
			Decimal valorMensal = valor.divide(vidaUtil, Scale.ROUND_2);
			Calendar dataAtual = new GregorianCalendar();
			dataAtual.set(Calendar.DAY_OF_MONTH, 1);
			dataAtual.set(Calendar.MONTH, mes - 1);
			dataAtual.set(Calendar.YEAR, ano);

			/*
			 * Variável para armazenar o valor que será descontado no último mês
			 * de depreciação.
			 */
			Decimal valorUltimoMes = new Decimal(0);
			// The last month absorbs the rounding difference, the same way as in the fiscal
			// calculation.
			valorUltimoMes = valorMensal.sum(valor.subtract(
					valorMensal.multiply(vidaUtil))).round(2);

			// Map para facilitar a pesquisa.
			Map<String, Ec031> map = new HashMap<String, Ec031>();

			if ((ec03.getEc031s() != null) && (ec03.getEc031s().size() > 0)) {
				// Popula o Map para facilitar a pesquisa.
				for (Ec031 ec031 : ec03.getEc031s()) {
					// Verifica a existência do registro.
					String chave = ec031.getEc031mes() + "/"
							+ ec031.getEc031ano();
					// Only entries with a nonzero fiscal or societária value are indexed for
					// reuse.
					if ((!ec031.getEc031dd().equals(0D))
							|| (!ec031.getEc031dds().equals(0D)))
						map.put(chave, ec031);
				}
			}

			for (int i = 0; i < vidaUtil; i++) {
				/*
				 * Verifica se já existe uma depreciação para este mês, se
				 * existe altera apenas o valor.
				 */
				mes = dataAtual.get(Calendar.MONTH) + 1;
				ano = dataAtual.get(Calendar.YEAR);

				// Pesquisa no map.
				Ec031 ec031 = map.get(mes + "/" + ano);

				if (ec031 == null) {
					ec031 = new Ec031();
					ec031.setEc03(ec03);
					ec031.setEc031mes(mes);
					ec031.setEc031ano(ano);
					ec031.setEc031dd(new Decimal(0));
					ec031.setEc031dds(new Decimal(0));
				}

				if ((i + 1) >= vidaUtil) // Ajuste para o último mês.
					valorMensal = valorUltimoMes;

				// Only the societária value is written here. An existing month keeps its fiscal
				// value.
				ec031.setEc031dds(valorMensal);
				ec03.addToEc031s(ec031);
				dataAtual.add(Calendar.MONTH, 1); // Incrementa um mês.
			}

			/*
			 * Volta o registro que contém tanto a depreciação fiscal como a
			 * societária como zero para não atrapalhar a pesquisa.
			 */
			for (String chave : map.keySet()) {
				Ec031 ec031 = map.get(chave);
				if ((ec031.getEc031dd().equals(0D))
						&& (ec031.getEc031dds().equals(0D)))
					ec03.getEc031s().remove(ec031);
			}
		} catch (ValidacaoException v) {
			throw v;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Recalcula depreciações para um bem.
	 * 
	 * @param ec03
	 * @param dataImobilizacao
	 * @param fiscal
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 */
	public void calcularReinicio(Ec03 ec03, Date dataImobilizacao,
			boolean fiscal) throws ThreadCanceladaException, Exception {
		try {
			Calendar data = new GregorianCalendar();
			data.setTime(dataImobilizacao);
			data.set(Calendar.DAY_OF_MONTH, 1);
			Decimal valorAcumulado = new Decimal(0);
			int quantidade = 0;

			// Somar depreciações acumuladas.
			for (Ec031 ec031 : ec03.getEc031s()) {
				// The fiscal path sums and counts every month with a nonzero fiscal value. The
				// count is then passed as the number of months already used.
				if (fiscal) {
					if (!ec031.getEc031dd().equals(0D)) {
						valorAcumulado = valorAcumulado.sum(ec031.getEc031dd());
						quantidade++;
					}
				} else {
					if (!ec031.getEc031dds().equals(0D)) {
						Integer numMesesEc031 = DBFunctions.getVlrNumMeses(
								ec031.getEc031mes(), ec031.getEc031ano());
						Integer numMesesEc03 = DBFunctions.getVlrNumMeses(ec03
								.getEc03dtimobs());

						// The societária path counts only months on or after the imobilization
						// date stored on the asset.
						if (numMesesEc031 >= numMesesEc03) {
							valorAcumulado = valorAcumulado.sum(ec031
									.getEc031dds());
							quantidade++;
						}
					}
				}
			}

			/*
			 * Calcular o valor a depreciar, descontando os valores
			 * acumulados...
			 */
			Decimal valorRestante = fiscal ? ec03.getEc03va().subtract(
					valorAcumulado) : ec03.getEc03vas().subtract(
					valorAcumulado);

			// Executa depreciação normal.
			if (fiscal)
				this.calcularDepreciacoes(ec03, ec03.getEc03txdepr(),
						valorRestante, dataImobilizacao, quantidade);
			else
				this.calcularDepreciacoesSocietaria(ec03, valorRestante,
						dataImobilizacao, ec03.getEc03vidautil()
								- quantidade);
		} catch (ValidacaoException v) {
			throw v;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Para depreciação.
	 * 
	 * @param ec03
	 * @param dataParada
	 * @param fiscal
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 */
	public void pararDepreciacao(Ec03 ec03, Date dataParada, boolean fiscal)
			throws ThreadCanceladaException, Exception {
		try {
			if (dataParada == null)
				throw new ValidacaoException(
						"Necessário informar a data para parar a depreciação.");

			Calendar data = new GregorianCalendar();
			data.setTime(dataParada);
			Integer numMeses = DBFunctions.getVlrNumMeses(
					data.get(Calendar.MONTH) + 1, data.get(Calendar.YEAR));
			Integer numMesesUltimaContabilizacao = ec02Dao
					.findNumMesesDaUltimaContabilizacao();

			// Stopping is only allowed in a month after the last accounting, so months already
			// accounted keep their values.
			if (numMeses <= numMesesUltimaContabilizacao)
				throw new ValidacaoException(
						"Período para parar a depreciação deve ser maior que a data da última contabilização.");

			Map<String, Ec031> map = new HashMap<String, Ec031>();
			for (Ec031 ec031 : ec03.getEc031s()) {
				Integer numMesesItem = DBFunctions.getVlrNumMeses(ec031
						.getEc031mes(), ec031.getEc031ano());

				// Zera as depreciações a partir desta data.
				if (numMesesItem >= numMeses
						&& numMesesItem > numMesesUltimaContabilizacao) {
					if (fiscal)
						ec031.setEc031dd(new Decimal(0));
					else
						ec031.setEc031dds(new Decimal(0));
				}

				// Every entry is indexed, so the cleanup below can check all of them after the
				// values are cleared.
				map.put(ec031.getEc031mes() + "/" + ec031.getEc031ano(), ec031);
			}

			// Volta os registros com valor 0 para não atrapalhar a pesquisa.
			for (String chave : map.keySet()) {
				Ec031 ec031 = map.get(chave);
				if ((ec031.getEc031dd().equals(0D))
						&& (ec031.getEc031dds().equals(0D)))
					ec03.getEc031s().remove(ec031);
			}
		} catch (ValidacaoException v) {
			throw v;
		} catch (Exception e) {
			throw e;
		}
	}
}
