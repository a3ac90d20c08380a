/*
 * Saves a user's parameter values in one transaction. Every row is validated first; then all of
 * the user's stored parameters are deleted and the rows that have content, or whose parameter is
 * required, are written back. Any failure rolls the whole set back.
 */
package sam.business.cas;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import sam.dao.cas.Aa301DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa301;
import cadastro.Parametro;

public class Aa301BO extends ProcessoMultitec
{
	private Aa301DAO userParameterDao;

	public Aa301BO()
	{
		userParameterDao = RootDAO.factory.getAa301DAO();
	}

	/**
	 * Salva o Conteúdo do Parâmetro para o Usuário, conforme validações.
	 * 
	 * @param usuario
	 *            O Usuário.
	 * @param parametros
	 *            Parâmetros do Usuário, com Código, Parâmetro e Conteúdo.
	 * 
	 * @throws Exception
	 * @throws ValidacaoException
	 */
	public void salvarParametros(Aa30 usuario, MultiMap parametros) throws Exception, ValidacaoException
	{
		Transaction session = null;
		try
		{
			session = super.openTransaction();
			session.beginTransaction();

			// VALIDA PREVIAMENTE OS DADOS, PARA DAR FALHA ANTES DE ALTERAR NA BASE
			for (int i = 0; i < parametros.size(); i++)
			{
				Parametro parametroLogado = (Parametro) parametros.getValueAt(i, "Parametro");
				// Null content fails only when the parameter is both required and of mandatory
				// content. A required parameter without mandatory content is still saved below
				// with null content.
				if (parametros.getValorString(i, "Conteudo") == null && parametroLogado.isRequerido() && parametroLogado.isConteudoObrigatorio())
					throw new ValidacaoException("O parâmetro " + parametros.getValorString(i, "Codigo") + " é obrigatório.");
				else if (parametros.getValorString(i, "Conteudo") != null)
				{
					// Type 0 is text no longer than the final bound, type 1 a number within both
					// bounds inclusive, and type 2 a dd/MM/yyyy date. Other types are not checked.
					if (parametroLogado.getTipo() == 0)
					{
						if (parametros.getValorString(i, "Conteudo").length() > parametroLogado.getIntervaloFinal().intValue())
							throw new ValidacaoException("O conteúdo do parâmetro " + parametros.getValorString(i, "Codigo") + " deve ter até " + parametroLogado.getIntervaloFinal().intValue() + " caracteres.");
					}
					else if (parametroLogado.getTipo() == 1)
					{
						Decimal valor = null;
						try
						{
							valor = new Decimal(parametros.getValorString(i, "Conteudo"));
						}
						catch (NumberFormatException e)
						{
							throw new ValidacaoException("O conteúdo do parâmetro " + parametros.getValorString(i, "Codigo") + " deve ser do tipo numérico.");
						}

						if (valor.compareTo(parametroLogado.getIntervaloInicial()) < 0 || valor.compareTo(parametroLogado.getIntervaloFinal()) > 0)
							throw new ValidacaoException("O conteúdo do parâmetro " + parametros.getValorString(i, "Codigo") + " está fora do intervalo obrigatório.");
					}
					else if (parametroLogado.getTipo() == 2)
					{
						try
						{
							new SimpleDateFormat("dd/MM/yyyy").parse(parametros.getValorString(i, "Conteudo"));
						}
						catch (ParseException e)
						{
							throw new ValidacaoException("O conteúdo do parâmetro " + parametros.getValorString(i, "Codigo") + " deve ser do tipo data (dd/MM/yyyy).");
						}
					}
				}
			}

			// APAGA TODOS OS PARÂMETROS DO USUÁRIO
			super.setMensagem("Excluindo parâmetros.");
			// The delete runs only after every row has passed, so a validation error leaves the
			// stored parameters unchanged.
			userParameterDao.deleteByUser(usuario.getAa30id());

			// GRAVA OS PARÂMETROS DO USUÁRIO
			for (int i = 0; i < parametros.size(); i++)
			{
				super.setMensagem("Compondo parâmetro: " + parametros.getValorString(i, "Codigo") + ".");
				Parametro parametroLogado = (Parametro) parametros.getValueAt(i, "Parametro");
				// The stored key is the code after its first hyphen, e.g. "CAS-LIMITE" gives
				// "LIMITE". With no hyphen, indexOf returns -1 and the whole code is kept.
				int posicao = parametros.getValorString(i, "Codigo").indexOf("-");
				String cc = parametros.getValorString(i, "Codigo").substring(posicao + 1);
				String conteudo = parametros.getValorString(i, "Conteudo");

				// Optional parameters left empty get no row, which after the delete above removes
				// them for this user.
				if (conteudo != null || parametroLogado.isRequerido())
				{
					Aa301 parametroUsuario = new Aa301();
					parametroUsuario.setAa30(usuario);
					parametroUsuario.setAa301ccp(cc);
					parametroUsuario.setAa301conteudo(conteudo);

					userParameterDao.salvarEspecificoBOParametro(parametroUsuario);
				}
			}

			RootDAO.commit(session);
		}
		catch (Exception ex)
		{
			// The rollback undoes the delete as well. The original exception is rethrown and the
			// session is closed in finally either way.
			RootDAO.rollback(session);
			throw ex;
		}
		finally
		{
			RootDAO.closeSession(session);
		}
	}
}
