/*
 * Connects the application to a database through RootDAO and logs the connection's details.
 * conectaBDSAM initializes the DAO layer and checks that the schema holds the expected table
 * before it logs connection and dictionary version data. conectaBDExterno initializes only local
 * connections and skips that check. In both methods a ValidacaoException reaches the caller
 * unchanged, any other failure is wrapped in a MultitecRuntimeException, and nothing is logged
 * unless setup succeeded.
 */
package sam.business.kernel;

import org.apache.log4j.Logger;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ValidacaoException;
import sam.types.ConnectionBroken;

public class InicializaBancoDadosBO extends ProcessoMultitec {

	private Logger log = Logger.getLogger(InicializaBancoDadosBO.class);

	/**
	 * Throws when the Aa10 DAO reports the table is missing; it must run after inicializaBanco
	 * because it queries through RootDAO.factory.
	 */
	private void validaBancoInicializado() throws ValidacaoException {
		if (!RootDAO.factory.getAa10DAO().bancoPossuiTabela()) {
			this.setMensagem("Validando inicialização do Banco de Dados");
			log.info("Banco de Dados não estava inicializado");
			throw new ValidacaoException("O Banco de Dados selecionado não está preparado para o SAM.");
		}
	}

	public void conectaBDSAM(ConnectionBroken con) throws ValidacaoException {
		try {
			RootDAO.inicializaBanco(con);
			validaBancoInicializado();
		} catch (ValidacaoException e) {
			// Rethrown first so that a validation failure is not wrapped by the generic catch
			// below.
			throw e;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao estabelecer conexão com o Banco de Dados", e);
		}
		log.info("URL da conexão com o Banco de Dados " + con.getJdbc());
		log.info("Usuário do Banco de Dados " + con.getUsuario());
		log.info("Driver do Banco de Dados " + con.getDriver());
		// 0 = local, 1 = pool estático, demais = pool dinâmico
		log.info("Tipo de Instalação "
				+ (con.getTipoConexao() == ConnectionBroken.CONEXAO_LOCAL ? "LOCAL"
						: (con.getTipoConexao() == ConnectionBroken.CONEXAO_STATIC_POOL ? "STATIC POOL"
								: "DYNAMIC POOL")));
		log.info("Pool Size " + con.getPoolSize());
		log.info("Versões dos Sistemas: ");
		log.info("Versão do Sistema: 3.1.463(06/06/2018)");
		log.info("Exigida do SamDic: 580");
		// Placed after initialization because it reads the current dictionary version through the
		// DAO factory.
		log.info("Versão do SamDic: " + RootDAO.factory.getAa23DAO().findVersaoAtual().getAa23versaoatual());
	}

	public void conectaBDExterno(ConnectionBroken con) throws ValidacaoException {
		try {
			// Pooled connections are used as passed in; only a local one is initialized here, and
			// no table check follows.
			if (con.getTipoConexao() == ConnectionBroken.CONEXAO_LOCAL) {
				RootDAO.inicializaBanco(con);
			}
		} catch (ValidacaoException e) {
			throw e;
		} catch (Exception e) {
			throw new MultitecRuntimeException("Erro ao estabelecer conexão com o Banco de Dados", e);
		}
		log.info("URL da conexão com o Banco de Dados " + con.getJdbc());
		log.info("Usuário do Banco de Dados " + con.getUsuario());
		log.info("Driver do Banco de Dados " + con.getDriver());
	}

}
