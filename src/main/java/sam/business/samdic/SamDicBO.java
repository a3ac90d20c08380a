/*
 * Brings a database's data dictionary (the Aa* tables) and schema up to the version held in a
 * zipped update package. The package is unzipped into a samDic folder in the temp directory, and
 * its version is read from the vrs file name and checked against the version stored in Aa23. Next,
 * one transaction replaces every dictionary table's rows with the serialized lists in the .dds
 * files. Then, for each later version, it runs per-database SQL, creates tables, columns, NOT NULL
 * constraints and indices, records the version and runs Atualizacao. criarBancoDadosInicial builds
 * the base tables from ini.dds before doing the same update.
 */
package sam.business.samdic;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sam.dao.cas.Aa12DAO;
import sam.dao.cas.Aa13DAO;
import sam.dao.cas.Aa14DAO;
import sam.dao.cas.Aa23DAO;
import sam.dao.cas.Aa241DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.samdic.SamDicDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.MultitecRuntimeException;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.orm.db.dialect.OracleDialect;
import sam.orm.db.dialect.SQLServerDialect;
import sam.types.Campo;
import sam.types.CampoDoIndice;
import sam.types.Decimal;
import sam.types.Indice;
import sam.types.Tabela;
import sam.types.sistema.SistemasSAM;
import sam.util.ManipulaArquivo;
import sam.vo.cadastro.Aa12;
import sam.vo.cadastro.Aa13;
import sam.vo.cadastro.Aa14;
import sam.vo.cadastro.Aa141;
import sam.vo.cadastro.Aa23;
import sam.vo.cadastro.Aa24;

