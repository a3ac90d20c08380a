/*
 * Starts the system from the command line. main loads a properties file, then runs the instance
 * steps in a fixed order: log, factories, database, customization, license and login. It exits
 * with 1 on any failure. The steps share global state through VariaveisDoSistemaVO,
 * RootDAO.factory and ProcessoMultitec.factory, so they must keep this order.
 */
package sam.kernel;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

import sam.business.kernel.ValidacoesIniciais;
import sam.dao.kernel.RootDAO;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.factory.BOFactory;
import sam.kernel.factory.DAOFactory;
import sam.kernel.util.Inicializador;
import sam.types.ConnectionBroken;
import sam.vo.VariaveisDoSistemaVO;
import sam.vo.cadastro.Aa30;
import sam.vo.cadastro.Aa65;

/**
 * Partida do sistema: lê o arquivo de configuração e executa os passos de inicialização em ordem.
 * Uso: IniciaSistema arquivo.properties usuário senha empresa
 */
public class IniciaSistema {

	private final ConfiguracaoInicial configuracao = new ConfiguracaoInicial();

	/**
	 * Builds exactly one connection from the properties, with vendor defaulting to Postgre and
	 * senha to an empty string, and makes it the selected connection, which conectaBanco later
	 * reads.
	 */
	public IniciaSistema(Properties config) {
		configuracao.setDiretorioRaizAtualizacao(config.getProperty("diretorioAtualizacao"));
		// A missing habilitaCustomizacao key gives false, so customization stays off.
		configuracao.setHabilitaCustomizacao(Boolean.parseBoolean(config.getProperty("habilitaCustomizacao")));
		configuracao.setClasseInicializaCustomizacao(config.getProperty("classeCustomizacao"));
		configuracao.addToConexoes(new ConnectionBroken(config.getProperty("vendor", "Postgre"), config.getProperty("banco"),
				config.getProperty("servidor"), config.getProperty("usuario"), config.getProperty("senha", "")));
		VariaveisDoSistemaVO.getInstance().setArquivoInicializacaoSelecionado(configuracao);
		VariaveisDoSistemaVO.getInstance().setConexaoSelecionada(configuracao.getConexoes().get(0));
	}

	public void inicializaLog() {
		new Inicializacao().inicializaLog();
	}

	/**
	 * Must run before conectaBanco, validaLicenca and login, which all reach the database or
	 * business objects through these static factories.
	 */
	public void criaFabricas() {
		RootDAO.factory = new DAOFactory();
		ProcessoMultitec.factory = new BOFactory();
	}

	public void conectaBanco() throws ValidacaoException {
		ProcessoMultitec.factory.getInicializaBancoDadosBO().conectaBDSAM(VariaveisDoSistemaVO.getInstance().getConexaoSelecionada());
	}

	/**
	 * The configured class is loaded by name and built with its no-argument constructor; it must
	 * implement Inicializador, or the cast throws. Nothing happens when customization is off.
	 */
	public void inicializaCustomizacao() throws Exception {
		if (configuracao.isHabilitaCustomizacao()) {
			((Inicializador) Class.forName(configuracao.getClasseInicializaCustomizacao()).getDeclaredConstructor().newInstance()).inicializar();
		}
	}

	public void validaLicenca() throws ValidacaoException {
		ValidacoesIniciais validacoes = ProcessoMultitec.factory.getValidacoesIniciais();
		validacoes.validaLicenca(false);
		validacoes.validaQtdLicenca();
	}

	/**
	 * The user is validated before the company is looked up. An unknown empresa code throws
	 * ValidacaoException, and the user's restrictions for that company are loaded only after both
	 * succeed.
	 */
	public Aa30 login(String usuario, String senha, String empresa) throws Exception {
		Aa30 aa30 = ProcessoMultitec.factory.getCAS0150BO().validaUsuario(usuario, senha.toCharArray());
		Aa65 aa65 = RootDAO.factory.getAa65DAO().findByUniqueKey(empresa);
		if (aa65 == null) {
			throw new ValidacaoException("Empresa não encontrada: " + empresa);
		}
		ProcessoMultitec.factory.getVariaveisDoSistemaBO().carregarRestricoesUsusario(aa30, aa65);
		return aa30;
	}

	public static void main(String[] args) {
		if (args.length < 4) {
			System.out.println("Uso: IniciaSistema arquivo.properties usuário senha empresa");
			// Exit code 2 marks wrong usage, distinct from the 1 used for startup failures.
			System.exit(2);
		}
		try {
			Properties config = new Properties();
			// try-with-resources closes the file even if loading fails.
			try (InputStream in = new FileInputStream(args[0])) {
				config.load(in);
			}
			IniciaSistema sistema = new IniciaSistema(config);
			sistema.inicializaLog();
			sistema.criaFabricas();
			sistema.conectaBanco();
			sistema.inicializaCustomizacao();
			sistema.validaLicenca();
			Aa30 usuario = sistema.login(args[1], args[2], args[3]);
			System.out.println("Sistema iniciado. Usuário: " + usuario.getAa30user() + ", empresa: "
					+ VariaveisDoSistemaVO.getInstance().getEmpresaAtiva().getAa65codigo());
		} catch (Exception e) {
			System.out.println("Sistema não iniciado: " + e.getMessage());
			System.exit(1);
		}
	}
}
