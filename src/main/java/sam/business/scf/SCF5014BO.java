package sam.business.scf;

import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da30DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import cadastro.Ab19;
import sam.vo.scf.Da30;
import sam.vo.scf.Da303;
import sam.vo.scf.Da3031;

/**
 * Applies a new total value to contracts and spreads the same percentage over their cost centers
 * and natures.
 */
public class SCF5014BO extends ProcessoMultitec
{
	private Da30DAO da30Dao;

	public SCF5014BO()
	{
		da30Dao = RootDAO.factory.getDa30DAO();
	}

	/**
	 * Reajusta os contratos.
	 * @param listaContratos Contratos que receberão o reajuste. A chave do Map é o contrato e o valor é o novo valor do contrato.
	 * @param local Ocorrência de reajuste.
	 * @throws ThreadCanceladaException
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void reajustarContratos(Map<Da30, Decimal> listaContratos, Ab19 local)
		throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction t = null;
		try
		{
			// Checked before the transaction opens, so t is still null when the catch and finally
			// blocks run.
			if (listaContratos == null || listaContratos.size() == 0)
				throw new ValidacaoException(
					"Nenhum contrato foi informado para o reajuste.");
			else
			{
				t = super.openTransaction();
				t.beginTransaction();
				// gravarOcorrencia opens and commits its own transaction, separate from t.
				SCF5010BO scf5010BO = ProcessoMultitec.factory.getSCF5010BO();
				super.setMensagem("Gravando reajuste dos contratos.");

				Iterator iterator = listaContratos.keySet().iterator();
				while(iterator.hasNext())
				{
					// Checked per contract so cancellation stops before the next one is changed.
					if (super.isCancelado()) throw new ThreadCanceladaException();

					Da30 da30 = (Da30)iterator.next();

					Decimal novoContrato = listaContratos.get(da30);

					int scfda303 = 1;
					Decimal valTotalScfda303 = new Decimal(0);
					Decimal valScfda302 = new Decimal(0);
					// Percentage change, e.g. 1000 raised to 1100 gives 110 - 100 = 10.
					Decimal percentualDiferenca = novoContrato.multiply(new Decimal(100)).divide(da30.getDa30valor(), Scale.ROUND_34).subtract(new Decimal(100));

					// Percorre todos os centros de custos do contrato.
					for(Da303 da303 : da30.getDa303s())
					{
						// Reajusta o valor do centro de custo.
						Decimal da30V = da303.getDa303valor();
						// Each cost center is raised by the percentage rounded to 2 places, e.g.
						// 333.33 * 10 / 100 = 33.33, giving 366.66.
						Decimal porcentagem = da30V.multiply(percentualDiferenca);
						Decimal valFinal = porcentagem.divide(new Decimal(100), Scale.ROUND_2);
						Decimal dif = da303.getDa303valor().sum(valFinal);

						valTotalScfda303 = valTotalScfda303.sum(dif);

						// Verifica se é o último centro de custo.
						if (scfda303 == da30.getDa303s().size())
						{// Sem diferença em relação ao valor do contrato, mantém o valor reajustado.
							// The last cost center absorbs rounding so the centers add up to the
							// new value, e.g. 1000 split 333.33/333.33/333.34 becomes
							// 366.66/366.66/366.67 = 1099.99, and the last is set to 366.68.
							if ((da30.getDa30valor().subtract(valTotalScfda303)).compareTo(0.0) == 0)
								da303.setDa303valor(dif);
							else
							{ // Caso contrário, soma a diferença para o novo valor do contrato.
								da303.setDa303valor(dif.sum((novoContrato.subtract(valTotalScfda303))));
							}
						}
						else
							da303.setDa303valor(dif);

						// Soma dos valores reajustados das naturezas.
						Decimal totalJustificativa = new Decimal(0);

						// Sequencial da natureza dentro do centro de custo.
						int scfda3031 = 1;
						// Runs after the center's value is set, so the last nature absorbs the gap
						// against the final center value, including its rounding correction.
						for(Da3031 da3031 : da303.getDa3031s())
						{
							Decimal novoScfda3031 = da3031.getDa3031valor().sum(
								da3031.getDa3031valor().multiply(percentualDiferenca).divide(new Decimal(100), Scale.ROUND_2));

							totalJustificativa = totalJustificativa.sum(novoScfda3031);
							if (scfda3031 == da303.getDa3031s().size())
							{
								if ((da303.getDa303valor().subtract(totalJustificativa)).compareTo(0.0) == 0)
									da3031.setDa3031valor(novoScfda3031);
								else
									da3031.setDa3031valor(novoScfda3031.sum(da303.getDa303valor().subtract(totalJustificativa)));
							}
							else
								da3031.setDa3031valor(novoScfda3031);
							scfda3031++;
						}
						scfda303++;
					}

					// Histórico.
					String historico = "Reajuste de contrato de "
						+ da30.getDa30valor() + " para " + listaContratos.get(da30) + ".";

					// Set only after the history text is built, so that text still shows the old
					// value.
					da30.setDa30valor(novoContrato);
					da30Dao.saveOrUpdate(da30);

					//Grava ocorrência.
					scf5010BO.gravarOcorrencia(da30, new Date(), local, historico, null);
				}
				RootDAO.commit(t);
			}
		}
		catch(Exception e)
		{
			RootDAO.rollback(t);
			throw e;
		}
		finally
		{
			RootDAO.closeSession(t);
		}
	}
}