public class SamDicBO
  extends ProcessoMultitec
{
  /**
   * Created with each instance and shared by every method; all DDL and bulk dictionary inserts go
   * through it.
   */
  private SamDicDAO samdicDao = RootDAO.factory.getSamDicDAO();
  
  public void atualizaSamDic(File arquivo)
    throws ThreadCanceladaException, ValidacaoException
  {
    // The public path includes type 3 indices; only the initial database build passes false.
    atualizaSamDic(arquivo, true);
  }
  
  /**
   * The package is unzipped, version-checked, imported and then applied, in that order, because
   * executaAtualizacao reads the dictionary rows that the import has just written.
   */
  private void atualizaSamDic(File arquivo, boolean incluiTipo3)
    throws ValidacaoException
  {
    try
    {
      File[] arquivos = null;
      try
      {
        arquivos = getArquivosAtualizacao(arquivo);
      }
      catch (Exception e)
      {
        throw new MultitecRuntimeException("Erro ao montar arquivos para atualização do Dicionário de Dados", e);
      }
      // Can throw ValidacaoException when the installed SAM version is too low for the package;
      // that exception passes through unwrapped.
      int versao = getVersao(arquivos);
      
      Aa23DAO aa23dao = RootDAO.factory.getAa23DAO();
      Aa23 vVersao = aa23dao.findVersaoAtual();
      // A missing Aa23 row counts as version 0. Example: stored version 5 and package vrs5.vrs
      // gives 5 <= 5, so the update is refused before any table is touched.
      if (versao <= (vVersao == null ? 0 : vVersao.getAa23versaoatual().intValue())) {
        throw new ValidacaoException("O Arquivo informado para atualização é de uma versão menor ou igual à versão atual do Dicionário de Dados.\nA atualização não foi efetuada");
      }
      importarArquivosSamDic(arquivos);
      executaAtualizacao(incluiTipo3);
    }
    catch (ValidacaoException e)
    {
      // This catch sits before the RuntimeException catch, so validation messages reach the caller
      // as they are, while other runtime failures get the generic wrapper.
      throw e;
    }
    catch (RuntimeException e)
    {
      throw new MultitecRuntimeException("Erro ao executar a atualização do Dicionário de Dados", e);
    }
  }
  
  /**
   * Unzips the package to report its version without importing anything. The unzip still clears
   * and refills the temp samDic folder, and the SAM version check in getVersao still runs.
   */
  public int getVersaoArquivoAtualizacao(File arquivo)
  {
    File[] arquivos = null;
    int versao = -1;
    try
    {
      return getVersao(arquivos = getArquivosAtualizacao(arquivo));
    }
    catch (Exception e)
    {
      throw new MultitecRuntimeException("Erro ao montar arquivos para atualização do Dicionário de Dados", e);
    }
  }
  
  public void criarBancoDadosInicial(File arquivo)
    throws ThreadCanceladaException
  {
    try
    {
      // The database is prepared first; the update tables are created from ini.dds right after.
      this.samdicDao.startNewDataBase();
      
      File[] arquivos = null;
      try
      {
        arquivos = getArquivosAtualizacao(arquivo);
      }
      catch (Exception e)
      {
        throw new MultitecRuntimeException("Erro ao montar arquivos para atualização do Dicionário de Dados", e);
      }
      // ini.dds holds one mixed list; only Tabela, Campo and Indice entries are used and anything
      // else is skipped.
      List obInfoIni = getEntidadesSerializadas(arquivos, "ini.dds");
      


      List Tabelas = new ArrayList();
      List Campos = new ArrayList();
      List Indices = new ArrayList();
      List nomesSistemas = new ArrayList();
      // Splitting by type lets all tables be created before any column, and all columns before any
      // index.
      for (Iterator i = obInfoIni.iterator(); i.hasNext();)
      {
        Object info = i.next();
        if ((info instanceof Tabela))
        {
          Tabelas.add((Tabela)info);
        }
        else if ((info instanceof Campo))
        {
          Campos.add((Campo)info);
        }
        else if ((info instanceof Indice))
        {
          Indices.add((Indice)info);
        }
      }
      super.setMensagem("Criando tabelas Iniciais do Sistema");
      for (Iterator i = Tabelas.iterator(); i.hasNext();) {
        this.samdicDao.criaTabela((Tabela)i.next());
      }
      super.setMensagem("Criando campos Iniciais do Sistema");
      for (Iterator i = Campos.iterator(); i.hasNext();)
      {
        // Each column is created nullable, and its original flag is restored right after the call
        // so the second pass still knows which columns are required.
        Campo vCampo = (Campo)i.next();
        boolean requerido = vCampo.isRequerido();
        vCampo.setRequerido(false);
        this.samdicDao.criaCampo(vCampo);
        vCampo.setRequerido(requerido);
      }
      // NOT NULL is applied in a separate pass once every column of every table exists.
      for (Iterator i = Campos.iterator(); i.hasNext();)
      {
        Campo vCampo = (Campo)i.next();
        if (vCampo.isRequerido()) {
          this.samdicDao.criaIndiceNotNull(vCampo, getControleThread());
        }
      }
      super.setMensagem("Criando Índices Iniciais do Sistema");
      for (Iterator i = Indices.iterator(); i.hasNext();) {
        this.samdicDao.criaIndice((Indice)i.next());
      }
      // One name per key of SistemasSAM.sistemasSAM is passed, so sequences follow the registered
      // systems.
      for (Iterator i = SistemasSAM.sistemasSAM.keySet().iterator(); i.hasNext();) {
        nomesSistemas.add((String)i.next());
      }
      this.samdicDao.criarSequences(nomesSistemas);
      


      // Runs the normal update with type 3 indices left out; criarFks creates those later. The
      // package is unzipped a second time here.
      atualizaSamDic(arquivo, false);
    }
    catch (Exception e)
    {
      // Every failure, ValidacaoException included, comes out as one initialization error.
      throw new MultitecRuntimeException("Erro ao inicializar o Banco de Dados", e);
    }
  }
  
  private void importarArquivosSamDic(File[] arquivos)
    throws RuntimeException
  {
    Transaction tx = null;
    try
    {
      // All deletes and inserts share this transaction, so any failure rolls the dictionary back
      // to its previous contents.
      tx = super.openTransaction();
      tx.beginTransaction();
      


      super.setMensagem("Deletando registros antigos do Dicionário de Dados");
      // Old rows are wiped table by table before anything is read. Aa241 is cleared here even
      // though no aa241.dds is loaded in this method.
      this.samdicDao.deleteTabela("Aa25");
      this.samdicDao.deleteTabela("Aa141");
      this.samdicDao.deleteTabela("Aa14");
      this.samdicDao.deleteTabela("Aa131");
      this.samdicDao.deleteTabela("Aa13");
      this.samdicDao.deleteTabela("Aa12");
      this.samdicDao.deleteTabela("Aa11");
      this.samdicDao.deleteTabela("Aa10");
      this.samdicDao.deleteTabela("Aa241");
      this.samdicDao.deleteTabela("Aa24");
      super.setMensagem("Localizando atualização da tabela Aa24");
      // A missing .dds file throws from getEntidadesSerializadas, which reaches the catch below
      // and triggers the rollback.
      List obVersoes = getEntidadesSerializadas(arquivos, "aa24.dds");
      super.setMensagem("Atualizando tabela de Versões");
      this.samdicDao.inserirVersoes(obVersoes);
      // Each list is released once inserted, so only the current file's objects stay referenced
      // while the next one is loaded.
      obVersoes = null;
      
      super.setMensagem("Localizando atualização da tabela Aa10");
      List obAreas = getEntidadesSerializadas(arquivos, "aa10.dds");
      List obSistemas = getEntidadesSerializadas(arquivos, "aa11.dds");
      super.setMensagem("Atualizando tabela de Sistemas");
      this.samdicDao.inserirAreas(obAreas);
      this.samdicDao.inserirSistemas(obSistemas);
      obSistemas = null;
      
      obAreas = null;
      super.setMensagem("Localizando atualização da tabela Aa25");
      List obTarefas = getEntidadesSerializadas(arquivos, "aa25.dds");
      super.setMensagem("Atualizando tabela de Tarefas");
      this.samdicDao.inserirTarefas(obTarefas);
      obTarefas = null;
      
      super.setMensagem("Localizando atualização da tabela Aa12");
      List obTabelas = getEntidadesSerializadas(arquivos, "aa12.dds");
      super.setMensagem("Atualizando tabela de Tabelas");
      this.samdicDao.inserirTabelas(obTabelas);
      obTabelas = null;
      
      super.setMensagem("Localizando atualização da tabela Aa13");
      List obCampos = getEntidadesSerializadas(arquivos, "aa13.dds");
      List obLegendas = getEntidadesSerializadas(arquivos, "aa131.dds");
      


      // Columns are inserted before their legends (Aa131), and indices before their index columns
      // (Aa141).
      this.samdicDao.inserirCampos(obCampos);
      this.samdicDao.inserirLegendas(obLegendas);
      obCampos = null;
      obLegendas = null;
      
      super.setMensagem("Localizando atualização da tabela Aa14");
      List obIndices = getEntidadesSerializadas(arquivos, "aa14.dds");
      List obCamposIndice = getEntidadesSerializadas(arquivos, "aa141.dds");
      super.setMensagem("Atualizando tabela de Índices");
      this.samdicDao.inserirIndices(obIndices);
      this.samdicDao.inserirCamposIndice(obCamposIndice);
      obIndices = null;
      obCamposIndice = null;
      

      RootDAO.commit(tx);
    }
    catch (Exception e)
    {
      RootDAO.rollback(tx);
      throw new RuntimeException("Erro ao importar dados do SamDic para o Banco de Dados selecionado", e);
    }
    finally
    {
      RootDAO.closeSession(tx);
    }
  }
  
  public void executaAtualizacao(boolean incluiTipo3)
  {
    Aa23DAO aa23dao = RootDAO.factory.getAa23DAO();
    Aa12DAO aa12dao = RootDAO.factory.getAa12DAO();
    Aa13DAO aa13dao = RootDAO.factory.getAa13DAO();
    Aa14DAO aa14dao = RootDAO.factory.getAa14DAO();
    Aa241DAO aa241dao = RootDAO.factory.getAa241DAO();
    




    Aa23 vVersao = aa23dao.findVersaoAtual();
    // With no stored version the search starts from 1; otherwise it starts from the current
    // number, and each returned Aa24 is applied in list order.
    List versoes = RootDAO.factory.getAa24DAO().findAfterNumVersao(vVersao == null ? 1 : vVersao.getAa23versaoatual().intValue());
    if (vVersao == null) {
      // A fresh Aa23 lets saveOrUpdate create the version row on the first successful version.
      vVersao = new Aa23();
    }
    List tabelasCriadas = null;
    int qtdAtualizadas = 0;
    // One Atualizacao instance handles every version in this run and shares the thread control, so
    // cancellation reaches it.
    Atualizacao atualizacao = new Atualizacao();
    atualizacao.setControleThread(getControleThread());
    for (int i = 0; i < versoes.size(); i++)
    {
      Aa24 vVer = (Aa24)versoes.get(i);
      super.setMensagem("Iniciando atualização da versão: " + vVer.getAa24numversao() + "-" + vVer.getAa24descr());
      




      List tabelas = aa12dao.findByVersaoCriacao(vVer.getAa24id());
      List colunas = aa13dao.findByVersaoCriacao(vVer.getAa24id());
      // incluiTipo3 decides between index types 0–2 and 0–3.
      List indices = aa14dao.findByVersaoCriacao(vVer.getAa24id(), incluiTipo3 ? new Integer[] { Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3) } : new Integer[] { Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2) });
      

      Transaction tx = null;
      try
      {
        // Reset for each version, so a failure drops only the tables created for that version;
        // earlier versions are already committed and stay.
        tabelasCriadas = new ArrayList();
        tx = super.openTransaction();
        

        // Version-specific SQL from Aa241 runs before beginTransaction and is picked by the
        // dialect code below.
        if ((vVer.getAa241s() != null) && (vVer.getAa241s().size() > 0))
        {
          List comandos = null;
          // codigo do banco: 2 = Oracle, 3 = SQL Server, 1 = demais
          int tipoBanco = 0;
          if ((RootDAO.sessionFactory.getDbDialect() instanceof OracleDialect)) {
            tipoBanco = 2;
          } else if ((RootDAO.sessionFactory.getDbDialect() instanceof SQLServerDialect)) {
            tipoBanco = 3;
          } else {
            tipoBanco = 1;
          }
          comandos = aa241dao.findSQLByManutAndBanco(vVer.getAa24id(), tipoBanco);
          for (int j = 0; j < comandos.size(); j++) {
            this.samdicDao.executaSQL((String)comandos.get(j));
          }
        }
        tx.beginTransaction();
        

        // Tables come first, each with its id column, then the other columns, then NOT NULL, then
        // indices, which need all their columns to exist.
        criaTabelas(tabelas, tabelasCriadas);
        criaCampos(colunas);
        criaNotNullIndex(colunas);
        criaIndices(indices);
        

        // The new version number and the Atualizacao step commit together with this version's
        // changes.
        vVersao.setAa23versaoatual(vVer.getAa24numversao());
        aa23dao.saveOrUpdate(vVersao);
        

        atualizacao.executaAtualizacao(vVer.getAa24numversao());
        
        RootDAO.commit(tx);
        super.setMensagem("Finalizando atualização da versão: " + vVer.getAa24numversao() + "-" + vVer.getAa24descr());
        qtdAtualizadas++;
      }
      catch (Exception e)
      {
        RootDAO.rollback(tx);
        // Besides the rollback, the tables created for this version are dropped explicitly before
        // the error is rethrown.
        dropTabelas(tabelasCriadas);
        throw new MultitecRuntimeException("Erro ao Atualizar SamDic à versão " + vVer.getAa24numversao(), e);
      }
      finally
      {
        RootDAO.closeSession(tx);
      }
    }
    // Runs once after all versions, including when the list was empty.
    criarSequencesInexistentes();
  }
  
  public void criarFks()
  {
    Aa14DAO aa14dao = RootDAO.factory.getAa14DAO();
    // Builds only the type 3 indices, the ones left out when incluiTipo3 is false.
    List indices = aa14dao.findByTipo(3);
    criaIndices(indices);
  }
  
  private void criarSequencesInexistentes()
  {
    try
    {
      List nomesSistemas = new ArrayList();
      for (Iterator i = SistemasSAM.sistemasSAM.keySet().iterator(); i.hasNext();) {
        nomesSistemas.add((String)i.next());
      }
      // Any exception here is ignored, so a sequence problem never fails an update that has
      // already committed.
      this.samdicDao.criarSequencesInexistentes(nomesSistemas);
    }
    catch (Exception e) {}
  }
  
  private List getEntidadesSerializadas(File[] arquivos, String nomeArquivo)
    throws IOException
  {
    // The name is matched case-insensitively against the extracted files.
    File arquivo = getArquivoByName(arquivos, nomeArquivo);
    
    if (arquivo == null) {
      throw new MultitecRuntimeException("O arquivo informado para atualização do Dicionário de Dados não está completo ou está corrompido", new RuntimeException("Erro ao localizar o arquivo de atualização: " + nomeArquivo));
    }
    // Each .dds file holds a single serialized List; a failed open throws IOException, and a
    // failed read is wrapped instead.
    ObjectInputStream in = new ObjectInputStream(new FileInputStream(arquivo));
    try
    {
      return (List)in.readObject();
    }
    catch (Exception e)
    {
      throw new MultitecRuntimeException("Erro ao des-serializar o arquivo de atualização", e);
    }
  }
  
  private File getArquivoByName(File[] arquivos, String nome)
  {
    // Returns the first match, or null when the package lacks the file.
    for (int i = 0; i < arquivos.length; i++) {
      if (arquivos[i].getName().equalsIgnoreCase(nome)) {
        return arquivos[i];
      }
    }
    return null;
  }
  
  private File[] getArquivosAtualizacao(File arquivo)
    throws IOException
  {
    // The temp file is created only to find the system temp directory; extraction goes into a
    // samDic subfolder there.
    File arqTmp = File.createTempFile("samdic", "dds");
    File d = new File(arqTmp.getParent() + File.separator + "samDic" + File.separator);
    // The folder is deleted and recreated on every call, so files left from an earlier package are
    // not mixed in.
    ManipulaArquivo.excluiDiretorio(d);
    d.mkdirs();
    ManipulaArquivo.unZip(arquivo, d.getCanonicalPath() + "/");
    // Only the top level of the extracted folder is returned.
    return d.listFiles();
  }
  
  private int getVersao(File[] arquivos)
  {
    for (int i = 0; i < arquivos.length; i++) {
      // Only the first file named vrs*.vrs is used; the method returns inside this branch.
      if ((arquivos[i].getName().startsWith("vrs")) && (arquivos[i].getName().endsWith(".vrs"))) {
        FileReader reader = null;
        BufferedReader bufferReader = null;
        try
        {
          reader = new FileReader(arquivos[i]);
          bufferReader = new BufferedReader(reader);
          
          String versao = bufferReader.readLine();
          if (versao != null)
          {
            // Builds the installed SAM version 3.01.0463. The comparison is lexicographic, so a
            // first line of 3.01.0500 sorts higher and the update is refused.
            String manifest = "3." + String.format("%02d", new Object[] { Integer.valueOf(1) }) + "." + String.format("%04d", new Object[] { Integer.valueOf(463) });
            if (manifest.compareTo(versao) < 0) {
              throw new ValidacaoException(new StringBuilder().append("Para esta atualização do Dicionário de Dados (SamDic) a versão do SAM deve ser ").append(versao).append("\n").append("A versão atual do SAM é ").append(manifest).toString());
            }
          }
        }
        catch (ValidacaoException e)
        {
          throw e;
        }
        catch (Exception e) {}finally
        {
          try
          {
            reader.close();
          }
          catch (Exception e1) {}
          try
          {
            bufferReader.close();
          }
          catch (Exception e1) {}
        }
        // Example: vrs123.vrs loses both "vrs" occurrences to give "123.", then the dot to give
        // 123.
        return Integer.parseInt(arquivos[i].getName().replace("vrs", "").replace(".", ""));
      }
    }
    // Reached when no vrs file exists in the package.
    throw new MultitecRuntimeException("O arquivo de atualização informado é inválido ou está corrompido");
  }
  
  private void criaTabelas(List<Aa12> tabelas, List<String> tabelasCriadas)
  {
    for (Iterator i = tabelas.iterator(); i.hasNext();)
    {
      Aa12 tabelaAa = (Aa12)i.next();
      super.setMensagem("Criando tabela: " + tabelaAa.getAa12nome());
      
      Tabela tabela = new Tabela();
      tabela.setNome(tabelaAa.getAa12nome());
      // The name is recorded before criaTabela runs, so a table whose creation fails is still in
      // the list given to dropTabelas.
      if (tabelasCriadas != null) {
        tabelasCriadas.add(tabelaAa.getAa12nome());
      }
      Campo campo = new Campo();
      // Every new table gets only its key column, named after the lowercased table. Example: Aa50
      // gives aa50id, a required LONG of size 9.
      campo.setNome(tabela.getNome().toLowerCase() + "id");
      campo.setRequerido(true);
      campo.setTabela(tabela.getNome());
      campo.setTamanho(new Decimal(9));
      campo.setTipo(Campo.TipoCampo.LONG);
      tabela.addToCampos(campo);
      
      this.samdicDao.criaTabela(tabela);
    }
  }
  
  private void criaCampos(List<Aa13> colunas)
  {
    for (Iterator i = colunas.iterator(); i.hasNext();)
    {
      Aa13 colunaAa = (Aa13)i.next();
      // The key column was already made by criaTabelas, so it is skipped; the name match ignores
      // case.
      if (!colunaAa.getAa13nome().equalsIgnoreCase(colunaAa.getAa12().getAa12nome() + "id"))
      {
        super.setMensagem("Criando campo: " + colunaAa.getAa13nome());
        
        Campo campo = new Campo();
        campo.setNome(colunaAa.getAa13nome());
        // Created nullable on purpose; criaNotNullIndex adds the constraint afterwards.
        campo.setRequerido(false);
        campo.setTamanho(colunaAa.getAa13tamanho());
        campo.setTipo(getTipoCampoAa13(colunaAa));
        campo.setTabela(colunaAa.getAa12().getAa12nome());
        
        this.samdicDao.criaCampo(campo);
      }
    }
  }
  
  public Campo.TipoCampo getTipoCampoAa13(Aa13 colunaAa)
  {
    // A column that points to another Aa13, or that is the table's own ID column, is always LONG.
    // Otherwise the type code is mapped, for example "#" gives DECIMAL and "M" gives TEXT.
    if ((colunaAa.getAa13() == null) && (!colunaAa.getAa13nome().equalsIgnoreCase(colunaAa.getAa12().getAa12nome() + "ID"))) {
      if ((colunaAa.getAa13tipo().equals("&")) || (colunaAa.getAa13tipo().equals("T"))) {
        return Campo.TipoCampo.LONG;
      }
      if ((colunaAa.getAa13tipo().equals("%")) || (colunaAa.getAa13tipo().equals("Q"))) {
        return Campo.TipoCampo.INTEGER;
      }
      if (colunaAa.getAa13tipo().equals("#")) {
        return Campo.TipoCampo.DECIMAL;
      }
      if (colunaAa.getAa13tipo().equals("$")) {
        return Campo.TipoCampo.STRING;
      }
      if (colunaAa.getAa13tipo().equals("D")) {
        return Campo.TipoCampo.DATA;
      }
      if (colunaAa.getAa13tipo().equals("H")) {
        return Campo.TipoCampo.HORA;
      }
      if (colunaAa.getAa13tipo().equals("M")) {
        return Campo.TipoCampo.TEXT;
      }
      // An unmapped code aborts the current version's update.
      throw new MultitecRuntimeException("Tipo de dado não reconhecido pelo sistema na criação de uma nova Coluna no Banco de Dados " + colunaAa.getAa13tipo());
    }
    return Campo.TipoCampo.LONG;
  }
  
  private void criaNotNullIndex(List<Aa13> colunas)
  {
    for (Iterator i = colunas.iterator(); i.hasNext();)
    {
      Aa13 colunaAa = (Aa13)i.next();
      if (!colunaAa.getAa13nome().equalsIgnoreCase(colunaAa.getAa12().getAa12nome() + "id"))
      {
        super.setMensagem("Criando índice NOT NULL: " + colunaAa.getAa13nome());
        // The progress message is set for every non-key column, but only columns whose Aa13req is
        // 1 get the constraint.
        if (colunaAa.getAa13req().intValue() == 1)
        {
          Campo campo = new Campo();
          campo.setNome(colunaAa.getAa13nome());
          campo.setRequerido(false);
          campo.setTamanho(colunaAa.getAa13tamanho());
          campo.setTipo(getTipoCampoAa13(colunaAa));
          campo.setTabela(colunaAa.getAa12().getAa12nome());
          
          this.samdicDao.criaIndiceNotNull(campo, getControleThread());
        }
      }
    }
  }
  
  private void criaIndices(List<Aa14> indices)
  {
    for (Iterator i = indices.iterator(); i.hasNext();)
    {
      Aa14 indiceAa = (Aa14)i.next();
      super.setMensagem("Criando índice: " + indiceAa.getAa14nome());
      
      Indice indice = aa14ToIndice(indiceAa);
      this.samdicDao.criaIndice(indice);
    }
  }
  
  public Indice aa14ToIndice(Aa14 indiceAa)
  {
    Indice indice = new Indice();
    indice.setNome(indiceAa.getAa14nome());
    indice.setTipo(indiceAa.getAa14tipo());
    // Each Aa141 becomes one index column in iteration order; the related column and table are
    // filled only when camporel is set.
    for (Iterator k = indiceAa.getAa141s().iterator(); k.hasNext();)
    {
      Aa141 chaveAa = (Aa141)k.next();
      CampoDoIndice campoDoIndice = new CampoDoIndice();
      campoDoIndice.setNome(chaveAa.getAa13ByAa141campo().getAa13nome());
      campoDoIndice.setTabela(chaveAa.getAa13ByAa141campo().getAa12().getAa12nome());
      if (chaveAa.getAa13ByAa141camporel() != null)
      {
        campoDoIndice.setCampoRel(chaveAa.getAa13ByAa141camporel().getAa13nome());
        campoDoIndice.setTabelaRel(chaveAa.getAa13ByAa141camporel().getAa12().getAa12nome());
      }
      indice.addToCampos(campoDoIndice);
    }
    return indice;
  }
  
  private void dropTabelas(List<String> tabelas)
  {
    // Nothing is dropped when the failure came before any table was recorded.
    if ((tabelas != null) && (tabelas.size() > 0)) {
      this.samdicDao.dropTables(tabelas);
    }
  }
}
