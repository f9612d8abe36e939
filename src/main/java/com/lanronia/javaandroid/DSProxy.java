/*
 * Client-side stubs that call remote server methods over a REST connection, one Java method per
 * server method, grouped into two nested classes that each pass a connection to their DSAdmin
 * superclass. Every call follows the same sequence: create a command from the connection, set the
 * HTTP request type, name the server method as "Class.Method", prepare the command with a
 * parameter metadata array, fill the input parameters by index, execute, and read the result from
 * the last parameter slot. Each metadata array is built on first use and cached in an instance
 * field, so each proxy instance builds it at most once per method. Only two methods use POST: the
 * one sending a JSON object and the one sending a table; the rest use GET.
 */
package com.lanronia.javaandroid;

/**
 * Only a container: it holds no state, and its nested classes are static, so they can be created
 * without a DSProxy instance.
 */
public class DSProxy {
  /**
   * Proxy for the server methods with the "TDDS_RH." prefix; every call goes through the
   * connection passed to the constructor.
   */
  public static class TDDS_RH extends DSAdmin {
    /**
     * The connection is passed to DSAdmin, and each method below gets it back through
     * getConnection() on every call.
     */
    public TDDS_RH(DSRESTConnection connection) {
      super(connection);
    }
    /**
     * Cache for the GetInscricoesRealizadas metadata; it stays null until the getter below first
     * runs.
     */
    private DSRESTParameterMetaData[] TDDS_RH_GetInscricoesRealizadas_Metadata;
    /**
     * Builds the array on the first call and returns that same array afterwards. It has two
     * entries: the string input at index 0 and the unnamed entry at index 1, which
     * GetInscricoesRealizadas reads back as its return value.
     */
    private DSRESTParameterMetaData[] get_TDDS_RH_GetInscricoesRealizadas_Metadata() {
      // This null check makes the build happen only once; if the field were set back to null, the
      // next call would build the array again.
      if (TDDS_RH_GetInscricoesRealizadas_Metadata == null) {
        TDDS_RH_GetInscricoesRealizadas_Metadata = new DSRESTParameterMetaData[] {
          // Format: Name, Direction, DBXType, TypeName
          new DSRESTParameterMetaData("Matricula", 1, 26, "string"),
          new DSRESTParameterMetaData("", 4, 23, "TDataSet")
        };
      }
      return TDDS_RH_GetInscricoesRealizadas_Metadata;
    }
    /**
     * Sends Matricula as the only input and returns slot 1 as a table. Example flow: command text
     * "TDDS_RH.GetInscricoesRealizadas", Matricula written into slot 0, execute, then slot 1 read
     * with GetAsTable and cast; the cast throws ClassCastException if the returned object is not a
     * TDataSet.
     */
    public TDataSet GetInscricoesRealizadas(String Matricula) throws DBXException {
      // A new command is created on every call, so no command state carries over from one call to
      // the next.
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      // The text names the server class and method joined by a dot, and it matches the proxy class
      // and Java method names.
      command.setText("TDDS_RH.GetInscricoesRealizadas");
      // The indices passed to getParameter below are positions in this metadata array, so the
      // array and those calls must change together; reordering the array would shift every index.
      command.prepare(get_TDDS_RH_GetInscricoesRealizadas_Metadata());
      command.getParameter(0 /* Matricula */).getValue().SetAsString(Matricula);
      // Slot 1 is read only after execute, which sends the command through the same connection
      // that created it.
      getConnection().execute(command);
      return (TDataSet)command.getParameter(1 /* return value */).getValue().GetAsTable();
    }
    /**
     * Same two-entry shape as the GetInscricoesRealizadas metadata, but kept in its own cache
     * field, so a change to one method's parameters does not affect the other.
     */
    private DSRESTParameterMetaData[] TDDS_RH_GetVagas_Metadata;
    private DSRESTParameterMetaData[] get_TDDS_RH_GetVagas_Metadata() {
      if (TDDS_RH_GetVagas_Metadata == null) {
        TDDS_RH_GetVagas_Metadata = new DSRESTParameterMetaData[] {
          // Format: Name, Direction, DBXType, TypeName
          new DSRESTParameterMetaData("Matricula", 1, 26, "string"),
          new DSRESTParameterMetaData("", 4, 23, "TDataSet")
        };
      }
      return TDDS_RH_GetVagas_Metadata;
    }
    /**
     * Same flow as GetInscricoesRealizadas apart from the command text "TDDS_RH.GetVagas":
     * Matricula goes into slot 0 and slot 1 comes back as a TDataSet.
     */
    public TDataSet GetVagas(String Matricula) throws DBXException {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TDDS_RH.GetVagas");
      command.prepare(get_TDDS_RH_GetVagas_Metadata());
      command.getParameter(0 /* Matricula */).getValue().SetAsString(Matricula);
      getConnection().execute(command);
      return (TDataSet)command.getParameter(1 /* return value */).getValue().GetAsTable();
    }
    /**
     * Cached metadata for SetInscricoes: a TJSONObject input at index 0 and a string result at
     * index 1.
     */
    private DSRESTParameterMetaData[] TDDS_RH_SetInscricoes_Metadata;
    private DSRESTParameterMetaData[] get_TDDS_RH_SetInscricoes_Metadata() {
      if (TDDS_RH_SetInscricoes_Metadata == null) {
        TDDS_RH_SetInscricoes_Metadata = new DSRESTParameterMetaData[] {
          // Format: Name, Direction, DBXType, TypeName
          new DSRESTParameterMetaData("Json", 1, 37, "TJSONObject"),
          new DSRESTParameterMetaData("", 4, 26, "string")
        };
      }
      return TDDS_RH_SetInscricoes_Metadata;
    }
    /**
     * Sends the whole JSON object as the single input and returns the string the server puts in
     * slot 1.
     */
    public String SetInscricoes(TJSONObject Json) throws DBXException {
      DSRESTCommand command = getConnection().CreateCommand();
      // POST rather than GET; this method and ADQ_Func_EnvelopeCalcFields are the only ones here
      // that carry a structured input (JSON or table), and both use POST.
      command.setRequestType(DSHTTPRequestType.POST);
      command.setText("TDDS_RH.SetInscricoes");
      command.prepare(get_TDDS_RH_SetInscricoes_Metadata());
      // The object is stored with SetAsJSONValue, the JSON counterpart of the SetAsString calls
      // used elsewhere.
      command.getParameter(0 /* Json */).getValue().SetAsJSONValue(Json);
      getConnection().execute(command);
      return command.getParameter(1 /* return value */).getValue().GetAsString();
    }
    /**
     * Three entries: a string at index 0, an Integer at index 1, and the unnamed Boolean result at
     * index 2.
     */
    private DSRESTParameterMetaData[] TDDS_RH_SetVisualizarInscricao_Metadata;
    private DSRESTParameterMetaData[] get_TDDS_RH_SetVisualizarInscricao_Metadata() {
      if (TDDS_RH_SetVisualizarInscricao_Metadata == null) {
        TDDS_RH_SetVisualizarInscricao_Metadata = new DSRESTParameterMetaData[] {
          // Format: Name, Direction, DBXType, TypeName
          new DSRESTParameterMetaData("Matricula", 1, 26, "string"),
          new DSRESTParameterMetaData("ID_Inscricao", 1, 6, "Integer"),
          new DSRESTParameterMetaData("", 4, 4, "Boolean")
        };
      }
      return TDDS_RH_SetVisualizarInscricao_Metadata;
    }
    /**
     * Sends Matricula and ID_Inscricao and returns the boolean result. As in every method here
     * that returns a value, the index of the result slot equals the number of inputs, so two
     * inputs put the result in slot 2.
     */
    public boolean SetVisualizarInscricao(String Matricula, int ID_Inscricao) throws DBXException {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TDDS_RH.SetVisualizarInscricao");
      command.prepare(get_TDDS_RH_SetVisualizarInscricao_Metadata());
      command.getParameter(0 /* Matricula */).getValue().SetAsString(Matricula);
      command.getParameter(1 /* ID_Inscricao */).getValue().SetAsInt32(ID_Inscricao);
      getConnection().execute(command);
      return command.getParameter(2 /* return value */).getValue().GetAsBoolean();
    }
  };
  /**
   * Proxy for the server methods with the "TDDS_Principal." prefix; it uses the same create,
   * prepare, fill, execute and read sequence as TDDS_RH and shares no state with it.
   */
  public static class TDDS_Principal extends DSAdmin {
    public TDDS_Principal(DSRESTConnection connection) {
      super(connection);
    }
    /**
     * Metadata for getLogar: four string inputs at indices 0 to 3 and the unnamed TJSONArray
     * result at index 4.
     */
    private DSRESTParameterMetaData[] TDDS_Principal_getLogar_Metadata;
    private DSRESTParameterMetaData[] get_TDDS_Principal_getLogar_Metadata() {
      if (TDDS_Principal_getLogar_Metadata == null) {
        TDDS_Principal_getLogar_Metadata = new DSRESTParameterMetaData[] {
          // Format: Name, Direction, DBXType, TypeName
          new DSRESTParameterMetaData("CHAPA", 1, 26, "string"),
          new DSRESTParameterMetaData("SENHA", 1, 26, "string"),
          new DSRESTParameterMetaData("IMEI", 1, 26, "string"),
          new DSRESTParameterMetaData("Localizacao", 1, 26, "string"),
          new DSRESTParameterMetaData("", 4, 37, "TJSONArray")
        };
      }
      return TDDS_Principal_getLogar_Metadata;
    }
    /**
     * Sends CHAPA, SENHA, IMEI and Localizacao as strings, in that order, over GET, and returns
     * slot 4 as a JSON array. Each value is placed by index rather than by name, so the argument
     * order must match the metadata order.
     */
    public TJSONArray getLogar(String CHAPA, String SENHA, String IMEI, String Localizacao) throws DBXException {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TDDS_Principal.getLogar");
      command.prepare(get_TDDS_Principal_getLogar_Metadata());
      command.getParameter(0 /* CHAPA */).getValue().SetAsString(CHAPA);
      command.getParameter(1 /* SENHA */).getValue().SetAsString(SENHA);
      command.getParameter(2 /* IMEI */).getValue().SetAsString(IMEI);
      command.getParameter(3 /* Localizacao */).getValue().SetAsString(Localizacao);
      getConnection().execute(command);
      // GetAsJSONValue returns a general JSON value; the cast throws ClassCastException if the
      // server sends something other than an array.
      return (TJSONArray)command.getParameter(4 /* return value */).getValue().GetAsJSONValue();
    }
    /**
     * EchoString and ReverseString have the same metadata shape (one string in, one string out),
     * but each has its own cache field.
     */
    private DSRESTParameterMetaData[] TDDS_Principal_EchoString_Metadata;
    private DSRESTParameterMetaData[] get_TDDS_Principal_EchoString_Metadata() {
      if (TDDS_Principal_EchoString_Metadata == null) {
        TDDS_Principal_EchoString_Metadata = new DSRESTParameterMetaData[] {
          // Format: Name, Direction, DBXType, TypeName
          new DSRESTParameterMetaData("Value", 1, 26, "string"),
          new DSRESTParameterMetaData("", 4, 26, "string")
        };
      }
      return TDDS_Principal_EchoString_Metadata;
    }
    /**
     * Sends Value and returns the string in slot 1; it differs from ReverseString below only in
     * the command text.
     */
    public String EchoString(String Value) throws DBXException {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TDDS_Principal.EchoString");
      command.prepare(get_TDDS_Principal_EchoString_Metadata());
      command.getParameter(0 /* Value */).getValue().SetAsString(Value);
      getConnection().execute(command);
      return command.getParameter(1 /* return value */).getValue().GetAsString();
    }
    private DSRESTParameterMetaData[] TDDS_Principal_ReverseString_Metadata;
    private DSRESTParameterMetaData[] get_TDDS_Principal_ReverseString_Metadata() {
      if (TDDS_Principal_ReverseString_Metadata == null) {
        TDDS_Principal_ReverseString_Metadata = new DSRESTParameterMetaData[] {
          // Format: Name, Direction, DBXType, TypeName
          new DSRESTParameterMetaData("Value", 1, 26, "string"),
          new DSRESTParameterMetaData("", 4, 26, "string")
        };
      }
      return TDDS_Principal_ReverseString_Metadata;
    }
    /**
     * Same flow as EchoString, with the command text "TDDS_Principal.ReverseString".
     */
    public String ReverseString(String Value) throws DBXException {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TDDS_Principal.ReverseString");
      command.prepare(get_TDDS_Principal_ReverseString_Metadata());
      command.getParameter(0 /* Value */).getValue().SetAsString(Value);
      getConnection().execute(command);
      return command.getParameter(1 /* return value */).getValue().GetAsString();
    }
    /**
     * The only metadata array here without an unnamed result entry, which matches the void method
     * below.
     */
    private DSRESTParameterMetaData[] TDDS_Principal_ADQ_Func_EnvelopeCalcFields_Metadata;
    private DSRESTParameterMetaData[] get_TDDS_Principal_ADQ_Func_EnvelopeCalcFields_Metadata() {
      if (TDDS_Principal_ADQ_Func_EnvelopeCalcFields_Metadata == null) {
        TDDS_Principal_ADQ_Func_EnvelopeCalcFields_Metadata = new DSRESTParameterMetaData[] {
          // Format: Name, Direction, DBXType, TypeName
          new DSRESTParameterMetaData("DataSet", 1, 23, "TDataSet")
        };
      }
      return TDDS_Principal_ADQ_Func_EnvelopeCalcFields_Metadata;
    }
    /**
     * Sends the table with POST and returns nothing. No parameter is read after execute, so the
     * caller learns only whether an exception was thrown.
     */
    public void ADQ_Func_EnvelopeCalcFields(TDataSet DataSet) throws DBXException {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.POST);
      command.setText("TDDS_Principal.ADQ_Func_EnvelopeCalcFields");
      command.prepare(get_TDDS_Principal_ADQ_Func_EnvelopeCalcFields_Metadata());
      // SetAsTable is the input counterpart of the GetAsTable call used by the methods that return
      // a TDataSet.
      command.getParameter(0 /* DataSet */).getValue().SetAsTable(DataSet);
      getConnection().execute(command);
    }
    /**
     * Six string inputs at indices 0 to 5 and the string result at index 6, the longest parameter
     * list here.
     */
    private DSRESTParameterMetaData[] TDDS_Principal_setCriarEditarUsuario_Metadata;
    private DSRESTParameterMetaData[] get_TDDS_Principal_setCriarEditarUsuario_Metadata() {
      if (TDDS_Principal_setCriarEditarUsuario_Metadata == null) {
        TDDS_Principal_setCriarEditarUsuario_Metadata = new DSRESTParameterMetaData[] {
          // Format: Name, Direction, DBXType, TypeName
          new DSRESTParameterMetaData("CHAPA", 1, 26, "string"),
          new DSRESTParameterMetaData("SENHA", 1, 26, "string"),
          new DSRESTParameterMetaData("DT_NASCIMENTO", 1, 26, "string"),
          new DSRESTParameterMetaData("CPF", 1, 26, "string"),
          new DSRESTParameterMetaData("IMEI", 1, 26, "string"),
          new DSRESTParameterMetaData("Localizacao", 1, 26, "string"),
          new DSRESTParameterMetaData("", 4, 26, "string")
        };
      }
      return TDDS_Principal_setCriarEditarUsuario_Metadata;
    }
    /**
     * Sends all six values as strings over GET and returns slot 6. DT_NASCIMENTO and CPF are
     * passed on as given, with no formatting or checks, so the caller must supply whatever format
     * the server expects.
     */
    public String setCriarEditarUsuario(String CHAPA, String SENHA, String DT_NASCIMENTO, String CPF, String IMEI, String Localizacao) throws DBXException {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TDDS_Principal.setCriarEditarUsuario");
      command.prepare(get_TDDS_Principal_setCriarEditarUsuario_Metadata());
      command.getParameter(0 /* CHAPA */).getValue().SetAsString(CHAPA);
      command.getParameter(1 /* SENHA */).getValue().SetAsString(SENHA);
      command.getParameter(2 /* DT_NASCIMENTO */).getValue().SetAsString(DT_NASCIMENTO);
      command.getParameter(3 /* CPF */).getValue().SetAsString(CPF);
      command.getParameter(4 /* IMEI */).getValue().SetAsString(IMEI);
      command.getParameter(5 /* Localizacao */).getValue().SetAsString(Localizacao);
      getConnection().execute(command);
      return command.getParameter(6 /* return value */).getValue().GetAsString();
    }
    private DSRESTParameterMetaData[] TDDS_Principal_GetContra_Cheque_Metadata;
    private DSRESTParameterMetaData[] get_TDDS_Principal_GetContra_Cheque_Metadata() {
      if (TDDS_Principal_GetContra_Cheque_Metadata == null) {
        TDDS_Principal_GetContra_Cheque_Metadata = new DSRESTParameterMetaData[] {
          // Format: Name, Direction, DBXType, TypeName
          new DSRESTParameterMetaData("MATRICULA", 1, 26, "string"),
          new DSRESTParameterMetaData("COMPETENCIA", 1, 26, "string"),
          new DSRESTParameterMetaData("", 4, 37, "TJSONArray")
        };
      }
      return TDDS_Principal_GetContra_Cheque_Metadata;
    }
    /**
     * Sends MATRICULA and COMPETENCIA and returns slot 2 cast to TJSONArray; a result that is not
     * an array raises ClassCastException at the cast.
     */
    public TJSONArray GetContra_Cheque(String MATRICULA, String COMPETENCIA) throws DBXException {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TDDS_Principal.GetContra_Cheque");
      command.prepare(get_TDDS_Principal_GetContra_Cheque_Metadata());
      command.getParameter(0 /* MATRICULA */).getValue().SetAsString(MATRICULA);
      command.getParameter(1 /* COMPETENCIA */).getValue().SetAsString(COMPETENCIA);
      getConnection().execute(command);
      return (TJSONArray)command.getParameter(2 /* return value */).getValue().GetAsJSONValue();
    }
    /**
     * Three string inputs, followed by the TDataSet result at index 3.
     */
    private DSRESTParameterMetaData[] TDDS_Principal_GetDetalhes_Contra_Cheque_Metadata;
    private DSRESTParameterMetaData[] get_TDDS_Principal_GetDetalhes_Contra_Cheque_Metadata() {
      if (TDDS_Principal_GetDetalhes_Contra_Cheque_Metadata == null) {
        TDDS_Principal_GetDetalhes_Contra_Cheque_Metadata = new DSRESTParameterMetaData[] {
          // Format: Name, Direction, DBXType, TypeName
          new DSRESTParameterMetaData("STATUS", 1, 26, "string"),
          new DSRESTParameterMetaData("MATRICULA", 1, 26, "string"),
          new DSRESTParameterMetaData("COMPETENCIA", 1, 26, "string"),
          new DSRESTParameterMetaData("", 4, 23, "TDataSet")
        };
      }
      return TDDS_Principal_GetDetalhes_Contra_Cheque_Metadata;
    }
    /**
     * Fills slots 0, 1 and 2 with STATUS, MATRICULA and COMPETENCIA, in that order, and returns
     * slot 3 as a table. All three are strings, so swapping two arguments at the call site still
     * compiles but sends each value in the other's slot.
     */
    public TDataSet GetDetalhes_Contra_Cheque(String STATUS, String MATRICULA, String COMPETENCIA) throws DBXException {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TDDS_Principal.GetDetalhes_Contra_Cheque");
      command.prepare(get_TDDS_Principal_GetDetalhes_Contra_Cheque_Metadata());
      command.getParameter(0 /* STATUS */).getValue().SetAsString(STATUS);
      command.getParameter(1 /* MATRICULA */).getValue().SetAsString(MATRICULA);
      command.getParameter(2 /* COMPETENCIA */).getValue().SetAsString(COMPETENCIA);
      getConnection().execute(command);
      return (TDataSet)command.getParameter(3 /* return value */).getValue().GetAsTable();
    }
    private DSRESTParameterMetaData[] TDDS_Principal_GetDecimoTerceiro_Metadata;
    private DSRESTParameterMetaData[] get_TDDS_Principal_GetDecimoTerceiro_Metadata() {
      if (TDDS_Principal_GetDecimoTerceiro_Metadata == null) {
        TDDS_Principal_GetDecimoTerceiro_Metadata = new DSRESTParameterMetaData[] {
          // Format: Name, Direction, DBXType, TypeName
          new DSRESTParameterMetaData("MATRICULA", 1, 26, "string"),
          new DSRESTParameterMetaData("ANO", 1, 26, "string"),
          new DSRESTParameterMetaData("", 4, 37, "TJSONArray")
        };
      }
      return TDDS_Principal_GetDecimoTerceiro_Metadata;
    }
    /**
     * Same shape as GetContra_Cheque (two strings in, a JSON array out), with ANO in slot 1 and
     * the command text "TDDS_Principal.GetDecimoTerceiro".
     */
    public TJSONArray GetDecimoTerceiro(String MATRICULA, String ANO) throws DBXException {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TDDS_Principal.GetDecimoTerceiro");
      command.prepare(get_TDDS_Principal_GetDecimoTerceiro_Metadata());
      command.getParameter(0 /* MATRICULA */).getValue().SetAsString(MATRICULA);
      command.getParameter(1 /* ANO */).getValue().SetAsString(ANO);
      getConnection().execute(command);
      return (TJSONArray)command.getParameter(2 /* return value */).getValue().GetAsJSONValue();
    }
    private DSRESTParameterMetaData[] TDDS_Principal_GetDetalhesDecimoTerceiro_Metadata;
    private DSRESTParameterMetaData[] get_TDDS_Principal_GetDetalhesDecimoTerceiro_Metadata() {
      if (TDDS_Principal_GetDetalhesDecimoTerceiro_Metadata == null) {
        TDDS_Principal_GetDetalhesDecimoTerceiro_Metadata = new DSRESTParameterMetaData[] {
          // Format: Name, Direction, DBXType, TypeName
          new DSRESTParameterMetaData("MATRICULA", 1, 26, "string"),
          new DSRESTParameterMetaData("ANO", 1, 26, "string"),
          new DSRESTParameterMetaData("MES", 1, 26, "string"),
          new DSRESTParameterMetaData("", 4, 23, "TDataSet")
        };
      }
      return TDDS_Principal_GetDetalhesDecimoTerceiro_Metadata;
    }
    /**
     * Three string inputs, MATRICULA, ANO and MES, go in slots 0 to 2. ANO and MES are sent as
     * strings, so this side enforces no numeric range on them.
     */
    public TDataSet GetDetalhesDecimoTerceiro(String MATRICULA, String ANO, String MES) throws DBXException {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TDDS_Principal.GetDetalhesDecimoTerceiro");
      command.prepare(get_TDDS_Principal_GetDetalhesDecimoTerceiro_Metadata());
      command.getParameter(0 /* MATRICULA */).getValue().SetAsString(MATRICULA);
      command.getParameter(1 /* ANO */).getValue().SetAsString(ANO);
      command.getParameter(2 /* MES */).getValue().SetAsString(MES);
      getConnection().execute(command);
      return (TDataSet)command.getParameter(3 /* return value */).getValue().GetAsTable();
    }
    /**
     * GetValidarAcesso and SetAtualizarAcesso below have the same shape: IMEI in, a string out.
     */
    private DSRESTParameterMetaData[] TDDS_Principal_GetValidarAcesso_Metadata;
    private DSRESTParameterMetaData[] get_TDDS_Principal_GetValidarAcesso_Metadata() {
      if (TDDS_Principal_GetValidarAcesso_Metadata == null) {
        TDDS_Principal_GetValidarAcesso_Metadata = new DSRESTParameterMetaData[] {
          // Format: Name, Direction, DBXType, TypeName
          new DSRESTParameterMetaData("IMEI", 1, 26, "string"),
          new DSRESTParameterMetaData("", 4, 26, "string")
        };
      }
      return TDDS_Principal_GetValidarAcesso_Metadata;
    }
    /**
     * Sends IMEI alone and returns the string result from slot 1.
     */
    public String GetValidarAcesso(String IMEI) throws DBXException {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TDDS_Principal.GetValidarAcesso");
      command.prepare(get_TDDS_Principal_GetValidarAcesso_Metadata());
      command.getParameter(0 /* IMEI */).getValue().SetAsString(IMEI);
      getConnection().execute(command);
      return command.getParameter(1 /* return value */).getValue().GetAsString();
    }
    private DSRESTParameterMetaData[] TDDS_Principal_SetAtualizarAcesso_Metadata;
    private DSRESTParameterMetaData[] get_TDDS_Principal_SetAtualizarAcesso_Metadata() {
      if (TDDS_Principal_SetAtualizarAcesso_Metadata == null) {
        TDDS_Principal_SetAtualizarAcesso_Metadata = new DSRESTParameterMetaData[] {
          // Format: Name, Direction, DBXType, TypeName
          new DSRESTParameterMetaData("IMEI", 1, 26, "string"),
          new DSRESTParameterMetaData("", 4, 26, "string")
        };
      }
      return TDDS_Principal_SetAtualizarAcesso_Metadata;
    }
    /**
     * Differs from GetValidarAcesso only in the command text; both use GET and return slot 1 as a
     * string.
     */
    public String SetAtualizarAcesso(String IMEI) throws DBXException {
      DSRESTCommand command = getConnection().CreateCommand();
      command.setRequestType(DSHTTPRequestType.GET);
      command.setText("TDDS_Principal.SetAtualizarAcesso");
      command.prepare(get_TDDS_Principal_SetAtualizarAcesso_Metadata());
      command.getParameter(0 /* IMEI */).getValue().SetAsString(IMEI);
      getConnection().execute(command);
      return command.getParameter(1 /* return value */).getValue().GetAsString();
    }
  };
}
